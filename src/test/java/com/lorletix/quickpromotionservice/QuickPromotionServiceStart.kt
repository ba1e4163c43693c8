/*
 * A walk-through run as a JUnit test that prints each step instead of asserting. It stores user1's
 * token and starts GraphServerStandIn with three promotions over two surfaces and two triggers. It
 * then binds QuickPromotionService and prints how its check answers a call from its own process
 * and from another package. Behind the check, it drives a QuickPromotionProvider whose permission
 * function answers true through an AIDL proxy. One callback is subscribed to surfaces 1 and 2, and
 * both triggers are signalled. A primary action is marked on the first promotion shown, and the
 * run prints the persisted counters and the promotion events. The server is shut down in finally.
 */
package com.lorletix.quickpromotionservice

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Binder
import android.os.Parcel
import com.facebook.quickpromotion.sdk.storage.QPSdkEligibilityPersistedState.Companion.QpPersistedKey
import com.lorletix.aidl.quickpromotion.service.IQuickPromotionProvider
import com.lorletix.aidl.quickpromotion.service.IQuickPromotionProviderCallback
import com.lorletix.aidl.quickpromotion.service.QuickPromotion
import com.lorletix.aidl.quickpromotion.service.QuickPromotionActionType
import com.lorletix.aidl.quickpromotion.service.QuickPromotionTriggerResult
import com.lorletix.graphserver.GraphServerStandIn
import com.lorletix.os.UnifiedTelemetryLogger
import com.lorletix.quickpromotion.oculus.TestPromotions
import com.lorletix.quickpromotion.oculus.TestPromotions.edge
import com.lorletix.quickpromotion.service.QuickPromotionProvider
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBinder

