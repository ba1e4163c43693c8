/*
 * Builds the input for the mutation that notifies users about a call recording. Two setters write
 * plain keys with put. The client mutation id goes through a static helper on GraphQlCallInput
 * instead. Each setter returns this for chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class NotifyUsersOfCallRecordingData extends GraphQlMutationCallInput {
    public final NotifyUsersOfCallRecordingData setCallParticipantId(String callParticipantId) {
        put("call_participant_id", callParticipantId);
        return this;
    }

    /**
     * The key used for the mutation id is chosen inside putClientMutationId, which takes this
     * input as its target.
     */
    public final NotifyUsersOfCallRecordingData setClientMutationId(String clientMutationId) {
        GraphQlCallInput.putClientMutationId(clientMutationId, this);
        return this;
    }

    public final NotifyUsersOfCallRecordingData setNotifyAllCallParticipants(Boolean notifyAllCallParticipants) {
        put("notify_all_call_participants", notifyAllCallParticipants);
        return this;
    }
}
