/*
 * Input holding one prompt string under the key prompt, stored unchanged.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCGenAIAvatarProfileBackgroundInput extends GraphQlCallInput {
    public final XOCGenAIAvatarProfileBackgroundInput setPrompt(String str) {
        put("prompt", str);
        return this;
    }
}
