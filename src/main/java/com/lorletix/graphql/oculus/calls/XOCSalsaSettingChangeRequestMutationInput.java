/*
 * Mutation input requesting a Salsa setting change. The setting type and requested value are plain
 * Strings under literal keys, and the client mutation id uses the base helper. Setters return this
 * and validate nothing.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCSalsaSettingChangeRequestMutationInput extends GraphQlMutationCallInput {
    public final XOCSalsaSettingChangeRequestMutationInput setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }

    public final XOCSalsaSettingChangeRequestMutationInput setSettingType(String value) {
        put("setting_type", value);
        return this;
    }

    public final XOCSalsaSettingChangeRequestMutationInput setSettingValueRequested(String value) {
        put("setting_value_requested", value);
        return this;
    }
}
