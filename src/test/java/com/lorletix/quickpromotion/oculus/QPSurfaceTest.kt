package com.lorletix.quickpromotion.oculus

import com.lorletix.graphserver.GraphServerStandIn
import com.lorletix.http.okhttp.APIInterceptor
import com.lorletix.os.UnifiedTelemetryLogger
import com.lorletix.quickpromotion.oculus.TestPromotions.SURFACE
import com.lorletix.quickpromotion.oculus.TestPromotions.edge
import com.lorletix.quickpromotion.oculus.TestPromotions.node
import com.lorletix.quickpromotion.oculus.TestPromotions.nowSeconds
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QPSurfaceTest {
  private val app = RuntimeEnvironment.getApplication()
  private val server = GraphServerStandIn(app).acceptToken(TOKEN)

  @Before
  fun setUp() {
    TestPromotions.addAccount()
    UnifiedTelemetryLogger.clear()
  }

  @After
  fun tearDown() = server.shutdown()

  private fun choose(surface: QPSurface = QPSurface(SURFACE).apply { enableSurface() }) =
      runBlocking {
        surface.chooseBestPromotion("app_open", TOKEN, APIInterceptor(app, false, "OculusSystemUX"))
      }

  private fun clientEvent(actionName: String) =
      UnifiedTelemetryLogger.getReportedEvents().single {
        it.name == QpOculusEligibilityLogger.CONFIG_EVENT_NAME && it.extras.getString("action_name") == actionName &&
            it.extras.getString("surface_id") == SURFACE.toString()
      }

  @Test
  fun choosesTheBestEligiblePromotionForTheTrigger() {
    server
        .addPromotion(SURFACE, edge("low", priority = 1))
        .addPromotion(SURFACE, edge("best", priority = 5))
        .addPromotion(SURFACE, edge("otherTrigger", priority = 9, trigger = "store_open"))
        .addPromotion(SURFACE, edge("ended", priority = 9, end = nowSeconds - 60))
        .addPromotion(SURFACE + 1, edge("otherSurface", priority = 9))
        .start()

    // best wins over low on priority. The higher-priority edges are ruled out by another trigger,
    // an end time a minute past, or another surface.
    assertEquals("best", choose()?.promotionId())
    assertEquals("best", clientEvent("exposure").extras.getString("promotion_id"))
  }

  @Test
  fun priorityTiesAndServerForcedPasses() {
    server
        .addPromotion(SURFACE, edge("first", priority = 5))
        .addPromotion(SURFACE, edge("second", priority = 5))
        .start()
    // When priorities are equal, the promotion added first is chosen.
    assertEquals("first", choose()?.promotionId())

    // This edge is added after start and ended a minute ago, yet the server's force-pass flag lets
    // it win with priority 6.
    server.addPromotion(SURFACE, edge("forced", priority = 6, end = nowSeconds - 60).also {
      node(it).put("is_server_force_pass", true)
    })
    assertEquals("forced", choose()?.promotionId())
  }

  @Test
  fun aHoldoutIsLoggedAndGivesNone() {
    server
        .addPromotion(SURFACE, edge("held", priority = 9).put("is_holdout", true))
        .addPromotion(SURFACE, edge("low", priority = 1))
        .start()

    // The holdout has the top priority, and nothing is returned even though low is eligible.
    assertNull(choose())
    assertEquals("held", clientEvent("holdout_exposure").extras.getString("promotion_id"))
  }

  @Test
  fun aDisabledSurfaceGivesNone() {
    server.addPromotion(SURFACE, edge("p")).start()
    val surface = QPSurface(SURFACE).apply { enableSurface() }
    surface.disable()

    assertNull(choose(surface))
    // A disabled surface sends no request: none reaches the server within 100 ms.
    assertNull(server.takeRequest(100))
  }

  companion object {
    const val TOKEN = "token-1"
  }
}
