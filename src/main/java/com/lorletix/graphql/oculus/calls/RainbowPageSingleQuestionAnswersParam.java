/*
 * Pairs one question id with a list of its RainbowPageSingleAnswerParam answers, so one question
 * may carry several answers. A list of these goes to RainbowPageAnswersData.setQuestionAnswers.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

public final class RainbowPageSingleQuestionAnswersParam extends GraphQlCallInput {
    public final RainbowPageSingleQuestionAnswersParam setAnswers(List<RainbowPageSingleAnswerParam> param) {
        put("answers", param);
        return this;
    }

    public final RainbowPageSingleQuestionAnswersParam setQuestionId(String param) {
        put("question_id", param);
        return this;
    }
}
