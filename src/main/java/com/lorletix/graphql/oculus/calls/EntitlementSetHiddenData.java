/*
 * Gathers mutation input naming an entitlement_id and an item_id, a hidden flag and a client
 * mutation id; each setter forwards one value to an inherited helper and returns this so calls
 * chain.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class EntitlementSetHiddenData extends GraphQlMutationCallInput {
    public final EntitlementSetHiddenData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final EntitlementSetHiddenData setEntitlementId(String str) {
        put("entitlement_id", str);
        return this;
    }

    /**
     * The flag is a boxed Boolean, so null can reach put as well as true or false.
     */
    public final EntitlementSetHiddenData setHidden(Boolean bool) {
        put("hidden", bool);
        return this;
    }

    public final EntitlementSetHiddenData setItemId(String str) {
        put("item_id", str);
        return this;
    }
}
