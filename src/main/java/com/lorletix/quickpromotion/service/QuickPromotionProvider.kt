/*
 * Serves quick promotions to binder clients that subscribe callbacks per surface id. For each
 * signalled trigger, every active surface picks a promotion, which is then offered to that
 * surface's subscribers. An account auth token is fetched once on a background coroutine at
 * construction, and signalTrigger waits on a lock condition until that fetch ends, giving up if no
 * token came back. The activeSurfaces map and each surface's subscriber list are shared by binder
 * calls, death notifications and coroutines, so they are read and changed under
 * activeSurfacesLock. The companion converts SDK promotion models into the QuickPromotion form
 * handed to clients, and each overridden entry point returns silently when hasPermission is false.
 */
package com.lorletix.quickpromotion.service

import android.content.Context
import android.os.IBinder
import android.util.Log
import com.facebook.kinject.ApplicationScope
import com.facebook.quickpromotion.sdk.models.BooleanFilter
import com.facebook.quickpromotion.sdk.models.BooleanType
import com.facebook.quickpromotion.sdk.models.QPActionEventEnum
import com.facebook.quickpromotion.sdk.models.QuickPromotionAction
import com.facebook.quickpromotion.sdk.models.QuickPromotionContextualFilter
import com.facebook.quickpromotion.sdk.models.QuickPromotionCreative
import com.facebook.quickpromotion.sdk.models.QuickPromotionFilterClause
import com.facebook.ultralight.UL
import com.lorletix.aidl.quickpromotion.service.IQuickPromotionProvider
import com.lorletix.aidl.quickpromotion.service.IQuickPromotionProviderCallback
import com.lorletix.aidl.quickpromotion.service.QuickPromotion
import com.lorletix.aidl.quickpromotion.service.QuickPromotionActionType
import com.lorletix.aidl.quickpromotion.service.QuickPromotionTriggerResult
import com.lorletix.http.okhttp.APIInterceptor
import com.lorletix.quickpromotion.models.OCQuickPromotionAdapter
import com.lorletix.quickpromotion.oculus.QPSurface
import com.lorletix.quickpromotion.oculus.QpOculusViewHelper
import horizonos.supplement.accountauth.HzAccountManager
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class QuickPromotionProvider(context: Context, private val hasPermission: () -> Boolean) :
    IQuickPromotionProvider.Stub() {
  companion object {
    private const val TAG = "QuickPromotionProvider"

    /**
     * Recursive: nested clauses go through this same function, so the result mirrors the depth of
     * the source clause tree, and a null clause type stays null.
     */
    private fun convertQuickPromotionFilterClause(
        filterClause: QuickPromotionFilterClause
    ): QuickPromotion.FilterClause {
      val type = filterClause.type()?.let(QuickPromotionProvider::convertQuickPromotionBooleanType)
      return QuickPromotion.FilterClause(
          type,
          filterClause.filters().map(
              QuickPromotionProvider::convertQuickPromotionContextualFilter),
          filterClause.clauses().map(QuickPromotionProvider::convertQuickPromotionFilterClause))
    }

    /**
     * A filter without a root clause yields a BooleanFilter holding null rather than failing.
     */
    private fun convertQuickPromotionBooleanFilter(
        booleanFilter: BooleanFilter
    ): QuickPromotion.BooleanFilter =
        QuickPromotion.BooleanFilter(
            booleanFilter.rootClause()?.let(QuickPromotionProvider::convertQuickPromotionFilterClause)
        )

    /**
     * The filter type crosses over only as its filterName string, not as the SDK type.
     */
    private fun convertQuickPromotionContextualFilter(
        contextualFilter: QuickPromotionContextualFilter
    ): QuickPromotion.ContextualFilter =
        QuickPromotion.ContextualFilter(
            contextualFilter.value(),
            contextualFilter.filterType().filterName(),
            contextualFilter.extraData(),
            contextualFilter.passIfNotSupported())

    /**
     * One-to-one mapping; the when has no else branch, so it must name every SDK BooleanType value
     * to compile.
     */
    private fun convertQuickPromotionBooleanType(
        type: BooleanType
    ): QuickPromotion.BooleanType =
        when (type) {
          BooleanType.AND -> QuickPromotion.BooleanType.AND
          BooleanType.OR -> QuickPromotion.BooleanType.OR
          BooleanType.NOR -> QuickPromotion.BooleanType.NOR
          BooleanType.UNKNOWN -> QuickPromotion.BooleanType.UNKNOWN
        }

    private fun convertQuickPromotionAction(action: QuickPromotionAction): QuickPromotion.Action =
        QuickPromotion.Action(
            action.title(),
            action.url(),
            action.limit(),
            action.dismissPromotion())

    /**
     * Absent primary, secondary or dismiss actions stay null in the result.
     */
    private fun convertQuickPromotionCreative(
        creative: QuickPromotionCreative
    ): QuickPromotion.Creative =
        QuickPromotion.Creative(
            creative.title(),
            creative.content(),
            creative.primaryAction()?.let(QuickPromotionProvider::convertQuickPromotionAction),
            creative.secondaryAction()?.let(QuickPromotionProvider::convertQuickPromotionAction),
            creative.dismissAction()?.let(QuickPromotionProvider::convertQuickPromotionAction))

    /**
     * Arguments are positional, so their order has to match the QuickPromotion constructor's
     * parameter order exactly.
     */
    internal fun convertQuickPromotionModel(
        quickPromotion: OCQuickPromotionAdapter
    ): QuickPromotion =
        QuickPromotion(
            quickPromotion.promotionId(),
            quickPromotion.triggers(),
            quickPromotion.isServerForcePass,
            quickPromotion.startTimeEpochSeconds(),
            quickPromotion.endTimeEpochSeconds(),
            quickPromotion.clientTtlSeconds(),
            quickPromotion.isUncancelable,
            quickPromotion.isBypassSurfaceDelay,
            quickPromotion.isExposureHoldout,
            quickPromotion.maxImpressions(),
            quickPromotion.primaryCreative()
                ?.let(QuickPromotionProvider::convertQuickPromotionCreative),
            quickPromotion.booleanFilter()
                ?.let(QuickPromotionProvider::convertQuickPromotionBooleanFilter),
            quickPromotion.hasNativeTemplate(),
            quickPromotion.hasBloks(),
            quickPromotion.skipsContentValidation(),
            quickPromotion.priority(),
            quickPromotion.instanceLogData(),
            quickPromotion.templateName(),
            quickPromotion.eligibilityDurationAfterImpressionMs(),
            quickPromotion.clientSideDryRun())
  }

  /**
   * One interceptor instance is reused by every chooseBestPromotion call made in signalTrigger.
   */
  private val apiInterceptor = APIInterceptor(context, false, "OculusSystemUX")
  /**
   * authToken and authTokenFetchFinished are written by the init coroutine and read by
   * blockUntilAuthTokenFetchFinished; a null token after the fetch means no account or no token
   * was obtained.
   */
  private var authToken: String? = null
  private var authTokenFetchFinished = false
  /**
   * SupervisorJob keeps one failed launched coroutine from cancelling the scope or the other
   * coroutines running in it.
   */
  private val callbackScope = CoroutineScope(SupervisorJob())
  private val viewHelper: QpOculusViewHelper by
      ApplicationScope.get(
          UL.id._UL__ULSEP_com_lorletix_quickpromotion_oculus_QpOculusViewHelper_ULSEP_BINDING_ID)

  private val authTokenLock = ReentrantLock()
  /**
   * Signalled once by the init coroutine when the token fetch ends.
   */
  private val authTokenCondition = authTokenLock.newCondition()

  // Waits until the token fetch started in init has completed, successfully or not.
  private fun blockUntilAuthTokenFetchFinished(): String? {
    authTokenLock.withLock {
      // The loop covers spurious wakeups and also returns at once for callers arriving after
      // signalAll has already run.
      while (!authTokenFetchFinished) {
        authTokenCondition.await()
      }
      return authToken
    }
  }

  /**
   * One client registration: the binder watched for death and the callback to invoke.
   */
  private data class QPSurfaceSubscriber(
      val deathListener: IBinder,
      val callback: IQuickPromotionProviderCallback
  )

  private inner class DeathRecipient(
      val surfaceId: Int,
      val deathListener: IBinder,
      val callback: IQuickPromotionProviderCallback
  ) : IBinder.DeathRecipient {
    /**
     * Unlinks first so this recipient is not kept, then drops every subscriber entry with the same
     * callback; the lock is needed because this can run alongside binder calls touching the same
     * list.
     */
    override fun binderDied() {
      deathListener.unlinkToDeath(this, 0)
      activeSurfacesLock.withLock {
        activeSurfaces[surfaceId]?.subscribers?.removeAll { it.callback == callback }
      }
    }
  }

  private class ActiveQPSurface(val surfaceId: Int, val surface: QPSurface) {
    val subscribers = mutableListOf<QPSurfaceSubscriber>()

    /**
     * Equality and hash use only surfaceId, so two wrappers for the same id compare equal whatever
     * their subscribers.
     */
    override fun equals(other: Any?): Boolean =
        when {
          other is ActiveQPSurface -> other.surfaceId == surfaceId
          else -> false
        }

    override fun hashCode(): Int = surfaceId.hashCode()
  }

  /**
   * An entry is created by the first subscribe for an id and removed when unsubscribe empties its
   * list.
   */
  private val activeSurfaces = mutableMapOf<Int, ActiveQPSurface>()
  private val activeSurfacesLock = ReentrantLock()

  init {
    // The fetch runs off the constructing thread; all exceptions are caught so the finished flag
    // is still set and waiters wake.
    callbackScope.launch {
      try {
        val accountManager = HzAccountManager.getInstance(context)
        val metaAccount = accountManager.getDefaultAccountBlocking("com.lorletix")
        if (metaAccount != null) {
          authToken = accountManager.getTokenBlocking(metaAccount, "", null, null)
          if (authToken == null) {
            Log.e(TAG, "Failed to fetch auth token.")
          }
        } else {
          Log.e(TAG, "No meta account found.")
        }
      } catch (e: Exception) {
        Log.e(TAG, "Failed to fetch auth token.", e)
      }
      // Set before signalling so woken waiters see it and leave their wait loop.
      authTokenFetchFinished = true
      authTokenLock.withLock { authTokenCondition.signalAll() }
    }
  }

  internal fun markPromotionShown(surfaceId: Int, promotion: QuickPromotion, trigger: String) {
    viewHelper.logImpression(
        surfaceId,
        promotion.promotionId,
        trigger,
        promotion.instanceLogData,
    )
  }

  override fun markPromotionAction(
      surfaceId: Int,
      promotion: QuickPromotion,
      trigger: String,
      type: QuickPromotionActionType
  ) {
    if (!hasPermission()) {
      return
    }
    viewHelper.logAction(
        surfaceId,
        promotion.promotionId,
        trigger,
        type.oculusAction,
        when (type) {
          QuickPromotionActionType.PRIMARY -> QPActionEventEnum.ACTION_PRIMARY
          QuickPromotionActionType.SECONDARY -> QPActionEventEnum.ACTION_SECONDARY
          QuickPromotionActionType.DISMISS -> QPActionEventEnum.ACTION_BUTTON_DISMISS
        },
        promotion.instanceLogData,
    )
  }

  override fun signalTrigger(trigger: String) {
    if (!hasPermission()) {
      return
    }
    // Blocks the calling binder thread until the fetch completes; after that it returns the cached
    // result without waiting.
    val token = blockUntilAuthTokenFetchFinished()
    if (token == null) {
      Log.e(TAG, "Unable to signal trigger due to missing auth token.")
      return
    }
    // Selection and client callbacks run in the coroutine, so the binder call returns without
    // waiting for them.
    callbackScope.launch {
      // The map is copied under the lock so that client callbacks run without holding it. The copy
      // is shallow: each subscriber list is still the live one, so it is copied under the lock too.
      val activeSurfacesCopy: Map<Int, ActiveQPSurface> =
          activeSurfacesLock.withLock { activeSurfaces.toMap() }
      for ((surfaceId, activeSurface) in activeSurfacesCopy) {
        // A failure on one surface is logged and treated as no promotion, so later surfaces are
        // still tried.
        val promotionAdapter =
            try {
              activeSurface.surface.chooseBestPromotion(
                  trigger,
                  token,
                  apiInterceptor,
              )
            } catch (e: Exception) {
              Log.e(TAG, "Exception thrown in chooseBestPromotion", e)
              null
            }
        if (promotionAdapter != null) {
          // Offer the promotion to each subscriber until one of them takes it.
          for (subscriber in activeSurfacesLock.withLock { activeSurface.subscribers.toList() }) {
            // Converted anew for each subscriber, so each callback receives its own object.
            val promotion = convertQuickPromotionModel(promotionAdapter)
            val triggerResult =
                try {
                  subscriber.callback.onTrigger(surfaceId, trigger, promotion)
                } catch (e: Exception) {
                  Log.e(TAG, "Exception thrown by client in onTrigger", e)
                  // A throwing client is skipped and the promotion is offered to the next
                  // subscriber.
                  continue
                }
            // Example: subscribers A and B; A returns REJECTED, then B returns DISPLAYED, so the
            // impression is logged for B's surface and the whole coroutine ends, leaving later
            // surfaces unasked for this trigger.
            when (triggerResult) {
              QuickPromotionTriggerResult.DISPLAYED,
              QuickPromotionTriggerResult.HELD_OUT_FROM_DISPLAY -> {
                markPromotionShown(surfaceId, promotion, trigger)
                return@launch
              }
              QuickPromotionTriggerResult.SURFACE_UNAVAILABLE,
              QuickPromotionTriggerResult.REJECTED -> continue
            }
          }
        }
      }
    }
  }

  override fun subscribeToSurface(
      surfaceId: Int,
      deathListener: IBinder,
      callback: IQuickPromotionProviderCallback
  ) {
    if (!hasPermission()) {
      return
    }
    activeSurfacesLock.withLock {
      // The first subscriber for an id creates and enables the QPSurface, and later subscribers
      // reuse it.
      val surface =
          activeSurfaces[surfaceId]
              ?: ActiveQPSurface(surfaceId, QPSurface(surfaceId)).also {
                it.surface.enableSurface()
                activeSurfaces[surfaceId] = it
              }
      // Subscribing the same callback twice adds two entries; unsubscribe and death handling
      // remove all entries matching the callback.
      surface.subscribers.add(QPSurfaceSubscriber(deathListener, callback))
      deathListener.linkToDeath(DeathRecipient(surfaceId, deathListener, callback), 0)
    }
  }

  override fun unsubscribeFromSurface(surfaceId: Int, callback: IQuickPromotionProviderCallback) {
    if (!hasPermission()) {
      return
    }
    activeSurfacesLock.withLock {
      // An unknown surface id is ignored; emptying the list disables the surface and drops it, so
      // the next subscribe builds a fresh QPSurface.
      activeSurfaces[surfaceId]?.let { surface ->
        surface.subscribers.removeAll { it.callback == callback }
        if (surface.subscribers.isEmpty()) {
          surface.surface.disable()
          activeSurfaces.remove(surfaceId)
        }
      }
    }
  }
}
