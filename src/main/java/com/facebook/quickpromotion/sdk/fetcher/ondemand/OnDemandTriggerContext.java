/*
 * Empty interface, so implementers gain a shared type but no methods.
 */
package com.facebook.quickpromotion.sdk.fetcher.ondemand;

public interface OnDemandTriggerContext {
}
