/*
 * Runs each SDK eligibility validator alone against promotion JSON built by TestPromotions, with
 * impression and action counts stored through bump. Each test changes one field or recorded event
 * and checks the result on both sides of the rule. setUp adds an account before each test.
 */
package com.facebook.quickpromotion.sdk.eligibility.validators

import com.facebook.quickpromotion.sdk.eligibility.EligibilityRuleValidator
import com.facebook.quickpromotion.sdk.storage.QPSdkEligibilityPersistedState.Companion.QpPersistedKey
import com.lorletix.quickpromotion.models.OCQuickPromotionAdapter
import com.lorletix.quickpromotion.oculus.QpOculusContentValidation
import com.lorletix.quickpromotion.oculus.TestPromotions.SURFACE
import com.lorletix.quickpromotion.oculus.TestPromotions.adapter
import com.lorletix.quickpromotion.oculus.TestPromotions.addAccount
import com.lorletix.quickpromotion.oculus.TestPromotions.context
import com.lorletix.quickpromotion.oculus.TestPromotions.creative
import com.lorletix.quickpromotion.oculus.TestPromotions.edge
import com.lorletix.quickpromotion.oculus.TestPromotions.node
import com.lorletix.quickpromotion.oculus.TestPromotions.nowSeconds
import com.lorletix.quickpromotion.oculus.TestPromotions.param
import com.lorletix.quickpromotion.oculus.TestPromotions.state
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EligibilityValidatorsTest {
  @Before
  fun setUp() = addAccount()

  /**
   * The defaults are the standard surface and a fetch happening now, so only the argument under
   * test changes.
   */
  private fun passes(
      validator: EligibilityRuleValidator<String, OCQuickPromotionAdapter, Unit>,
      edge: JSONObject,
      surfaceId: Int = SURFACE,
      fetchTimeMs: Long = System.currentTimeMillis(),
  ) = validator.apply(context(surfaceId, fetchTimeMs), adapter(edge)).isSuccess

  /**
   * Increments the count and time keys for the given promotion id. last is null except in the
   * delay test, which passes LAST_DISMISS_FOR_SURFACE_KEY.
   */
  private fun bump(count: QpPersistedKey, time: QpPersistedKey, last: QpPersistedKey?, id: String) =
      state().bumpValue(count, time, last, id)

  @Test
  fun enabledTimeRange() {
    val validator = EnabledTimeEligibilityValidator<String, OCQuickPromotionAdapter, Unit>()
    // A default edge passes, while a start one minute ahead or a range that ended a minute ago
    // fails. An end of 0 counts as no end.
    assertTrue(passes(validator, edge("p")))
    assertFalse(passes(validator, edge("p", start = nowSeconds + 60)))
    assertFalse(passes(validator, edge("p", start = nowSeconds - 120, end = nowSeconds - 60)))
    assertTrue(passes(validator, edge("p", end = 0)))
  }

  @Test
  fun clientTtlCountsFromTheFetch() {
    val validator = QPClientTTLRuleValidator<String, OCQuickPromotionAdapter, Unit>()
    // This is just over an hour ago. The default TTL accepts a one-minute-old fetch but not this
    // one, and a TTL of 0 accepts both.
    val hourAgo = System.currentTimeMillis() - 3_601_000
    assertTrue(passes(validator, edge("p"), fetchTimeMs = System.currentTimeMillis() - 60_000))
    assertFalse(passes(validator, edge("p"), fetchTimeMs = hourAgo))
    assertTrue(passes(validator, edge("p").put("client_ttl_seconds", 0), fetchTimeMs = hourAgo))
  }

  @Test
  fun maxImpressions() {
    val validator = MaxImpressionsEligibilityValidator<String, OCQuickPromotionAdapter, Unit>()
    // Two impressions pass and a third fails on the default edge, but max_impressions 0 still
    // passes after three.
    repeat(2) { bump(QpPersistedKey.IMPRESSION_COUNT_KEY, QpPersistedKey.IMPRESSION_TIME_KEY, null, "p") }
    assertTrue(passes(validator, edge("p")))
    bump(QpPersistedKey.IMPRESSION_COUNT_KEY, QpPersistedKey.IMPRESSION_TIME_KEY, null, "p")
    assertFalse(passes(validator, edge("p")))
    assertTrue(passes(validator, edge("p").also { node(it).put("max_impressions", 0) }))
  }

  @Test
  fun actionLimitsAndDismissingActions() {
    val validator = QPActionLimitRuleValidator<String, OCQuickPromotionAdapter, Unit>()
    // A secondary action leaves "p" eligible and a primary action makes it ineligible. One dismiss
    // of "d" is enough to make "d" ineligible.
    bump(QpPersistedKey.SECONDARY_ACTION_COUNT_KEY, QpPersistedKey.SECONDARY_ACTION_TIME_KEY, null, "p")
    assertTrue(passes(validator, edge("p")))
    bump(QpPersistedKey.PRIMARY_ACTION_COUNT_KEY, QpPersistedKey.PRIMARY_ACTION_TIME_KEY, null, "p")
    assertFalse(passes(validator, edge("p")))
    bump(QpPersistedKey.DISMISS_ACTION_COUNT_KEY, QpPersistedKey.DISMISS_ACTION_TIME_KEY, null, "d")
    assertFalse(passes(validator, edge("d")))
  }

  @Test
  fun delayAfterAnImpressionOrDismissUnlessBypassed() {
    val validator = DelayEligibilityValidator<String, OCQuickPromotionAdapter, Unit> {
      (it as OCQuickPromotionAdapter).eligibilityDurationAfterImpressionMs()
    }
    // Builds an edge whose template sets a delay of 60000 ms after an impression.
    val delayed = {
      edge("p").also {
        node(it).getJSONObject("promotion_template").put("parameters", JSONArray().put(
            param("QPIntTemplateParameter", OCQuickPromotionAdapter.ELIGIBILITY_DURATION_AFTER_IMPRESSION_MS, "int_value", 60_000)))
      }
    }
    assertTrue(passes(validator, delayed()))
    // A dismiss of the promotion "other" on the same surface makes "p" wait. "p" still passes if
    // it bypasses the delay, has no delay parameter, or is checked on another surface.
    bump(QpPersistedKey.DISMISS_ACTION_COUNT_KEY, QpPersistedKey.DISMISS_ACTION_TIME_KEY,
        QpPersistedKey.LAST_DISMISS_FOR_SURFACE_KEY, "other")
    assertFalse(passes(validator, delayed()))
    assertTrue(passes(validator, delayed().also { node(it).put("bypass_surface_delay", true) }))
    assertTrue(passes(validator, edge("p")))
    assertTrue(passes(validator, delayed(), surfaceId = SURFACE + 1))
  }

  @Test
  fun contentValidationBySurface() {
    val validator = ContentValidationEligibilityValidator<String, OCQuickPromotionAdapter, Unit>()
    val noText = { edge("p").also { creative(it).remove("content_text") } }
    assertTrue(passes(validator, edge("p")))
    assertFalse(passes(validator, noText()))
    // A creative without content_text fails except on the surface that the content-validation
    // constant names. A creative of an unknown __typename fails because primaryCreative finds no
    // creative of a known type.
    assertTrue(passes(validator, noText(), surfaceId = QpOculusContentValidation.OCULUS_STORE_HOME_QP))
    assertFalse(passes(validator, edge("p").also { creative(it).put("__typename", "QuickPromotionOtherCreative") }))
  }
}
