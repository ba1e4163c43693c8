/*
 * Input naming a card and a device and listing module type strings, each stored under its own key
 * by a chained setter.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

public final class XFBHomeTabEligibleClientCardsContext extends GraphQlCallInput {
    public final XFBHomeTabEligibleClientCardsContext setCardIdentifier(String card_identifier) {
        put("card_identifier", card_identifier);
        return this;
    }

    public final XFBHomeTabEligibleClientCardsContext setDeviceIdentifier(String device_identifier) {
        put("device_identifier", device_identifier);
        return this;
    }

    /**
     * Stores the list as given under "eligible_module_types".
     */
    public final XFBHomeTabEligibleClientCardsContext setEligibleModuleTypes(List<String> eligible_module_types) {
        put("eligible_module_types", eligible_module_types);
        return this;
    }
}
