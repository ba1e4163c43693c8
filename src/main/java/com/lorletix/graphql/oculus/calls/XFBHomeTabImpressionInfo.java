/*
 * Element input pairing a card identifier with an impression string, used in the lists of
 * XFBHomeTabImpressionContext.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XFBHomeTabImpressionInfo extends GraphQlCallInput {
    public final XFBHomeTabImpressionInfo setCardIdentifier(String card_identifier) {
        put("card_identifier", card_identifier);
        return this;
    }

    public final XFBHomeTabImpressionInfo setImpression(String impression) {
        put("impression", impression);
        return this;
    }
}
