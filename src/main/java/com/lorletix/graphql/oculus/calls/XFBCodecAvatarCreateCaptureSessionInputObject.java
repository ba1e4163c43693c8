/*
 * Wraps a single string field, put under the key _pruned_field_stub, as the codec input nested in
 * XFBCneCreateCaptureSessionInput.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XFBCodecAvatarCreateCaptureSessionInputObject extends GraphQlCallInput {
    public final XFBCodecAvatarCreateCaptureSessionInputObject setPrunedFieldStub(String prunedFieldStub) {
        put("_pruned_field_stub", prunedFieldStub);
        return this;
    }
}
