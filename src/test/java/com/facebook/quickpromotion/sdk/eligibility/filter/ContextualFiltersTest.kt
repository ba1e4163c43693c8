/*
 * Checks how ContextualFilterEligibilityValidator decides nested AND, OR and NOR clauses, unknown
 * filter types, and the other-promotion-event and hand-tracking filters. Each check builds a
 * promotion from TestPromotions JSON with the given filters and runs only this validator. setUp
 * records one impression of "p" just before each test, and the time-based filters measure from it.
 */
package com.facebook.quickpromotion.sdk.eligibility.filter

import com.facebook.quickpromotion.sdk.eligibility.validators.ContextualFilterEligibilityValidator
import com.facebook.quickpromotion.sdk.storage.QPSdkEligibilityPersistedState.Companion.QpPersistedKey
import com.lorletix.os.PreferencesManager
import com.lorletix.quickpromotion.models.OCQuickPromotionAdapter
import com.lorletix.quickpromotion.oculus.TestPromotions.adapter
import com.lorletix.quickpromotion.oculus.TestPromotions.addAccount
import com.lorletix.quickpromotion.oculus.TestPromotions.clause
import com.lorletix.quickpromotion.oculus.TestPromotions.context
import com.lorletix.quickpromotion.oculus.TestPromotions.edge
import com.lorletix.quickpromotion.oculus.TestPromotions.filter
import com.lorletix.quickpromotion.oculus.TestPromotions.state
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The contextual filter clauses of a promotion, as the eligibility check decides them. */
@RunWith(RobolectricTestRunner::class)
class ContextualFiltersTest {
  // Decided by the time since the promotion's impression, which setUp records now.
  private val pass = filter("SECONDS_SINCE_LAST_IMPRESSION", "0")
  /**
   * Because the impression was recorded moments earlier, a 3600-second gap has not passed, so this
   * filter fails while the 0-second one passes.
   */
  private val fail = filter("SECONDS_SINCE_LAST_IMPRESSION", "3600")

  @Before
  fun setUp() {
    addAccount()
    // Clears stored preferences so that the hand-tracking test starts with neither flag set.
    PreferencesManager.clear()
    // Records one impression of "p" and its time, with no last-for-surface key.
    state().bumpValue(QpPersistedKey.IMPRESSION_COUNT_KEY, QpPersistedKey.IMPRESSION_TIME_KEY, null, "p")
  }

  /**
   * Only the contextual filter validator runs, so other rules, such as impression caps, cannot
   * change the result.
   */
  private fun passes(clause: JSONObject) =
      ContextualFilterEligibilityValidator<String, OCQuickPromotionAdapter, Unit>()
          .apply(context(), adapter(edge("p", filters = clause)))
          .isSuccess

  @Test
  fun andOrNorClauses() {
    assertTrue(passes(clause("AND", listOf(pass, pass))))
    assertFalse(passes(clause("AND", listOf(pass, fail))))
    assertTrue(passes(clause("OR", listOf(fail, pass))))
    assertFalse(passes(clause("OR", listOf(fail, fail))))
    // NOR passes only when every child fails.
    assertTrue(passes(clause("NOR", listOf(fail, fail))))
    assertFalse(passes(clause("NOR", listOf(fail, pass))))
    assertTrue(passes(clause("AND", listOf(pass), listOf(clause("OR", listOf(fail, pass))))))
    // This OR has no filters of its own, and both of its children fail: the AND holds a failing
    // filter and the NOR holds a passing one.
    assertFalse(passes(clause("OR", listOf(), listOf(clause("AND", listOf(fail)), clause("NOR", listOf(pass))))))
    // A clause with nothing in it is invalid.
    assertFalse(passes(clause("AND", listOf(), listOf(clause("OR")))))
  }

  @Test
  fun unknownFilterIsDecidedByPassesIfNotSupported() {
    // The unknown type reads as UNKNOWN, and the passIfNotSupported flag then decides; when the
    // flag is not given, the filter fails.
    assertTrue(passes(clause("AND", listOf(filter("A_FILTER_THIS_APP_LACKS", passIfNotSupported = true)))))
    assertFalse(passes(clause("AND", listOf(filter("A_FILTER_THIS_APP_LACKS")))))
  }

  @Test
  fun otherPromotionEventFilter() {
    val after = { id: String, extra: Map<String, String> ->
      clause("AND", listOf(filter("OTHER_PROMOTION_EVENT", id, extra = extra)))
    }
    // The filter passes for "p", which has the impression from setUp, and fails for "q", which has
    // none. Asking for a dismiss event or a 3600-second gap also fails.
    assertTrue(passes(after("p", mapOf())))
    assertFalse(passes(after("q", mapOf())))
    assertFalse(passes(after("p", mapOf("event" to "DISMISS_ACTION"))))
    assertFalse(passes(after("p", mapOf("seconds" to "3600"))))
  }

  @Test
  fun handTrackingFilterMatchesTheDeviceState() {
    val wants = { state: String ->
      clause("AND", listOf(filter("OC_USER_HAS_HAND_TRACKING_ENABLED", extra = mapOf("state" to state))))
    }
    // With no flags stored, the state reads as OPTED_OUT. Setting hand_tracking_opt_in gives
    // OPTED_IN_DISABLED, and also setting hand_tracking_enabled gives OPTED_IN_ENABLED.
    assertTrue(passes(wants("OPTED_OUT")))
    assertFalse(passes(wants("OPTED_IN_ENABLED")))
    PreferencesManager().setBoolean("hand_tracking_opt_in", true)
    assertTrue(passes(wants("OPTED_IN_DISABLED")))
    PreferencesManager().setBoolean("hand_tracking_enabled", true)
    assertTrue(passes(wants("OPTED_IN_ENABLED")))
    assertFalse(passes(wants("OPTED_OUT")))
  }
}
