/*
 * Gives each of up to 64 listeners one bit of a long, chosen by its position in the array, and
 * builds lookup tables from marker ids and flag values to the OR of the matching listeners' bits.
 * The constructor fills the tables once. getListenersMaskForMarker and
 * getListenersMaskForStandalone then only read them. Only a QuickEventListenersList reads listener
 * flags and markers; any other subclass ends up with empty tables and zero greedy masks.
 */
package com.facebook.quicklog;

import com.facebook.quicklog.utils.IntToLongMap;
import com.facebook.quicklog.utils.android.IntToLongMapModern;
import com.facebook.quicklog.utils.android.UtilsFactoryAndroid;

public abstract class BaseListenersList {
  /**
   * Keyed by the exact flags value, not by single bits, so a listener reporting 3 matches only a
   * lookup with 3.
   */
  public final IntToLongMap flagsToListeners;
  /**
   * Bits of listeners that listed marker -1; they are added to every marker lookup not taking the
   * 128 path.
   */
  public long greedyListeners;
  /**
   * Bits of listeners that listed -1 or -2; they are added to every standalone lookup.
   */
  public long greedyStandaloneOnlyListeners;
  public final UtilsFactoryAndroid mUtilsFactory;
  public final QuickEventListener[] mListeners;
  public final IntToLongMap markersToListeners;

  /**
   * A flags value of 0 is never stored. Example: listeners 0 and 2 both reporting 8 give 8 ->
   * 0b101 = 5.
   */
  private void calculateEnabledFlags(IntToLongMap hashMap, QuickEventListener[] quickEventListenerArr) {
    long j = 1;
    for (QuickEventListener quickEventListener : quickEventListenerArr) {
      int listenerFlag = getListenerFlag(quickEventListener);
      if (listenerFlag != 0) {
        hashMap.put(listenerFlag, j | hashMap.get(listenerFlag, 0));
      }
      j <<= 1;
    }
  }

  /**
   * A -1 sets the listener's bit in both greedy masks, because control falls through to j3. A -2
   * sets it only in the standalone mask. Any other id is ORed into that marker's entry, and
   * continue skips j3.
   */
  private final void calculateEnabledMarkers(IntToLongMap hashMap, QuickEventListener[] quickEventListenerArr) {
    long j = 1;
    long j2 = 0;
    long j3 = 0;
    for (QuickEventListener quickEventListener : quickEventListenerArr) {
      int[] listenerMarkers = getListenerMarkers(quickEventListener);
      if (listenerMarkers != null) {
        for (int i : listenerMarkers) {
          if (i != -2) {
            if (i == -1) {
              j2 = j | j2;
            } else {
              hashMap.put(i, j | hashMap.get(i, 0));
              continue;
            }
          }
          j3 = j | j3;
        }
      }
      // Shifts once per listener, even one with no markers, so bit n always belongs to
      // mListeners[n].
      j <<= 1;
    }
    this.greedyListeners = j2;
    this.greedyStandaloneOnlyListeners = j3;
  }

  private int getListenerFlag(QuickEventListener listener) {
    if (!(this instanceof QuickEventListenersList)) {
      return 0;
    }
    QuickEventListener$ListenerFlags listenerFlags = listener.getListenerFlags();
    return listenerFlags == null ? 0 : listenerFlags.flags;
  }

  private int[] getListenerMarkers(QuickEventListener listener) {
    if (!(this instanceof QuickEventListenersList)) {
      listener.getListenerMarkers();
      return null;
    }
    QuickEventListener$ListenerMarkers listenerMarkers = listener.getListenerMarkers();
    return listenerMarkers == null ? null : listenerMarkers.normalMarkersList;
  }

  /**
   * A null or empty array leaves both maps null, so both lookups return 0. More than 64 listeners
   * throws, since a long has only 64 bits.
   */
  public BaseListenersList(UtilsFactoryAndroid utilsFactory, QuickEventListener[] quickEventListenerArr) {
    this.mListeners = quickEventListenerArr;
    this.mUtilsFactory = utilsFactory;
    if (quickEventListenerArr == null || quickEventListenerArr.length == 0) {
      this.markersToListeners = null;
      this.flagsToListeners = null;
      this.greedyListeners = 0;
      this.greedyStandaloneOnlyListeners = 0;
      return;
    } else if (quickEventListenerArr.length > 64) {
      throw new UnsupportedOperationException("We support up to 64 listeners");
    } else {
      IntToLongMapModern hashMap = new IntToLongMapModern(30);
      this.markersToListeners = hashMap;
      IntToLongMapModern hashMap2 = new IntToLongMapModern(4);
      this.flagsToListeners = hashMap2;
      calculateEnabledMarkers(hashMap, quickEventListenerArr);
      calculateEnabledFlags(hashMap2, quickEventListenerArr);
    }
  }

  /**
   * Flag bit 32 gives 0. With bit 128, the marker's listeners are kept only if they also
   * registered the value i2 & 64; because 0 is never stored, the result is 0 when bit 64 is clear.
   * Otherwise the result is the marker mask ORed with the greedy listeners and the listeners for
   * the exact i2 value.
   */
  public final long getListenersMaskForMarker(int i, int i2) {
    if (this.markersToListeners == null || this.mListeners == null || this.flagsToListeners == null) {
      return 0;
    }
    if ((i2 & 32) == 32) {
      return 0;
    }
    long j = this.markersToListeners.get(i, 0);
    if ((i2 & 128) == 128) {
      return j & this.flagsToListeners.get(i2 & 64, 0);
    }
    return (j | this.greedyListeners) | this.flagsToListeners.get(i2, 0);
  }

  /**
   * Unlike the marker lookup, this does not depend on flagsToListeners.
   */
  public final long getListenersMaskForStandalone(int i) {
    if (this.markersToListeners == null || this.mListeners == null) {
      return 0;
    }
    return this.markersToListeners.get(i, 0) | this.greedyStandaloneOnlyListeners;
  }
}
