/*
 * Checks that QpOculusViewHelper's logImpression and logAction raise the per-promotion counters
 * and last-for-surface records kept in persisted state, and that they emit telemetry events. The
 * helper comes from the application scope. Each test first registers user1's account and clears
 * the telemetry logger. state() then reads the persisted state of that user on surface 7777, and
 * events() keeps only the qp_ and config events for "promo1", in the order they were reported.
 */
package com.lorletix.quickpromotion.oculus

import com.facebook.kinject.ApplicationScope
import com.facebook.quickpromotion.sdk.models.QPActionEventEnum
import com.facebook.quickpromotion.sdk.storage.QPSdkEligibilityPersistedState.Companion.QpPersistedKey
import com.facebook.ultralight.UL
import com.lorletix.os.UnifiedTelemetryLogger
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Impressions and actions leave their persisted counters and their telemetry events. */
@RunWith(RobolectricTestRunner::class)
class QpOculusViewHelperTest {
  /**
   * Resolved from the application scope by its binding id, so the test exercises the same bound
   * helper the program uses.
   */
  private val viewHelper: QpOculusViewHelper by
      ApplicationScope.get(UL.id._UL__ULSEP_com_lorletix_quickpromotion_oculus_QpOculusViewHelper_ULSEP_BINDING_ID)

  @Before
  fun setUp() {
    // Registers user1, the user whose session state() reads, before any counter is written or
    // read.
    TestPromotions.addAccount()
    // Empties the reported-event list so the counts below start from zero; without this, events
    // from earlier tests in the same process would be counted too.
    UnifiedTelemetryLogger.clear()
  }

  /**
   * Reads surface 7777 rather than TestPromotions' default surface 42.
   */
  private fun state() = TestPromotions.state(SURFACE)

  /** This test's promotion events, without the events of other tests that may arrive meanwhile. */
  private fun events() =
      UnifiedTelemetryLogger.getReportedEvents().filter {
        (it.name.startsWith("qp_") || it.name == QpOculusEligibilityLogger.CONFIG_EVENT_NAME) &&
            it.extras.getString("promotion_id") == "promo1"
      }

  @Test
  fun impressionBumpsItsCountersAndIsLogged() {
    viewHelper.logImpression(SURFACE, "promo1", "app_start", "trace1")
    viewHelper.logImpression(SURFACE, "promo1", "app_start", "trace1")

    assertEquals(2, state().getCount(QpPersistedKey.IMPRESSION_COUNT_KEY, "promo1"))
    assertEquals("promo1", state().getLastForSurface(QpPersistedKey.LAST_IMPRESSION_FOR_SURFACE_KEY)!!.first)
    // Each logImpression reports two events, the qp_impression event first and then a client event
    // carrying action_name, so two calls give 2 × 2 = 4.
    assertEquals(4, events().size)
    // Index 1 is the client event of the first call.
    val client = events()[1]
    assertEquals("impression", client.extras.getString("action_name"))
    assertEquals("promo1", client.extras.getString("promotion_id"))
    assertEquals("app_start", client.extras.getString("trigger"))
    assertEquals("trace1", client.extras.getString("logging_trace"))
    val qp = events()[0]
    assertEquals("qp_impression", qp.name)
    assertEquals("promo1", qp.extras.getString("promotion_id"))
  }

  @Test
  fun actionsBumpTheirCountersAndAreLogged() {
    viewHelper.logAction(SURFACE, "promo1", "app_start", "primary_action", QPActionEventEnum.ACTION_PRIMARY, "t")
    viewHelper.logAction(SURFACE, "promo1", "app_start", "dismiss_action", QPActionEventEnum.ACTION_BUTTON_DISMISS, "t")

    assertEquals(1, state().getCount(QpPersistedKey.PRIMARY_ACTION_COUNT_KEY, "promo1"))
    // Each action enum raises only its own counter, so with no secondary action this stays 0.
    assertEquals(0, state().getCount(QpPersistedKey.SECONDARY_ACTION_COUNT_KEY, "promo1"))
    assertEquals(1, state().getCount(QpPersistedKey.DISMISS_ACTION_COUNT_KEY, "promo1"))
    assertEquals("promo1", state().getLastForSurface(QpPersistedKey.LAST_DISMISS_FOR_SURFACE_KEY)!!.first)
    // Actions do not touch the last-impression record.
    assertEquals(null, state().getLastForSurface(QpPersistedKey.LAST_IMPRESSION_FOR_SURFACE_KEY))
    // qp_action events carry no action_name and map to their name, while each client event maps to
    // the action name passed in. That gives qp_action, primary_action, qp_action, dismiss_action
    // for the two calls in order.
    assertEquals(
        listOf("qp_action", "primary_action", "qp_action", "dismiss_action"),
        events().map { it.extras.getString("action_name") ?: it.name })
    // Index 3 is the dismiss call's client event.
    assertEquals("promo1", events()[3].extras.getString("promotion_id"))
  }

  companion object {
    const val SURFACE = 7777
  }
}
