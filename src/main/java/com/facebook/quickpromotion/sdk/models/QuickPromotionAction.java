/*
 * Describes one action by its title, its url, a numeric limit and a dismiss flag.
 */
package com.facebook.quickpromotion.sdk.models;

public interface QuickPromotionAction {
    boolean dismissPromotion();

    int limit();

    String title();

    String url();
}
