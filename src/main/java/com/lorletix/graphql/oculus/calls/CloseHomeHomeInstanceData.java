/*
 * Parameters for closing a home instance: the instance id and a client mutation id.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

final public class CloseHomeHomeInstanceData extends GraphQlMutationCallInput {
    public final CloseHomeHomeInstanceData setClientMutationId(String valKey) {
        GraphQlCallInput.putClientMutationId(valKey, this);
        return this;
    }

    /**
     * The id is a String stored under "home_instance_id".
     */
    public final CloseHomeHomeInstanceData setHomeInstanceId(String valKey) {
        put("home_instance_id", valKey);
        return this;
    }
}
