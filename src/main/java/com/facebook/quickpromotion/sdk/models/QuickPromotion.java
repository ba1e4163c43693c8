/*
 * Read-only view of one promotion, generic over its trigger type. It pairs timing, impression and
 * priority values with a primary creative, a boolean filter tree and a set of triggers.
 */
package com.facebook.quickpromotion.sdk.models;

import java.util.Set;

public interface QuickPromotion<TriggerType> {
    BooleanFilter booleanFilter();

    boolean clientSideDryRun();

    long clientTtlSeconds();

    long endTimeEpochSeconds();

    boolean hasBloks();

    boolean hasNativeTemplate();

    boolean isBypassSurfaceDelay();

    boolean isExposureHoldout();

    boolean isServerForcePass();

    boolean isUncancelable();

    int maxImpressions();

    QuickPromotionCreative primaryCreative();

    long priority();

    String promotionId();

    boolean skipsContentValidation();

    long startTimeEpochSeconds();

    /**
     * Returned as a Set, so each trigger appears at most once.
     */
    Set<TriggerType> triggers();
}
