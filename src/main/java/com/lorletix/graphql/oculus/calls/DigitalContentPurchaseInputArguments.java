/*
 * Builds the input for a GraphQL mutation that completes digital content purchases. It carries a
 * list of PAYDigitalContentPurchases, a fulfillment type and a nested
 * DigitalContentAndroidDataInputArguments. The mutation and actor ids go through shared static
 * helpers, and the overridden setActorId reuses applyActorId, so either call stores the id the
 * same way. The other setters put one field each, and all of them return this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

import java.util.List;

public final class DigitalContentPurchaseInputArguments extends GraphQlMutationCallInput {
    public final DigitalContentPurchaseInputArguments applyActorId(String str) {
        GraphQlCallInput.putActorId(str, this);
        return this;
    }

    public final DigitalContentPurchaseInputArguments setAndroidData(DigitalContentAndroidDataInputArguments digitalContentAndroidDataInputArguments) {
        put("android_data", digitalContentAndroidDataInputArguments);
        return this;
    }

    public final DigitalContentPurchaseInputArguments setClientMutationId(String str) {
        GraphQlCallInput.putClientMutationId(str, this);
        return this;
    }

    public final DigitalContentPurchaseInputArguments setDigitalContentPurchases(List<PAYDigitalContentPurchases> list) {
        put("digital_content_purchases", list);
        return this;
    }

    public final DigitalContentPurchaseInputArguments setFulfillmentType(String str) {
        put("fulfillment_type", str);
        return this;
    }

    /**
     * Returns this as the base type to satisfy the override.
     */
    @Override
    public final GraphQlMutationCallInput setActorId(String str) {
        applyActorId(str);
        return this;
    }
}
