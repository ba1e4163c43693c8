/*
 * Holds the marker ids a listener subscribes to. It provides shared constants for all markers, all
 * standalone marks and no markers, and compares instances by the values in their id arrays.
 */
package com.facebook.quicklog;

import com.garsara.OutlinedStringBuilders;

import java.util.Arrays;

public final class QuickEventListener$ListenerMarkers {
    public static final QuickEventListener$ListenerMarkers ALL_MARKERS;
    public static final QuickEventListener$ListenerMarkers ALL_STANDALONE_ONLY;
    public static final QuickEventListener$ListenerMarkers NO_MARKERS;
    /**
     * Stored exactly as passed in, so later changes to a caller-supplied array show through.
     */
    public final int[] normalMarkersList;

    static {
        // The single ids -1 and -2 back these two constants; NO_MARKERS uses an empty array.
        ALL_MARKERS = new QuickEventListener$ListenerMarkers(new int[] { -1 });
        ALL_STANDALONE_ONLY = new QuickEventListener$ListenerMarkers(new int[] { -2 });
        NO_MARKERS = new QuickEventListener$ListenerMarkers(new int[0]);
    }

    public QuickEventListener$ListenerMarkers(final int... normalMarkersList) {
        this.normalMarkersList = normalMarkersList;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        return Arrays.equals(this.normalMarkersList, ((QuickEventListener$ListenerMarkers)o).normalMarkersList) && Arrays.equals((int[]) null, (int[]) null);
    }

    @Override
    public final int hashCode() {
        // Stays consistent with equals because it comes from the content hash of the id array.
        return Arrays.hashCode(this.normalMarkersList) * 31 + Arrays.hashCode((int[]) null);
    }

    @Override
    public final String toString() {
        return OutlinedStringBuilders.concat("{normalMarkers: ", Arrays.toString(this.normalMarkersList), ", metadataMarkers: ", Arrays.toString((int[]) null), "}");
    }
}
