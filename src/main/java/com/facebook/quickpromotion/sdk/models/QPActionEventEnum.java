/*
 * ACTION_NONE is a value of its own; ordinals follow declaration order.
 */
package com.facebook.quickpromotion.sdk.models;

/**
 * What a user did with a shown promotion.
 */
public enum QPActionEventEnum {
    ACTION_DISPLAY,
    ACTION_PRIMARY,
    ACTION_SECONDARY,
    ACTION_BUTTON_DISMISS,
    ACTION_TIMEOUT,
    ACTION_NONE
}
