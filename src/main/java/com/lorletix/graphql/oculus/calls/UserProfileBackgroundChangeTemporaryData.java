/*
 * Arguments for a temporary profile background change: a temporary file handle, a prompt and a
 * contextual color, all strings, plus the client mutation id. Each setter returns this so calls
 * can be chained.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class UserProfileBackgroundChangeTemporaryData extends GraphQlMutationCallInput {
    public final UserProfileBackgroundChangeTemporaryData setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }

    /**
     * The color is passed as a String, and no format is checked here.
     */
    public final UserProfileBackgroundChangeTemporaryData setContextualColor(String value) {
        put("contextual_color", value);
        return this;
    }

    public final UserProfileBackgroundChangeTemporaryData setPrompt(String value) {
        put("prompt", value);
        return this;
    }

    public final UserProfileBackgroundChangeTemporaryData setTemporaryFileHandle(String value) {
        put("temporary_file_handle", value);
        return this;
    }
}
