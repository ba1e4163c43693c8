/*
 * Wraps a listener's flag value and rejects any value that has more than one bit set.
 */
package com.facebook.quicklog;

import com.garsara.Outlined;
import com.garsara.OutlinedStringBuilders;

public final class QuickEventListener$ListenerFlags {
    public static final QuickEventListener$ListenerFlags NO_FLAGS;
    public final int flags;

    static {
        NO_FLAGS = new QuickEventListener$ListenerFlags(0);

        new QuickEventListener$ListenerFlags(64);
    }

    public QuickEventListener$ListenerFlags(final int flags) {
        // flags - 1 & flags clears the lowest set bit, so the result is zero only for 0 or a
        // single power of two. For example, 64 passes and 3 throws.
        if ((flags - 1 & flags) != 0x0) {
            throw Outlined.newIllegalArgumentException(OutlinedStringBuilders.concat("Only one flag must be set for a listener, ", " passed", flags));
        }
        this.flags = flags;
    }
}
