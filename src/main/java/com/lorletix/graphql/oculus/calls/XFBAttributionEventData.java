/*
 * Gathers attribution event data into a GraphQlCallInput: advertising and device identifiers,
 * platform ad tokens, an event name and four Boolean flags. Each setter puts one value under a
 * fixed key and returns this for chaining, and no setter reads or changes another's key.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XFBAttributionEventData extends GraphQlCallInput {
    public final XFBAttributionEventData setAdid(String adid) {
        put("adid", adid);
        return this;
    }

    public final XFBAttributionEventData setAppleAdServicesToken(String appleAdServicesToken) {
        put("apple_ad_services_token", appleAdServicesToken);
        return this;
    }

    public final XFBAttributionEventData setAppleSearchDetails(String appleSearchDetails) {
        put("apple_search_details", appleSearchDetails);
        return this;
    }

    public final XFBAttributionEventData setEventName(String eventName) {
        put("event_name", eventName);
        return this;
    }

    public final XFBAttributionEventData setFamilyDeviceId(String familyDeviceId) {
        put("family_device_id", familyDeviceId);
        return this;
    }

    /**
     * idfa and idfv are two distinct keys, each with its own setter, so setting one leaves the
     * other untouched.
     */
    public final XFBAttributionEventData setIdfa(String idfa) {
        put("idfa", idfa);
        return this;
    }

    public final XFBAttributionEventData setIdfv(String idfv) {
        put("idfv", idfv);
        return this;
    }

    /**
     * The Boolean setters take the boxed type, so null can be passed through to put as well as
     * true or false.
     */
    public final XFBAttributionEventData setLimitAdTracking(Boolean limitAdTracking) {
        put("limit_ad_tracking", limitAdTracking);
        return this;
    }

    public final XFBAttributionEventData setNoAdvertisementId(Boolean noAdvertisementId) {
        put("no_advertisement_id", noAdvertisementId);
        return this;
    }

    public final XFBAttributionEventData setSelfReportedAttribution(Boolean selfReportedAttribution) {
        put("self_reported_attribution", selfReportedAttribution);
        return this;
    }

    public final XFBAttributionEventData setSelfReportedCompliance(Boolean selfReportedCompliance) {
        put("self_reported_compliance", selfReportedCompliance);
        return this;
    }

    public final XFBAttributionEventData setSideLoadingId(String sideLoadingId) {
        put("side_loading_id", sideLoadingId);
        return this;
    }
}
