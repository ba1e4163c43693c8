/*
 * Builds the mutation input that invites several users to a party. The invited ids and the party
 * id go in with put. The mutation id goes in through the static helper. Each setter returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

import java.util.List;

public final class OCPartyInviteMultipleInput extends GraphQlMutationCallInput {
    public final OCPartyInviteMultipleInput setClientMutationId(String clientMutationId) {
        GraphQlCallInput.putClientMutationId(clientMutationId, this);
        return this;
    }

    /**
     * The whole list is stored as one value. It is not copied or checked for duplicates here.
     */
    public final OCPartyInviteMultipleInput setInvitedUserIds(List<String> invitedUserIds) {
        put("invited_user_ids", invitedUserIds);
        return this;
    }

    public final OCPartyInviteMultipleInput setPartyId(String partyId) {
        put("party_id", partyId);
        return this;
    }
}
