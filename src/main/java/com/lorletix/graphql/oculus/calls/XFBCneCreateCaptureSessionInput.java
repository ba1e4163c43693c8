/*
 * Holds the input for creating a capture session: a creation backend, a script name, a settings id
 * and a nested XFBCodecAvatarCreateCaptureSessionInputObject, each put under its own key by a
 * chaining setter.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XFBCneCreateCaptureSessionInput extends GraphQlCallInput {
    /**
     * The nested object is put as one value under codec_input rather than merged field by field.
     */
    public final XFBCneCreateCaptureSessionInput setCodecInput(XFBCodecAvatarCreateCaptureSessionInputObject codecInput) {
        put("codec_input", codecInput);
        return this;
    }

    public final XFBCneCreateCaptureSessionInput setCreationBackend(String creationBackend) {
        put("creation_backend", creationBackend);
        return this;
    }

    public final XFBCneCreateCaptureSessionInput setScriptName(String scriptName) {
        put("script_name", scriptName);
        return this;
    }

    public final XFBCneCreateCaptureSessionInput setSettingsId(String settingsId) {
        put("settings_id", settingsId);
        return this;
    }
}
