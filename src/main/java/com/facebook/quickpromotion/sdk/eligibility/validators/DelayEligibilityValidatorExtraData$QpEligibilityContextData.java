/*
 * Holder with one final field that wraps a QPEligibilityContext of any type arguments, so
 * validator extra data can carry it.
 */
package com.facebook.quickpromotion.sdk.eligibility.validators;

import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityContext;

public final class DelayEligibilityValidatorExtraData$QpEligibilityContextData {
    public final QPEligibilityContext<?, ?, ?> context;

    public DelayEligibilityValidatorExtraData$QpEligibilityContextData(QPEligibilityContext<?, ?, ?> context) {
        this.context = context;
    }
}
