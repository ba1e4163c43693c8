/*
 * Builds a fixed lookup from BooleanTriState ordinal to a one-based case number, filled once when
 * the class loads.
 */
package com.facebook.quickpromotion.sdk.eligibility.util;

public abstract class BooleanTriState$WhenMappings {
    // Maps BooleanTriState ordinals to switch case indices.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[BooleanTriState.values().length];
        try {
            // Ordinal 0 maps to case 1, ordinal 1 to case 2 and ordinal 2 to case 3, so a slot
            // left at 0 matches no case.
            mapping[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
