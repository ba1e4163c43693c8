/*
 * QplEventTransformer reads pairs 0 to mIndex-1, so mKeyVals must hold at least 2*mIndex entries.
 */
package com.facebook.quicklog;

/** Data of one point: mIndex key/value pairs stored back to back in mKeyVals. */
public final class PointData {
  public boolean mLocked;
  public int mIndex;
  public String[] mKeyVals = new String[0];
}
