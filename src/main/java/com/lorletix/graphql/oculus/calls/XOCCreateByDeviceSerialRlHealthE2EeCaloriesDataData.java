/*
 * Builds the input for a mutation that carries a ciphertext string together with a client time and
 * a device serial. Each setter stores one value and returns this, so calls chain in any order.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCCreateByDeviceSerialRlHealthE2EeCaloriesDataData extends GraphQlMutationCallInput {
    public final XOCCreateByDeviceSerialRlHealthE2EeCaloriesDataData setCiphertext(String str) {
        // The string is stored exactly as passed; this setter neither encrypts nor encodes it.
        put("ciphertext", str);
        return this;
    }

    public final XOCCreateByDeviceSerialRlHealthE2EeCaloriesDataData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final XOCCreateByDeviceSerialRlHealthE2EeCaloriesDataData setClientTime(Integer num) {
        put("client_time", num);
        return this;
    }

    public final XOCCreateByDeviceSerialRlHealthE2EeCaloriesDataData setDeviceSerial(String str) {
        putDeviceSerial(str, this);
        return this;
    }
}
