/*
 * Tells whether any listener wants a marker's metadata, counting the listeners of a pivot's host
 * marker too.
 */
package com.facebook.quicklog;

import com.facebook.quicklog.utils.android.UtilsFactoryAndroid;

/** Listeners that want a marker's metadata. */
public final class MetadataListenersList extends BaseListenersList {
  public MetadataListenersList(UtilsFactoryAndroid utilsFactory, QuickEventListener[] listeners) {
    super(utilsFactory, listeners);
  }

  public final boolean isAnyoneInterested(PivotData pivotData, int markerId) {
    // A zero mask means no listener; e.g. none on marker 7 but one on host 9 still gives true.
    return getListenersMaskForMarker(markerId, 0) != 0
        || (pivotData != null && getListenersMaskForMarker(pivotData.hostMarkerId, 0) != 0);
  }
}
