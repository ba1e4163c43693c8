/*
 * Input with five fields: a Boolean flag, an Integer of options, a query session id, a seed and a
 * text prompt. Every setter stores its value under a literal key and returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XFBXRSkyboxGenerationByTextPromptMutationInput extends GraphQlCallInput {
    public final XFBXRSkyboxGenerationByTextPromptMutationInput setGenerateIbl(Boolean v) {
        put("generate_ibl", v);
        return this;
    }

    public final XFBXRSkyboxGenerationByTextPromptMutationInput setOptions(Integer v) {
        put("options", v);
        return this;
    }

    public final XFBXRSkyboxGenerationByTextPromptMutationInput setQuerySessionId(String v) {
        put("query_session_id", v);
        return this;
    }

    /**
     * The seed is typed as a String rather than a number, so a numeric seed must be turned into
     * text before this call.
     */
    public final XFBXRSkyboxGenerationByTextPromptMutationInput setSeed(String v) {
        put("seed", v);
        return this;
    }

    public final XFBXRSkyboxGenerationByTextPromptMutationInput setTextPrompt(String v) {
        put("text_prompt", v);
        return this;
    }
}
