/*
 * Holds a creative's title and content plus three action slots: primary, secondary and dismiss.
 */
package com.facebook.quickpromotion.sdk.models;

public interface QuickPromotionCreative {
    String content();

    QuickPromotionAction dismissAction();

    QuickPromotionAction primaryAction();

    QuickPromotionAction secondaryAction();

    String title();
}
