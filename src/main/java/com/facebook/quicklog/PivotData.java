/*
 * An immutable pair of marker ids; MetadataListenersList consults the listeners of the host id as
 * well as the marker's own.
 */
package com.facebook.quicklog;

/** Links a pivot marker to the marker that hosts it. */
public final class PivotData {
  public final int pivotMarkerId;
  public final int hostMarkerId;

  public PivotData(int pivotMarkerId, int hostMarkerId) {
    this.pivotMarkerId = pivotMarkerId;
    this.hostMarkerId = hostMarkerId;
  }
}
