package com.facebook.quickpromotion.sdk.eligibility

import com.facebook.quickpromotion.sdk.storage.QPSdkEligibilityPersistedState.Companion.QpPersistedKey

/** The counters and times recorded for the promotions of one user and owner (surface). */
interface QPEligibilityPersistedState {
  /** How often the event of [countKey] happened for the promotion; 0 if never. */
  fun getCount(countKey: QpPersistedKey, promotionId: String): Int

  /** When (epoch ms) the event of [timeKey] last happened for the promotion; 0 if never. */
  fun getTime(timeKey: QpPersistedKey, promotionId: String): Long

  /** The promotion id and time (epoch ms) last recorded under a *_FOR_SURFACE key, or null. */
  fun getLastForSurface(key: QpPersistedKey): Pair<String, Long>?
}
