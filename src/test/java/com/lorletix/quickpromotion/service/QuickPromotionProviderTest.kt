/*
 * Drives QuickPromotionProvider the way a client app does, through the AIDL proxy, against
 * GraphServerStandIn serving promotions per surface. Each test adds promotions, builds the
 * provider (optionally storing user1's auth token), and subscribes Client callbacks, each with a
 * binder the provider can watch for death. It then signals a trigger and checks what each client
 * received and what telemetry recorded. The server starts before each test and shuts down after
 * it, and the telemetry list is emptied first.
 */
package com.lorletix.quickpromotion.service

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import com.lorletix.aidl.quickpromotion.service.IQuickPromotionProvider
import com.lorletix.aidl.quickpromotion.service.IQuickPromotionProviderCallback
import com.lorletix.aidl.quickpromotion.service.QuickPromotion
import com.lorletix.aidl.quickpromotion.service.QuickPromotionActionType
import com.lorletix.aidl.quickpromotion.service.QuickPromotionTriggerResult
import com.lorletix.aidl.quickpromotion.service.QuickPromotionTriggerResult.DISPLAYED
import com.lorletix.aidl.quickpromotion.service.QuickPromotionTriggerResult.REJECTED
import com.lorletix.graphserver.GraphServerStandIn
import com.lorletix.os.UnifiedTelemetryLogger
import com.lorletix.quickpromotion.oculus.TestPromotions
import com.lorletix.quickpromotion.oculus.TestPromotions.edge
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The provider behind the caller check (its permission function answers true, as the service's
 * does for a trusted caller), driven as a client app drives it: through the AIDL proxy, against
 * the stand-in graph server.
 */
@RunWith(RobolectricTestRunner::class)
class QuickPromotionProviderTest {
  private val context = RuntimeEnvironment.getApplication()
  /**
   * The server answers only requests that carry TOKEN.
   */
  private val server = GraphServerStandIn(context).acceptToken(TOKEN)

  /** A client callback that answers [result] (or throws when null) and keeps what it got. */
  private class Client(val result: QuickPromotionTriggerResult?) :
      IQuickPromotionProviderCallback.Stub() {
    // A thread-safe queue, because onTrigger may run on another thread than the test that polls
    // it.
    val received = LinkedBlockingQueue<QuickPromotion>()

    override fun onTrigger(surfaceId: Int, trigger: String, promotion: QuickPromotion):
        QuickPromotionTriggerResult {
      received.add(promotion)
      // Only a null result throws. The first test shows that the provider then moves on to the
      // next subscriber.
      return result ?: throw IllegalStateException("client failed")
    }

    // Blocks for up to 20 s and returns null on timeout; use it when the offer is awaited.
    fun next(): QuickPromotion? = received.poll(20, TimeUnit.SECONDS)

    // Does not block and returns null if nothing has arrived yet. It is only reliable after
    // something else has shown the trigger is done.
    fun got(): String? = received.poll()?.promotionId
  }

