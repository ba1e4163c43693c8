/*
 * Event input for a follow request Pymk event. Seven String fields describe the callsite,
 * placement, surface and related ids, and three Integer fields hold positions and a raw client
 * time. Each setter stores its value under a snake_case key and returns this, so the event can be
 * filled in one chain.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCVRFollowRequestPymkEventType extends GraphQlCallInput {
    public final XOCVRFollowRequestPymkEventType setCallsiteKey(String value) {
        put("callsite_key", value);
        return this;
    }

    public final XOCVRFollowRequestPymkEventType setEventName(String value) {
        put("event_name", value);
        return this;
    }

    public final XOCVRFollowRequestPymkEventType setImpressionId(String value) {
        put("impression_id", value);
        return this;
    }

    public final XOCVRFollowRequestPymkEventType setPlacement(String value) {
        put("placement", value);
        return this;
    }

    public final XOCVRFollowRequestPymkEventType setPlatform(String value) {
        put("platform", value);
        return this;
    }

    /**
     * Positions are not range-checked, so a negative value is stored unchanged.
     */
    public final XOCVRFollowRequestPymkEventType setPositionInFeed(Integer value) {
        put("position_in_feed", value);
        return this;
    }

    public final XOCVRFollowRequestPymkEventType setPositionInUnit(Integer value) {
        put("position_in_unit", value);
        return this;
    }

    /**
     * Raw client time is an Integer, so the value must fit in 32 bits before it is passed in.
     */
    public final XOCVRFollowRequestPymkEventType setRawClientTime(Integer value) {
        put("raw_client_time", value);
        return this;
    }

    public final XOCVRFollowRequestPymkEventType setSurface(String value) {
        put("surface", value);
        return this;
    }

    public final XOCVRFollowRequestPymkEventType setUnitId(String value) {
        put("unit_id", value);
        return this;
    }
}
