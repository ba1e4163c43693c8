/*
 * Builds the input for a GraphQL mutation that deactivates sent invites, identified by sdk_user_id
 * and recipient. Setters write into the inherited input and return this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

import java.util.List;

public final class DeactivateSentApplicationInvitesSDKUserData extends GraphQlMutationCallInput {
    public final DeactivateSentApplicationInvitesSDKUserData setClientMutationId(String str) {
        GraphQlCallInput.putClientMutationId(str, this);
        return this;
    }

    public final DeactivateSentApplicationInvitesSDKUserData setRecipient(String str) {
        put("recipient", str);
        return this;
    }

    public final DeactivateSentApplicationInvitesSDKUserData setSdkUserId(String str) {
        put("sdk_user_id", str);
        return this;
    }

    /**
     * status takes a list of strings, so several statuses go in as one value under a single key.
     */
    public final DeactivateSentApplicationInvitesSDKUserData setStatus(List<String> list) {
        put("status", list);
        return this;
    }
}
