/*
 * Picks the one promotion that a surface should show for a trigger. chooseBestPromotion fetches
 * the surface's promotions and keeps those that list the trigger. It then builds an eligibility
 * context from the user session and the fetch time, runs each promotion through isEligible, and
 * returns the highest-priority survivor unless that one is a holdout. Every step is recorded on
 * one reliability marker, which the finally block always ends, while the logger records exposures
 * and each promotion's waterfall result. The surface answers only between enableSurface and
 * disable, and the volatile flag makes a change made on another thread visible to the next call.
 */
package com.lorletix.quickpromotion.oculus

import com.facebook.kinject.ApplicationScope
import com.facebook.quickpromotion.qpl.QpSdkReliabilityQpl
import com.facebook.quickpromotion.sdk.eligibility.EligibilityRuleValidator
import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityContext
import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityEvaluator
import com.facebook.quickpromotion.sdk.eligibility.validators.ContentValidationEligibilityValidator
import com.facebook.quickpromotion.sdk.eligibility.validators.ContextualFilterEligibilityValidator
import com.facebook.quickpromotion.sdk.eligibility.validators.DelayEligibilityValidator
import com.facebook.quickpromotion.sdk.eligibility.validators.EnabledTimeEligibilityValidator
import com.facebook.quickpromotion.sdk.eligibility.validators.MaxImpressionsEligibilityValidator
import com.facebook.quickpromotion.sdk.eligibility.validators.QPActionLimitRuleValidator
import com.facebook.quickpromotion.sdk.eligibility.validators.QPClientTTLRuleValidator
import com.facebook.ultralight.UL
import com.lorletix.quickpromotion.eligibility.OcQpEligibilityContextProvider
import com.lorletix.quickpromotion.models.OCQuickPromotionAdapter
import com.lorletix.quickpromotion.session.OcQpUserSessionProvider
import com.meta.common.appcontext.AppContext
import okhttp3.Interceptor

/**
 * One surface's promotions: for a trigger, fetches the surface's promotions and chooses the
 * highest-priority one that is eligible for the current user.
 */
class QPSurface(private val surfaceId: Int) {
  /**
   * These three delegates resolve their objects from the application scope by binding id.
   */
  private val fetcher: QpBySurfaceGraphQLFetcher by
      ApplicationScope.get(UL.id._UL__ULSEP_com_lorletix_quickpromotion_oculus_QpBySurfaceGraphQLFetcher_ULSEP_BINDING_ID)

  private val eligibilityContextProvider: OcQpEligibilityContextProvider by
      ApplicationScope.get(UL.id._UL__ULSEP_com_lorletix_quickpromotion_eligibility_OcQpEligibilityContextProvider_ULSEP_BINDING_ID)

  private val userSessionProvider: OcQpUserSessionProvider by
      ApplicationScope.get(UL.id._UL__ULSEP_com_lorletix_quickpromotion_session_OcQpUserSessionProvider_ULSEP_BINDING_ID)

  /**
   * The logger is lazy, so the application is first needed when a log is written; logging before
   * AppContext.application is set throws IllegalStateException.
   */
  private val logger by lazy { QpOculusEligibilityLogger(AppContext.requireApplication(), surfaceId) }

  /** The rules in the order they are checked; the first that fails decides. */
  private val evaluator =
      QPEligibilityEvaluator(
          listOf<EligibilityRuleValidator<String, OCQuickPromotionAdapter, Unit>>(
              EnabledTimeEligibilityValidator(),
              QPClientTTLRuleValidator(),
              MaxImpressionsEligibilityValidator(),
              QPActionLimitRuleValidator(),
              DelayEligibilityValidator { (it as OCQuickPromotionAdapter).eligibilityDurationAfterImpressionMs() },
              ContextualFilterEligibilityValidator(),
              ContentValidationEligibilityValidator()))

  /**
   * A new surface starts disabled and returns null until enableSurface is called.
   */
  @Volatile private var enabled = false

