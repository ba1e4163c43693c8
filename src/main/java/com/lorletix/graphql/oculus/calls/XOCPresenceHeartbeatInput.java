/*
 * Builds presence heartbeat input through chained setters that each store a value and return this.
 * Rich presence options are stored whole under one key as an XOCRichPresenceOptions object. That
 * object must be filled by its own setters before it is passed in.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCPresenceHeartbeatInput extends GraphQlCallInput {
    public final XOCPresenceHeartbeatInput setAppId(String value) {
        // App id is written by the static putAppId helper instead of a literal key.
        GraphQlCallInput.putAppId(value, this);
        return this;
    }

    public final XOCPresenceHeartbeatInput setIsUnlocked(Boolean value) {
        put("is_unlocked", value);
        return this;
    }

    public final XOCPresenceHeartbeatInput setMutationId(String value) {
        put("mutation_id", value);
        return this;
    }

    public final XOCPresenceHeartbeatInput setPushToken(String value) {
        put("push_token", value);
        return this;
    }

    public final XOCPresenceHeartbeatInput setRichPresenceOptions(XOCRichPresenceOptions value) {
        put("rich_presence_options", value);
        return this;
    }

    public final XOCPresenceHeartbeatInput setSecondsSinceUnlock(Integer value) {
        put("seconds_since_unlock", value);
        return this;
    }
}
