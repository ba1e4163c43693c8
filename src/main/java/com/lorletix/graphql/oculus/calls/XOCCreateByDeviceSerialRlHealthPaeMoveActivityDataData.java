/*
 * Collects the input for a mutation holding an encoded data string and a start and end time for a
 * device serial. Setters store values one at a time and return this. The two times are stored
 * independently, so keeping start before end is left to the caller.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCCreateByDeviceSerialRlHealthPaeMoveActivityDataData extends GraphQlMutationCallInput {
    public final XOCCreateByDeviceSerialRlHealthPaeMoveActivityDataData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    /**
     * The key for the serial comes from the inherited helper, not from a literal in this class.
     */
    public final XOCCreateByDeviceSerialRlHealthPaeMoveActivityDataData setDeviceSerial(String str) {
        putDeviceSerial(str, this);
        return this;
    }

    public final XOCCreateByDeviceSerialRlHealthPaeMoveActivityDataData setEncData(String str) {
        put("enc_data", str);
        return this;
    }

    public final XOCCreateByDeviceSerialRlHealthPaeMoveActivityDataData setEndTime(Integer num) {
        put("end_time", num);
        return this;
    }

    public final XOCCreateByDeviceSerialRlHealthPaeMoveActivityDataData setStartTime(Integer num) {
        put("start_time", num);
        return this;
    }
}
