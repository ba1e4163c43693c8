/*
 * Collects the arguments of a group-travel prompt precheck. These cover where the caller is now
 * (current location and route URI), where the group would go (API name, deeplink, event, world,
 * route and destination id), and which group or party is calling. Each setter stores one string
 * under a fixed key through the inherited put and returns this for chaining. Every field is a
 * string, and nothing here enforces that any particular field is set.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCHorizonGroupTravelPromptPrecheckInput extends GraphQlCallInput {
    /**
     * The group id and the party id are separate keys; setting one does not clear the other.
     */
    public final XOCHorizonGroupTravelPromptPrecheckInput setCallingOcGroupId(String str) {
        put("calling_oc_group_id", str);
        return this;
    }

    public final XOCHorizonGroupTravelPromptPrecheckInput setCallingOcPartyId(String str) {
        put("calling_oc_party_id", str);
        return this;
    }

    public final XOCHorizonGroupTravelPromptPrecheckInput setCurrentLocation(String str) {
        put("current_location", str);
        return this;
    }

    public final XOCHorizonGroupTravelPromptPrecheckInput setCurrentRouteUri(String str) {
        put("current_route_uri", str);
        return this;
    }

    /**
     * Uses the same key as XOCHorizonGroupTravelPromptDialogInfoInput.setDestinationApiName. The
     * route URI, prompt type and destination id setters here also share their keys with that
     * class.
     */
    public final XOCHorizonGroupTravelPromptPrecheckInput setDestinationApiName(String str) {
        put("destination_api_name", str);
        return this;
    }

    public final XOCHorizonGroupTravelPromptPrecheckInput setDestinationDeeplink(String str) {
        put("destination_deeplink", str);
        return this;
    }

    public final XOCHorizonGroupTravelPromptPrecheckInput setDestinationEventId(String str) {
        put("destination_event_id", str);
        return this;
    }

    public final XOCHorizonGroupTravelPromptPrecheckInput setDestinationRouteUri(String str) {
        put("destination_route_uri", str);
        return this;
    }

    public final XOCHorizonGroupTravelPromptPrecheckInput setDestinationWorldId(String str) {
        put("destination_world_id", str);
        return this;
    }

    public final XOCHorizonGroupTravelPromptPrecheckInput setGroupTravelPromptType(String str) {
        put("group_travel_prompt_type", str);
        return this;
    }

    public final XOCHorizonGroupTravelPromptPrecheckInput setInviteSurface(String str) {
        put("invite_surface", str);
        return this;
    }

    public final XOCHorizonGroupTravelPromptPrecheckInput setOcDestinationId(String str) {
        put("oc_destination_id", str);
        return this;
    }
}
