package com.lorletix.quickpromotion.graphql;

import com.google.common.collect.ImmutableList;

/**
 * Template identified by name, with its parameters as an immutable list.
 */
public interface OCQPTemplate {
    String getName() ;

    ImmutableList<? extends OCQPTemplate$Parameters> getParameters() ;
}
