/*
 * Carries a set of error strings as extra data.
 */
package com.facebook.quickpromotion.sdk.eligibility.validators;

import com.facebook.quickpromotion.sdk.eligibility.logging.EligibilityWaterfallExtraDataSource;

import java.util.Set;

public final class ErrorsExtraData implements EligibilityWaterfallExtraDataSource {
    public final Set<String> errors;

    /**
     * The raw Set parameter leaves element types unchecked, and the set is kept by reference.
     */
    public ErrorsExtraData(Set set) {
        this.errors = set;
    }
}
