/*
 * Plain call input with two string fields, the casting link type and a session id, each stored
 * through put and returned via this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCOCCreateCastLinkInput extends GraphQlCallInput {
    public final XOCOCCreateCastLinkInput setCastingLinkType(String str) {
        put("casting_link_type", str);
        return this;
    }

    public final XOCOCCreateCastLinkInput setSessionId(String str) {
        put("session_id", str);
        return this;
    }
}
