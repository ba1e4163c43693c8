/*
 * Arguments to change a username. The password and pin are typed as SensitiveString rather than
 * String, and a flag marks profile setup complete. Each setter puts one value and returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class UserUsernameChangeData extends GraphQlMutationCallInput {
    public final UserUsernameChangeData setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }

    public final UserUsernameChangeData setPassword(SensitiveString value) {
        put("password", value);
        return this;
    }

    public final UserUsernameChangeData setPin(SensitiveString value) {
        put("pin", value);
        return this;
    }

    /**
     * The doubled Set in the method name follows the argument name set_profile_setup_complete.
     */
    public final UserUsernameChangeData setSetProfileSetupComplete(Boolean value) {
        put("set_profile_setup_complete", value);
        return this;
    }

    public final UserUsernameChangeData setUsername(String value) {
        put("username", value);
        return this;
    }
}
