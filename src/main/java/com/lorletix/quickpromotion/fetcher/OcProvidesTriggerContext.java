/*
 * Interface for objects that can convert themselves into a QPTriggerContextInput value.
 */
package com.lorletix.quickpromotion.fetcher;

import com.lorletix.graphql.oculus.calls.QPTriggerContextInput;

public interface OcProvidesTriggerContext {
    QPTriggerContextInput toContextInput() ;
}
