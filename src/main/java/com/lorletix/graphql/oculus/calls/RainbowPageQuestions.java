/*
 * Wraps the list of question strings for one survey page, which RainbowPageAnswersData attaches
 * through setPage.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

public final class RainbowPageQuestions extends GraphQlCallInput {
    public final RainbowPageQuestions setQuestions(List<String> param) {
        put("questions", param);
        return this;
    }
}