  fun enableSurface() {
    enabled = true
  }

  fun disable() {
    enabled = false
  }

  /**
   * The promotion to show for [trigger], or null when none is eligible, the best one is a holdout,
   * there is no user session or the surface is disabled. A failed fetch throws.
   */
  suspend fun chooseBestPromotion(
      trigger: String,
      token: String,
      interceptor: Interceptor,
  ): OCQuickPromotionAdapter? {
    // This return comes before the marker starts, so a disabled surface records no reliability
    // data.
    if (!enabled) {
      return null
    }
    // Each call starts a new marker. markerEnd in the finally block reports false whenever
    // anything throws before succeeded is set.
    val reliability = QpSdkReliabilityQpl()
    reliability.markerStart()
    var succeeded = false
    try {
      reliability.markChooseBestPromotionPartialSyncApiStart(surfaceId.toString())
      // await suspends until the fetch finishes, and a failed fetch throws out of this function
      // after markerEnd(false). Promotions that do not list this trigger are dropped before any
      // check runs.
      val promotions =
          fetcher.fetch(surfaceId, token, interceptor).await().filter { trigger in it.triggers() }
      // This time is taken after the fetch and passed into the context, and the TTL check counts
      // from it.
      val fetchTimeMs = System.currentTimeMillis()
      reliability.markValidPromotionsToCheckCount(promotions.size)
      // With no session, the call returns null after the fetch. succeeded is still false here, so
      // the marker is ended as failed.
      val session = userSessionProvider.currentUserSession() ?: return null
      val context =
          eligibilityContextProvider.createEligibilityContext(session, surfaceId, trigger, fetchTimeMs, false)
      // Every promotion is evaluated, even after one has passed, so each one gets its own
      // waterfall log entry.
      val eligible = promotions.filter { isEligible(context, it, reliability) }
      reliability.markEligiblePromotionsCount(eligible.size)
      // The first of equal priorities wins.
      val best = eligible.maxByOrNull { it.priority() }
      // For example, with eligible priorities 5, 9 and 9, the first 9 is chosen. If that promotion
      // is a holdout, the result is null; the other 9 is not tried in its place.
      val chosen =
          when {
            best == null -> null
            best.isExposureHoldout() -> {
              logger.logHoldoutExposure(best)
              reliability.markIneligibleWaterfallHoldout(best.promotionId())
              null
            }
            else -> {
              logger.logExposure(best)
              best
            }
          }
      reliability.markChooseBestPromotionPartialSyncApiEnd()
      // Only this path, with no exception and no early return, ends the marker as successful.
      succeeded = true
      return chosen
    } finally {
      reliability.markerEnd(succeeded)
    }
  }

  private fun isEligible(
      context: QPEligibilityContext<String, OCQuickPromotionAdapter, Unit>,
      promotion: OCQuickPromotionAdapter,
      reliability: QpSdkReliabilityQpl,
  ): Boolean {
    val promotionId = promotion.promotionId()
    // A force-passed promotion skips the evaluator entirely and is logged as passing, with no
    // extra data and no failed step.
    if (promotion.isServerForcePass()) {
      reliability.markEligibleWaterfallForcePassed(promotionId)
      logger.logWaterfallForQP(promotion, surfaceId.toString(), true, null, null)
      return true
    }
    val result = evaluator.evaluate(context, promotion)
    if (result.isSuccess) {
      reliability.markEligibleWaterfall(promotionId)
    } else {
      // A failure that carries no snakeFailReason is recorded as "exception".
      reliability.markIneligibleWaterfall(promotionId, result.snakeFailReason ?: "exception")
    }
    // The result is logged whether the promotion passed or not, with the extra data and the failed
    // step that the evaluator reports.
    logger.logWaterfallForQP(promotion, surfaceId.toString(), result.isSuccess, result.extraData, result.failedStep)
    return result.isSuccess
  }
}
