/*
 * Input holding a query session id and a text prompt. Both setters store a string under a fixed
 * key and return this for chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XFBXRAudioRetrievalByTextPromptMutationInput extends GraphQlCallInput {
    public final XFBXRAudioRetrievalByTextPromptMutationInput setQuerySessionId(String v) {
        put("query_session_id", v);
        return this;
    }

    public final XFBXRAudioRetrievalByTextPromptMutationInput setTextPrompt(String v) {
        put("text_prompt", v);
        return this;
    }
}
