/*
 * Nested input carrying only play_billing_version as an Integer, handed to
 * DigitalContentPurchaseInputArguments.setAndroidData.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class DigitalContentAndroidDataInputArguments extends GraphQlCallInput {
    public final DigitalContentAndroidDataInputArguments setPlayBillingVersion(Integer num) {
        put("play_billing_version", num);
        return this;
    }
}
