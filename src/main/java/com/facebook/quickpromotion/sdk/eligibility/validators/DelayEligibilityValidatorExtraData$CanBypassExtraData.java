/*
 * A log payload that keeps a reference to one promotion in a public final field.
 */
package com.facebook.quickpromotion.sdk.eligibility.validators;

import com.facebook.quickpromotion.sdk.eligibility.logging.EligibilityWaterfallExtraDataSource;
import com.facebook.quickpromotion.sdk.models.QuickPromotion;

/**
 * Holds the promotion it was built with. The wildcard accepts a promotion of any trigger type.
 */
public final class DelayEligibilityValidatorExtraData$CanBypassExtraData implements EligibilityWaterfallExtraDataSource {
    public final QuickPromotion<?> quickPromotion;

    public DelayEligibilityValidatorExtraData$CanBypassExtraData(QuickPromotion<?> quickPromotion) {
        // This is a plain reference assignment with no copy and no null check, so the field may be
        // null.
        this.quickPromotion = quickPromotion;
    }
}
