/*
 * A survey context key/value pair that uses the same keys as StructuredSurveyEventContext,
 * although the two types are not interchangeable.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class SurveyContextData extends GraphQlCallInput {
    public final SurveyContextData setContextKey(String value) {
        put("context_key", value);
        return this;
    }

    public final SurveyContextData setContextValue(String value) {
        put("context_value", value);
        return this;
    }
}
