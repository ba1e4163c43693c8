/*
 * Pairs a question id with its answers as strings; a list of these forms the answers argument of
 * StructuredSurveySubmitResponsesData.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

public final class StructuredSurveyQuestions extends GraphQlCallInput {
    public final StructuredSurveyQuestions setAnswers(List<String> value) {
        put("answers", value);
        return this;
    }

    public final StructuredSurveyQuestions setQuestionId(String value) {
        put("question_id", value);
        return this;
    }
}
