/*
 * Builds mutation input that lists user ids to add to a group, with a flag for sending a
 * destination invite and a source. The setters store values and return this for chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

import java.util.List;

public final class XOCGroupAddParticipantsData extends GraphQlMutationCallInput {
    public final XOCGroupAddParticipantsData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final XOCGroupAddParticipantsData setGroupId(String str) {
        put("group_id", str);
        return this;
    }

    public final XOCGroupAddParticipantsData setOcUserIds(List<String> list) {
        put("oc_user_ids", list);
        return this;
    }

    public final XOCGroupAddParticipantsData setSendDestinationInvite(Boolean bool) {
        // The parameter is a boxed Boolean, so a caller can pass null as well as true or false.
        put("send_destination_invite", bool);
        return this;
    }

    public final XOCGroupAddParticipantsData setSource(String str) {
        putSource(str, this);
        return this;
    }
}
