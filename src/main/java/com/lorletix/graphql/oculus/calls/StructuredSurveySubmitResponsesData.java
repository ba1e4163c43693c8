/*
 * Assembles the arguments for submitting survey responses. The nested inputs are built first and
 * then passed in as lists: StructuredSurveyQuestions for answers, StructuredSurveyPages for pages
 * and StructuredSurveyEventContext for context. Each setter returns this, so the whole call can be
 * built in one chain.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

import java.util.List;

public final class StructuredSurveySubmitResponsesData extends GraphQlMutationCallInput {
    /**
     * Overrides the parent's setActorId with this class as the return type, so this class's
     * setters can follow it in a chain.
     */
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final StructuredSurveySubmitResponsesData setActorId(String value) {
        GraphQlCallInput.putActorId(value, this);
        return this;
    }

    /**
     * StructuredSurveyQuestions also uses the key answers, but there it holds strings; here it
     * holds the nested question inputs.
     */
    public final StructuredSurveySubmitResponsesData setAnswers(List<StructuredSurveyQuestions> value) {
        put("answers", value);
        return this;
    }

    public final StructuredSurveySubmitResponsesData setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }

    public final StructuredSurveySubmitResponsesData setContext(List<StructuredSurveyEventContext> value) {
        put("context", value);
        return this;
    }

    public final StructuredSurveySubmitResponsesData setPages(List<StructuredSurveyPages> value) {
        put("pages", value);
        return this;
    }

    public final StructuredSurveySubmitResponsesData setSessionBlob(String value) {
        put("session_blob", value);
        return this;
    }

    public final StructuredSurveySubmitResponsesData setSessionId(String value) {
        put("session_id", value);
        return this;
    }

    public final StructuredSurveySubmitResponsesData setSurveyId(String value) {
        put("survey_id", value);
        return this;
    }
}
