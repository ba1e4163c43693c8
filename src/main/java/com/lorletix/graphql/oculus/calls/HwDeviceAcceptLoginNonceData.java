/*
 * Call input pairing a code with an frl_account_id; both setters call put with a literal key and
 * return this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class HwDeviceAcceptLoginNonceData extends GraphQlCallInput {
    public final HwDeviceAcceptLoginNonceData setCode(String str) {
        put("code", str);
        return this;
    }

    public final HwDeviceAcceptLoginNonceData setFrlAccountId(String str) {
        put("frl_account_id", str);
        return this;
    }
}
