/*
 * Mutation input base whose actor id is read back from the "actor_id" parameter, while setting it
 * here stores nothing.
 */
package com.facebook.graphql.calls;

public abstract class GraphQlMutationCallInput extends GraphQlCallInput {
    public GraphQlMutationCallInput setActorId(String actorId) {
        return this;
    }

    public String getActorId() {
        return getStringParamSlowly("actor_id");
    }
}
