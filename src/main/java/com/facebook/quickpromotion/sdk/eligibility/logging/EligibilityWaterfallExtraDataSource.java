/*
 * Empty marker type implemented by the validators' extra-data holders.
 */
package com.facebook.quickpromotion.sdk.eligibility.logging;

public interface EligibilityWaterfallExtraDataSource {
}
