/*
 * Sets one named flag to a Boolean value in a mutation input: the flag name goes under nux_flag
 * and the value under nux_value. The client mutation id is stored by a GraphQlCallInput helper.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class SetNuxFlagForUserData extends GraphQlMutationCallInput {
    public final SetNuxFlagForUserData setClientMutationId(String param) {
        GraphQlCallInput.putClientMutationId(param, this);
        return this;
    }

    public final SetNuxFlagForUserData setNuxFlag(String param) {
        put("nux_flag", param);
        return this;
    }

    public final SetNuxFlagForUserData setNuxValue(Boolean param) {
        put("nux_value", param);
        return this;
    }
}
