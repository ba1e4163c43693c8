/*
 * Holds a non-mutation call input with an access_token and an account_type; the token is passed as
 * a SensitiveString rather than a plain String, and both setters return this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class FXNativeAuth extends GraphQlCallInput {
    public final FXNativeAuth setAccessToken(SensitiveString sensitiveString) {
        put("access_token", sensitiveString);
        return this;
    }

    public final FXNativeAuth setAccountType(String str) {
        put("account_type", str);
        return this;
    }
}
