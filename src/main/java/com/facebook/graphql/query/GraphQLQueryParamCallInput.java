/*
 * Call input whose add methods store a string or a nested input under a name through put.
 */
package com.facebook.graphql.query;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class GraphQLQueryParamCallInput extends GraphQlCallInput {

  public final void add(final String name, final String value) {
    put(name, value);
  }

  public final void add(final String name, final GraphQlCallInput params) {
    put(name, params);
  }
}
