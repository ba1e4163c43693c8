/*
 * Builds the input for a mutation that assigns an avatar to a use case, from an avatar id and a
 * use-case string. Actor id and client mutation id go to GraphQlCallInput's static helpers, the
 * other two fields use put with literal keys, and each setter returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XFBAvatarMaxAssignAvatarUseCaseFromAvatarIDData extends GraphQlMutationCallInput {
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String actorId) {
        setActorId_2(actorId);
        return this;
    }

    public final XFBAvatarMaxAssignAvatarUseCaseFromAvatarIDData setAvatarId(String avatarId) {
        put("avatar_id", avatarId);
        return this;
    }

    /**
     * The use case is a free string, and no check against a fixed set of values happens here.
     */
    public final XFBAvatarMaxAssignAvatarUseCaseFromAvatarIDData setAvatarUseCase(String avatarUseCase) {
        put("avatar_use_case", avatarUseCase);
        return this;
    }

    public final XFBAvatarMaxAssignAvatarUseCaseFromAvatarIDData setClientMutationId(String clientMutationId) {
        GraphQlCallInput.putClientMutationId(clientMutationId, this);
        return this;
    }

    public final XFBAvatarMaxAssignAvatarUseCaseFromAvatarIDData setActorId_2(String actorId) {
        GraphQlCallInput.putActorId(actorId, this);
        return this;
    }
}
