/*
 * Holds one survey event context key/value pair; a list of these is what
 * StructuredSurveySubmitResponsesData.setContext takes.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class StructuredSurveyEventContext extends GraphQlCallInput {
    public final StructuredSurveyEventContext setContextKey(String value) {
        put("context_key", value);
        return this;
    }

    public final StructuredSurveyEventContext setContextValue(String value) {
        put("context_value", value);
        return this;
    }
}
