/*
 * Nested input with the single field offer_id, which
 * DigitalContentIAPPurchaseQuoteData.setOfferDetails places under offer_details.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class DigitalContentOfferPurchaseInfo extends GraphQlCallInput {
    public final DigitalContentOfferPurchaseInfo setOfferId(String str) {
        put("offer_id", str);
        return this;
    }
}
