/*
 * One survey page described as a list of question ids, gathered into the list that
 * StructuredSurveySubmitResponsesData.setPages takes.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

public final class StructuredSurveyPages extends GraphQlCallInput {
    public final StructuredSurveyPages setQuestionIds(List<String> value) {
        put("question_ids", value);
        return this;
    }
}
