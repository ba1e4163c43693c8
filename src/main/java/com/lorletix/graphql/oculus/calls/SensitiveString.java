/*
 * Wraps a single string under sensitive_string_value so that other inputs, such as
 * SendURLToTwilightData, can nest it as an object.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class SensitiveString extends GraphQlCallInput {
    public final SensitiveString setSensitiveStringValue(String param) {
        put("sensitive_string_value", param);
        return this;
    }
}
