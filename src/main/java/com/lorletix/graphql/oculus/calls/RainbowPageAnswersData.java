/*
 * Assembles a mutation input that submits answers for one survey page. The page is a
 * RainbowPageQuestions object, and each answered question is a
 * RainbowPageSingleQuestionAnswersParam whose answers are RainbowPageSingleAnswerParam entries.
 * These nested inputs are built bottom-up and then attached here. Actor and client mutation ids go
 * through static helpers on GraphQlCallInput.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

import java.util.List;

public final class RainbowPageAnswersData extends GraphQlMutationCallInput {
    /**
     * Delegates to setActorIdInternal; because it returns the parent type, chaining after this
     * call loses the subclass setters.
     */
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String param) {
        setActorIdInternal(param);
        return this;
    }

    public final RainbowPageAnswersData setClientMutationId(String param) {
        GraphQlCallInput.putClientMutationId(param, this);
        return this;
    }

    public final RainbowPageAnswersData setContext(List<SurveyContextData> param) {
        put("context", param);
        return this;
    }

    public final RainbowPageAnswersData setPage(RainbowPageQuestions param) {
        put("page", param);
        return this;
    }

    public final RainbowPageAnswersData setQuestionAnswers(List<RainbowPageSingleQuestionAnswersParam> param) {
        put("question_answers", param);
        return this;
    }

    public final RainbowPageAnswersData setResponseId(String param) {
        put("response_id", param);
        return this;
    }

    public final RainbowPageAnswersData setShouldUseLoggedOutVc(Boolean param) {
        put("should_use_logged_out_vc", param);
        return this;
    }

    public final RainbowPageAnswersData setSurveyId(String param) {
        put("survey_id", param);
        return this;
    }

    public final RainbowPageAnswersData setActorIdInternal(String param) {
        GraphQlCallInput.putActorId(param, this);
        return this;
    }
}