  private fun provider(withToken: Boolean = true): IQuickPromotionProvider {
    TestPromotions.addAccount()
    if (withToken) {
      // Stores the token under an empty token type for user1. Without it, triggers are dropped
      // (see triggerIsDroppedWithoutToken).
      AccountManager.get(context).setAuthToken(Account(TestPromotions.USER, "com.lorletix"), "", TOKEN)
    }
    // The permission function answers true for every caller, so each call reaches the provider's
    // logic.
    val provider = QuickPromotionProvider(context) { true }
    // No local interface: calls are marshalled through the proxy and the stub as across processes.
    return IQuickPromotionProvider.Stub.asInterface(
        object : Binder() {
          // Forwards the proxy's parcel to the provider, whose stub unmarshals it as it would a
          // cross-process call.
          override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) =
              provider.transact(code, data, reply, flags)
        })
  }

  @Before
  fun setUp() {
    UnifiedTelemetryLogger.clear()
    server.start()
  }

  @After
  fun tearDown() {
    server.shutdown()
  }

  @Test
  fun triggerGoesToSubscribersUntilOneDisplaysAndThatOneGetsTheImpression() {
    // Surface 1 has priorities 10 and 20, and the 20 ("best") is the one offered.
    server
        .addPromotion(1, edge("low", 10))
        .addPromotion(1, edge("best", 20))
    val client = provider()
    val rejecting = Client(REJECTED)
    val failing = Client(null)
    val displaying = Client(DISPLAYED)
    val late = Client(DISPLAYED)
    // Clients are offered the promotion in subscription order: rejecting, failing, displaying,
    // late. Each client has its own binder.
    for (c in listOf(rejecting, failing, displaying, late)) client.subscribeToSurface(1, Binder(), c)

    client.signalTrigger("app_open")

    // Waits up to 20 s for the impression; the !! fails the test if none came.
    val impression = UnifiedTelemetryLogger.awaitEvent("qp_impression", 20_000)!!
    assertEquals("best", impression.extras.getString("promotion_id"))
    // A rejection and a thrown exception both pass the offer on, so all three clients up to the
    // displaying one see "best".
    assertEquals(listOf("best", "best", "best"), listOf(rejecting, failing, displaying).map { it.got() })
    // The trigger ends with the display: nothing follows it to wait for, so give a late offer a moment.
    assertNull(late.received.poll(1, TimeUnit.SECONDS))
  }

  @Test
  fun triggerIsDroppedWithoutToken() {
    server.addPromotion(1, edge("p", 10))
    val client = provider(withToken = false)
    val subscriber = Client(DISPLAYED)
    client.subscribeToSurface(1, Binder(), subscriber)

    client.signalTrigger("app_open")

    // Waits 500 ms for any request. None shows the provider never queried the server without a
    // token.
    assertNull(server.takeRequest(500))
    assertNull(subscriber.got())
  }

  @Test
  fun unsubscribedAndDeadClientsGetNothing() {
    server.addPromotion(2, edge("two", 10))
        .addPromotion(1, edge("one", 10))
    val client = provider()
    val stays = Client(REJECTED)
    val leaves = Client(REJECTED)
    val dies = Client(REJECTED)
    val last = Client(REJECTED)
    // Captures the recipient the provider registers, so the test can play the client's death by
    // calling binderDied.
    var deathRecipient: IBinder.DeathRecipient? = null
    val dyingApp =
        object : Binder() {
          override fun linkToDeath(recipient: IBinder.DeathRecipient, flags: Int) {
            deathRecipient = recipient
          }
        }
    client.subscribeToSurface(2, Binder(), stays)
    client.subscribeToSurface(2, Binder(), leaves)
    client.subscribeToSurface(2, dyingApp, dies)
    // Surface 1 comes after surface 2, so when its client is offered a promotion, surface 2 is done.
    client.subscribeToSurface(1, Binder(), last)

    client.unsubscribeFromSurface(2, leaves)
    // The !! fails if the provider never linked to the dying client's binder.
    deathRecipient!!.binderDied()
    client.signalTrigger("app_open")
    // Waiting for "one" on surface 1 lets the non-blocking checks below see everything surface 2
    // delivered.
    assertEquals("one", last.next()?.promotionId)
    // Only the client still subscribed on surface 2 got "two"; the one that unsubscribed and the
    // dead one got nothing.
    assertEquals(listOf("two", null, null), listOf(stays, leaves, dies).map { it.got() })

    // The last subscriber leaves: the surface is disabled and dropped.
    client.unsubscribeFromSurface(2, stays)
    client.signalTrigger("app_open")
    assertEquals("one", last.next()?.promotionId)
    // With no subscriber left, surface 2 is not offered at all.
    assertNull(stays.got())
  }

  @Test
  fun actionIsCountedAndLogged() {
    server
        .addPromotion(1, edge("one", 10))
        .addPromotion(2, edge("two", 10))
    val client = provider()
    val first = Client(REJECTED)
    val second = Client(REJECTED)
    client.subscribeToSurface(1, Binder(), first)
    client.subscribeToSurface(2, Binder(), second)
    client.signalTrigger("app_open")
    // Both clients reject, and each has its own queue, so the order of reading does not matter.
    val two = second.next()!!
    val one = first.next()!!

    // The QuickPromotion objects the clients received are passed back to mark the actions.
    client.markPromotionAction(1, one, "app_open", QuickPromotionActionType.PRIMARY)
    client.markPromotionAction(2, two, "app_open", QuickPromotionActionType.DISMISS)

    // Waits up to 20 s for a qp_action event before reading the list.
    UnifiedTelemetryLogger.awaitEvent("qp_action", 20_000)
    // The action_type extras follow the call order: primary for "one", then dismiss for "two".
    assertEquals(
        listOf("one" to "primary_action", "two" to "dismiss_action"),
        UnifiedTelemetryLogger.getReportedEvents()
            .filter { it.name == "qp_action" }
            .map { it.extras.getString("promotion_id") to it.extras.getString("action_type") })
    // The stand-in's promotions allow one primary action, and a dismiss ends a promotion: neither
    // is offered again.
    val third = Client(REJECTED)
    server.addPromotion(3, edge("three", 10))
    client.subscribeToSurface(3, Binder(), third)
    client.signalTrigger("app_open")
    // Waits for "three" on the new surface before the non-blocking checks on the earlier clients.
    assertEquals("three", third.next()?.promotionId)
    assertEquals(listOf(null, null), listOf(first.got(), second.got()))
  }

  private companion object {
    const val TOKEN = "test-token"
  }
}
