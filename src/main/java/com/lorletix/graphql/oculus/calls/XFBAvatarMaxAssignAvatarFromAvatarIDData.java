/*
 * Builds the input for a mutation that assigns an avatar from an avatar id, with an optional
 * session id, a standalone-switcher flag and a nested compatibility context. Actor id and client
 * mutation id go through static helpers on GraphQlCallInput, every other value is put under a
 * literal key, and each setter returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XFBAvatarMaxAssignAvatarFromAvatarIDData extends GraphQlMutationCallInput {
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String actorId) {
        // Routes through setActorId_2, whose return type is this class, so the override and the
        // typed setter write the actor id the same way.
        setActorId_2(actorId);
        return this;
    }

    public final XFBAvatarMaxAssignAvatarFromAvatarIDData setAvatarId(String avatarId) {
        put("avatar_id", avatarId);
        return this;
    }

    public final XFBAvatarMaxAssignAvatarFromAvatarIDData setAvatarSessionId(String avatarSessionId) {
        put("avatar_session_id", avatarSessionId);
        return this;
    }

    public final XFBAvatarMaxAssignAvatarFromAvatarIDData setClientMutationId(String clientMutationId) {
        GraphQlCallInput.putClientMutationId(clientMutationId, this);
        return this;
    }

    /**
     * Nests another call input object as the value of one key instead of flattening its fields
     * into this one.
     */
    public final XFBAvatarMaxAssignAvatarFromAvatarIDData setCompatibilityCheckContext(XFBAvatarCompatibilityCheckContext compatibilityCheckContext) {
        put("compatibility_check_context", compatibilityCheckContext);
        return this;
    }

    public final XFBAvatarMaxAssignAvatarFromAvatarIDData setIsStandaloneSwitcher(Boolean isStandaloneSwitcher) {
        put("is_standalone_switcher", isStandaloneSwitcher);
        return this;
    }

    public final XFBAvatarMaxAssignAvatarFromAvatarIDData setActorId_2(String actorId) {
        GraphQlCallInput.putActorId(actorId, this);
        return this;
    }
}
