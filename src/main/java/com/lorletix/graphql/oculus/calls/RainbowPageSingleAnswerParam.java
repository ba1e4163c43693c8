/*
 * Holds one answer with a text field and an Integer value field, each set separately. Instances go
 * in the list passed to RainbowPageSingleQuestionAnswersParam.setAnswers.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class RainbowPageSingleAnswerParam extends GraphQlCallInput {
    public final RainbowPageSingleAnswerParam setAnswerString(String param) {
        put("answer_string", param);
        return this;
    }

    public final RainbowPageSingleAnswerParam setAnswerValue(Integer param) {
        put("answer_value", param);
        return this;
    }
}
