/*
 * Extra-data type that holds no state, and each of its two constructors builds an equivalent empty
 * object.
 */
package com.facebook.quickpromotion.sdk.eligibility.validators;

import com.facebook.quickpromotion.sdk.eligibility.logging.EligibilityWaterfallExtraDataSource;

public final class QPActionLimitRuleValidatorExtraData implements EligibilityWaterfallExtraDataSource {
    public QPActionLimitRuleValidatorExtraData(int n) {
    }

    public QPActionLimitRuleValidatorExtraData() {
    }
}