/**
 * The start (see README): runs the program in its host, Robolectric, with the stand-ins, the way a
 * client app uses it, and prints what comes back at each step. Not a test: `mvn test` runs it
 * only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner::class)
class QuickPromotionServiceStart {
  /**
   * The ">> " prefix sets these lines apart from other test output.
   */
  private fun say(line: String) = println(">> $line")

  @Test
  fun start() {
    val app = RuntimeEnvironment.getApplication()
    say("host created the Application from the manifest: ${app.javaClass.name}")
    TestPromotions.addAccount()
    // Stores the token the server was told to accept, under an empty token type.
    AccountManager.get(app).setAuthToken(Account(TestPromotions.USER, "com.lorletix"), "", TOKEN)
    // Surface 1 has "welcome" (priority 5) and "tips" (priority 1) for app_open. Surface 2 has
    // "store_sale" for store_open only.
    val server =
        GraphServerStandIn(app)
            .acceptToken(TOKEN)
            .addPromotion(1, edge("welcome", priority = 5))
            .addPromotion(1, edge("tips", priority = 1))
            .addPromotion(2, edge("store_sale", priority = 3, trigger = "store_open"))
            .start()
    say("graph server stand-in on loopback; account ${TestPromotions.USER} with a token")
    try {
      val intent = Intent(app, QuickPromotionService::class.java)
      // create() runs the service's onCreate before the instance is returned.
      val service = Robolectric.buildService(QuickPromotionService::class.java, intent).create().get()
      // The !! ends the run if onBind returns null.
      val binder = service.onBind(intent)!!
      say("bound ${service.javaClass.simpleName}: ${binder.interfaceDescriptor}")
      val remote = IQuickPromotionProvider.Stub.asInterface(binder)
      // Robolectric's calling pid is still this process's own here, so this shows the own-process
      // answer of the check.
      tryCall("call from the service's own process") { remote.signalTrigger("app_open") }
      shadowOf(app.packageManager)
          .installPackage(
              PackageInfo().apply {
                packageName = "com.example.untrusted"
                // Uid 10123 is tied to the package both here and through setPackagesForUid below,
                // so a lookup by calling uid finds this package and its signature.
                applicationInfo = ApplicationInfo().apply { uid = 10123 }
                signingInfo =
                    SigningInfo().also { shadowOf(it).setSignatures(arrayOf(Signature(byteArrayOf(7, 7)))) }
              })
      shadowOf(app.packageManager).setPackagesForUid(10123, "com.example.untrusted")
      ShadowBinder.setCallingPid(4242)
      // From here on, every binder call looks as if it came from pid 4242 and uid 10123; nothing
      // resets these later in the run.
      ShadowBinder.setCallingUid(10123)
      tryCall("call from com.example.untrusted (uid 10123)") { remote.signalTrigger("app_open") }

      say("behind the check: the provider with its permission function answering true")
      // Bypasses the service's caller check, so the provider's own logic runs.
      val provider = QuickPromotionProvider(app) { true }
      val client =
          IQuickPromotionProvider.Stub.asInterface(
              object : Binder() {
                override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) =
                    provider.transact(code, data, reply, flags)
              })
      val received = LinkedBlockingQueue<QuickPromotion>()
      // One callback serves both surfaces and always answers DISPLAYED.
      val callback =
          object : IQuickPromotionProviderCallback.Stub() {
            override fun onTrigger(surfaceId: Int, trigger: String, promotion: QuickPromotion):
                QuickPromotionTriggerResult {
              // The creative and its fields may be null; the ?. calls then print "null" instead of
              // throwing.
              val creative = promotion.primaryCreative
              say("client got on surface $surfaceId for '$trigger': ${promotion.promotionId} " +
                  "\"${creative?.title}\" / \"${creative?.content}\" [${creative?.primaryAction?.title}]" +
                  " -> DISPLAYED")
              received.add(promotion)
              return QuickPromotionTriggerResult.DISPLAYED
            }
          }
      client.subscribeToSurface(1, Binder(), callback)
      client.subscribeToSurface(2, Binder(), callback)
      say("subscribed to surfaces 1 and 2")
      var shown: QuickPromotion? = null
      // app_open is expected to reach surface 1 and store_open surface 2. Each round waits up to
      // 20 s for an offer.
      for (trigger in listOf("app_open", "store_open")) {
        say("signalTrigger('$trigger')")
        client.signalTrigger(trigger)
        val promotion = received.poll(20, TimeUnit.SECONDS)
        // Keeps the first offer received, normally the app_open promotion on surface 1, for the
        // action marked below.
        shown = shown ?: promotion
        if (promotion == null) say("nothing offered")
      }
      // The impression is logged after the client's answer: wait for both.
      for (i in 1..100) {
        if (UnifiedTelemetryLogger.getReportedEvents().count { it.name == "qp_impression" } == 2) break
        Thread.sleep(50)
      }
      // The !! ends the run if no trigger produced an offer.
      client.markPromotionAction(1, shown!!, "app_open", QuickPromotionActionType.PRIMARY)
      say("markPromotionAction(1, ${shown.promotionId}, PRIMARY)")
      for ((surface, id) in listOf(1 to "welcome", 1 to "tips", 2 to "store_sale")) {
        // Each count is read from the persisted state of the promotion's own surface.
        val state = TestPromotions.state(surface)
        say("counted on surface $surface for $id: impressions " +
            "${state.getCount(QpPersistedKey.IMPRESSION_COUNT_KEY, id)}, primary actions " +
            "${state.getCount(QpPersistedKey.PRIMARY_ACTION_COUNT_KEY, id)}")
      }
      for (event in UnifiedTelemetryLogger.getReportedEvents()) {
        // Only quick-promotion events are printed, not the rest of the telemetry.
        if (event.name.startsWith("qp_") || event.name.startsWith("oc_quick_promotion")) {
          say("logged ${event.name} ${event.extras}")
        }
      }
    } finally {
      // Runs even when a step throws, so the server is always stopped.
      server.shutdown()
    }
  }

  /**
   * Only a SecurityException is caught and printed. Any other failure propagates and ends the run.
   */
  private fun tryCall(what: String, call: () -> Unit) {
    try {
      call()
      say("$what: accepted")
    } catch (e: SecurityException) {
      say("$what: refused (${e.message})")
    }
  }

  private companion object {
    const val TOKEN = "start-token"
  }
}
