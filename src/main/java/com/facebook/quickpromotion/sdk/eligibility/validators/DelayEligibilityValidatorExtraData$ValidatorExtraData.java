/*
 * Wraps one QpEligibilityContextData in a type that implements
 * EligibilityWaterfallExtraDataSource, so the context can go wherever that marker type is
 * accepted.
 */
package com.facebook.quickpromotion.sdk.eligibility.validators;

import com.facebook.quickpromotion.sdk.eligibility.logging.EligibilityWaterfallExtraDataSource;

public final class DelayEligibilityValidatorExtraData$ValidatorExtraData implements EligibilityWaterfallExtraDataSource {
    public final DelayEligibilityValidatorExtraData$QpEligibilityContextData context;

    public DelayEligibilityValidatorExtraData$ValidatorExtraData(DelayEligibilityValidatorExtraData$QpEligibilityContextData delayEligibilityValidatorExtraDataQpEligibilityContextData) {
        // Stores the reference as given, and a null argument is kept as null.
        this.context = delayEligibilityValidatorExtraDataQpEligibilityContextData;
    }
}
