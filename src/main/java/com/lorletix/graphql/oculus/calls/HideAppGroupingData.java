/*
 * Mutation input naming an application_grouping and an app_grouping_restrictor_id, plus actor and
 * client mutation ids, set through setters that return this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class HideAppGroupingData extends GraphQlMutationCallInput {
    /**
     * The base-class return type ends chaining on this class's setters; use setActorIdValue to
     * stay mid-chain.
     */
    public final GraphQlMutationCallInput setActorId(String str) {
        setActorIdValue(str);
        return this;
    }

    public final HideAppGroupingData setAppGroupingRestrictorId(String str) {
        put("app_grouping_restrictor_id", str);
        return this;
    }

    public final HideAppGroupingData setApplicationGrouping(String str) {
        put("application_grouping", str);
        return this;
    }

    public final HideAppGroupingData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    /**
     * Performs the actor id write through the inherited putActorId; setActorId only forwards here.
     */
    public final HideAppGroupingData setActorIdValue(String str) {
        putActorId(str, this);
        return this;
    }
}
