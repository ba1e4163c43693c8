/*
 * Plain call input describing a group-travel prompt dialog. Each of its four string setters stores
 * one snake_case key through put and returns this, so calls can be chained. It extends
 * GraphQlCallInput directly, not the mutation base, so it has no client mutation id setter.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCHorizonGroupTravelPromptDialogInfoInput extends GraphQlCallInput {
    public final XOCHorizonGroupTravelPromptDialogInfoInput setDestinationApiName(String str) {
        put("destination_api_name", str);
        return this;
    }

    public final XOCHorizonGroupTravelPromptDialogInfoInput setDestinationRouteUri(String str) {
        put("destination_route_uri", str);
        return this;
    }

    public final XOCHorizonGroupTravelPromptDialogInfoInput setGroupTravelPromptType(String str) {
        put("group_travel_prompt_type", str);
        return this;
    }

    public final XOCHorizonGroupTravelPromptDialogInfoInput setOcDestinationId(String str) {
        put("oc_destination_id", str);
        return this;
    }
}
