/*
 * bumpValue is the only writer here. The getters read per-promotion counts and times and the
 * per-owner last-of-kind records, and return 0 or null for anything never written.
 */
package com.facebook.quickpromotion.sdk.storage

import android.content.SharedPreferences
import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityPersistedState

/**
 * Counters and times of one user and owner, kept in [prefs] under keys that start with
 * "userId|ownerId|".
 */
class QPSdkEligibilityPersistedState(
    private val prefs: SharedPreferences,
    private val userId: String,
    private val ownerId: String,
) : QPEligibilityPersistedState {

  /**
   * Example: user 7, owner feed, promotion p1 and IMPRESSION_COUNT_KEY give the key
   * 7|feed|p1|IMPRESSION_COUNT_KEY; with no promotion id, that part is left out. Renaming an enum
   * constant orphans any values stored under its old name.
   */
  private fun key(promotionId: String?, key: QpPersistedKey): String =
      if (promotionId == null) "$userId|$ownerId|${key.name}"
      else "$userId|$ownerId|$promotionId|${key.name}"

  override fun getCount(countKey: QpPersistedKey, promotionId: String): Int =
      prefs.getInt(key(promotionId, countKey), 0)

  override fun getTime(timeKey: QpPersistedKey, promotionId: String): Long =
      prefs.getLong(key(promotionId, timeKey), 0L)

  override fun getLastForSurface(key: QpPersistedKey): Pair<String, Long>? {
    // The stored id marks whether a record exists; if the time is missing, it reads as 0.
    val promotionId = prefs.getString(key(null, key) + "|id", null) ?: return null
    return promotionId to prefs.getLong(key(null, key) + "|time", 0L)
  }

  /**
   * Counts one more event of the promotion and records its time; with [lastForSurfaceKey], also
   * records the promotion as the last one of that kind on the owner.
   */
  fun bumpValue(
      countKey: QpPersistedKey,
      timeKey: QpPersistedKey,
      lastForSurfaceKey: QpPersistedKey?,
      promotionId: String,
  ) {
    val now = System.currentTimeMillis()
    // The count is read and rewritten under this lock, and apply() updates the in-memory values at
    // once, so two bumpValue calls on the same prefs object each add one.
    synchronized(prefs) {
      val editor =
          prefs
              .edit()
              .putInt(key(promotionId, countKey), getCount(countKey, promotionId) + 1)
              .putLong(key(promotionId, timeKey), now)
      if (lastForSurfaceKey != null) {
        editor
            .putString(key(null, lastForSurfaceKey) + "|id", promotionId)
            .putLong(key(null, lastForSurfaceKey) + "|time", now)
      }
      // All the puts go through one apply, so the count, the time and the surface record change
      // together.
      editor.apply()
    }
  }

  companion object {
    enum class QpPersistedKey {
      IMPRESSION_COUNT_KEY,
      IMPRESSION_TIME_KEY,
      PRIMARY_ACTION_COUNT_KEY,
      PRIMARY_ACTION_TIME_KEY,
      SECONDARY_ACTION_COUNT_KEY,
      SECONDARY_ACTION_TIME_KEY,
      DISMISS_ACTION_COUNT_KEY,
      DISMISS_ACTION_TIME_KEY,
      LAST_IMPRESSION_FOR_SURFACE_KEY,
      LAST_DISMISS_FOR_SURFACE_KEY,
    }
  }
}
