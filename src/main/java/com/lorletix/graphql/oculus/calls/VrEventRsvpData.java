/*
 * Arguments for an RSVP to a VR event: the event id, a status string and a surface string, plus
 * actor and client mutation ids set through shared helpers.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class VrEventRsvpData extends GraphQlMutationCallInput {
    /**
     * Overrides the parent setter with this class as the return type, so chaining continues with
     * this class's setters.
     */
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final VrEventRsvpData setActorId(String value) {
        GraphQlCallInput.putActorId(value, this);
        return this;
    }

    public final VrEventRsvpData setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }

    public final VrEventRsvpData setEventId(String value) {
        put("event_id", value);
        return this;
    }

    public final VrEventRsvpData setStatus(String value) {
        put("status", value);
        return this;
    }

    public final VrEventRsvpData setSurface(String value) {
        put("surface", value);
        return this;
    }
}
