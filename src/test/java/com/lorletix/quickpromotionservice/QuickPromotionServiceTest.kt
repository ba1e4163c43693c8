/*
 * Checks the caller check of QuickPromotionService. The provider handed out by onBind refuses
 * calls from the service's own process and from a package signed with a signature it does not
 * accept. A caller with no package is ignored without an exception: subscribeToSurface never links
 * to the client's binder. callFrom fakes the caller through Robolectric's package manager and
 * ShadowBinder. The test also checks that onStartCommand returns START_NOT_STICKY.
 */
package com.lorletix.quickpromotionservice

import android.app.Service
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Binder
import android.os.IBinder
import com.lorletix.aidl.quickpromotion.service.IQuickPromotionProvider
import com.lorletix.aidl.quickpromotion.service.IQuickPromotionProviderCallback
import com.lorletix.aidl.quickpromotion.service.QuickPromotion
import com.lorletix.aidl.quickpromotion.service.QuickPromotionTriggerResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBinder

@RunWith(RobolectricTestRunner::class)
class QuickPromotionServiceTest {
  private val service = Robolectric.buildService(QuickPromotionService::class.java).create().get()

  /**
   * With a null signer, no package is installed, so the uid maps to no package at all.
   */
  private fun callFrom(uid: Int, signer: Signature?) {
    if (signer != null) {
      shadowOf(service.packageManager)
          .installPackage(
              PackageInfo().apply {
                packageName = "com.example.client"
                applicationInfo = ApplicationInfo().apply { this.uid = uid }
                signingInfo = SigningInfo().also { shadowOf(it).setSignatures(arrayOf(signer)) }
              })
      shadowOf(service.packageManager).setPackagesForUid(uid, "com.example.client")
    }
    // Pid 4242 differs from this process's pid, so the own-process test passes and the package
    // lookup decides.
    ShadowBinder.setCallingPid(4242)
    ShadowBinder.setCallingUid(uid)
  }

  @Test
  fun bindHandsOutProviderThatRefusesOwnProcessAndUntrustedCallers() {
    val binder = service.onBind(Intent(service, QuickPromotionService::class.java))!!
    assertEquals(IQuickPromotionProvider::class.java.name, binder.interfaceDescriptor)
    val client = IQuickPromotionProvider.Stub.asInterface(binder)

    // Robolectric's calling pid is this process's own until a test sets another.
    val ownProcess = assertThrows(SecurityException::class.java) { client.signalTrigger("launch") }
    assertTrue(ownProcess.message!!.contains("IPC transaction"))
    // Uid 10123 now maps to a package whose signature the check refuses.
    callFrom(10123, Signature(byteArrayOf(1, 2, 3, 4)))
    val untrusted = assertThrows(SecurityException::class.java) { client.signalTrigger("launch") }
    assertTrue(untrusted.message!!.contains("not trusted"))

    // The arguments are a null intent, flags 0 and start id 1.
    assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 1))
  }

  @Test
  fun providerIgnoresCallsOfUntrustedCaller() {
    callFrom(10999, null)
    // Records whether the provider registered a death recipient, that is, whether it accepted the
    // subscription.
    var linked = false
    val deathListener =
        object : Binder() {
          override fun linkToDeath(recipient: IBinder.DeathRecipient, flags: Int) {
            linked = true
          }
        }
    val callback =
        object : IQuickPromotionProviderCallback.Stub() {
          override fun onTrigger(surfaceId: Int, trigger: String, promotion: QuickPromotion?) =
              QuickPromotionTriggerResult.REJECTED
        }

    (service.doBind(null) as IQuickPromotionProvider).subscribeToSurface(1, deathListener, callback)

    // No link means the subscription was dropped.
    assertFalse(linked)
  }
}
