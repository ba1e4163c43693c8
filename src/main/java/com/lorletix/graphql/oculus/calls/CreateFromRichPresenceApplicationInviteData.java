/*
 * Parameters for creating an app invite from rich presence: recipient, source and a client
 * mutation id, set through chainable setters.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

final public class CreateFromRichPresenceApplicationInviteData extends GraphQlMutationCallInput {
    public final CreateFromRichPresenceApplicationInviteData setClientMutationId(String valKey) {
        GraphQlCallInput.putClientMutationId(valKey, this);
        return this;
    }

    public final CreateFromRichPresenceApplicationInviteData setRecipient(String valKey) {
        put("recipient", valKey);
        return this;
    }

    public final CreateFromRichPresenceApplicationInviteData setSource(String valKey) {
        // Source is written by the shared putSource helper, so no key is named in this class.
        GraphQlCallInput.putSource(valKey, this);
        return this;
    }
}
