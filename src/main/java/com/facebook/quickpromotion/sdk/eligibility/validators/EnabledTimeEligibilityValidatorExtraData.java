/*
 * Empty extra-data type that holds no fields and only implements the shared marker interface.
 */
package com.facebook.quickpromotion.sdk.eligibility.validators;

import com.facebook.quickpromotion.sdk.eligibility.logging.EligibilityWaterfallExtraDataSource;

public final class EnabledTimeEligibilityValidatorExtraData implements EligibilityWaterfallExtraDataSource {
}
