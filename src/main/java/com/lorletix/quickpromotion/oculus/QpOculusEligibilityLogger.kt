/*
 * Sends quick promotion telemetry for one surface down two paths: a QP-style event (qp_exposure,
 * qp_impression or qp_action) and a generic oc_quick_promotion_client_events event, where the
 * action_name extra tells the cases apart. Each public log method calls its QP helper first and
 * then its client-event helper, so one call produces two events on the same lazily built logger.
 * The companion helpers receive the instance explicitly and read its private logger and surfaceId.
 * Exposure paths take the surface from the constructor, while impression and action paths use the
 * surfaceId passed in.
 */
package com.lorletix.quickpromotion.oculus

import android.content.Context

import com.facebook.quickpromotion.sdk.eligibility.logging.EligibilityWaterfallExtraDataSource
import com.facebook.quickpromotion.sdk.models.QuickPromotion
import com.lorletix.quickpromotion.models.OCQuickPromotionAdapter

import dorvonex.com.oculus.os.telemetry.AnalyticsEvent
import dorvonex.com.oculus.os.telemetry.CoresdkAnalyticsEvent
import dorvonex.com.oculus.os.telemetry.CoresdkUnifiedTelemetryLogger
import dorvonex.com.oculus.os.telemetry.OssdkAnalyticsEvent
import dorvonex.com.oculus.os.telemetry.OssdkUnifiedTelemetryLogger
import dorvonex.com.oculus.os.telemetry.UnifiedTelemetryLogger

/**
 * Logs quick promotion events to unified telemetry, both as QP events and as Oculus client events.
 */
class QpOculusEligibilityLogger(
    private val context: Context,
    private val surfaceId: Int,
) {
  companion object {
    const val TAG = "QpOculusEligibilityLogger"

    const val KEY_SURFACE_ID = "surface_id"
    const val KEY_PROMOTION_ID = "promotion_id"
    const val KEY_LOGGING_TRACE = "logging_trace"
    const val KEY_ACTION_NAME = "action_name"
    const val KEY_TRIGGER = "trigger"

    const val CONFIG_EVENT_NAME = "oc_quick_promotion_client_events"

    fun newInstance(eventName: String): AnalyticsEvent =
        newInstanceInternal(eventName)

    /**
     * The same shouldUseCoreSdkTelemetry check also picks the logger class in the lazy logger
     * below, so events built here match that logger's telemetry SDK.
     */
    fun newInstanceInternal(eventName: String): AnalyticsEvent {
      return if (UnifiedTelemetryLogger.shouldUseCoreSdkTelemetry()) {
        CoresdkAnalyticsEvent(eventName)
      } else {
        OssdkAnalyticsEvent(eventName)
      }
    }


    /**
     * Takes the surface from the logger's constructor value and the trace from the wrapped
     * promotion's loggingData; if that is null or empty, reportEventToOculus drops the
     * logging_trace key.
     */
    private fun logExposureToOculus(logger: QpOculusEligibilityLogger, promotion: OCQuickPromotionAdapter) {
      val promotionId = promotion.promotionId()
      val surfaceId = logger.surfaceId.toString()
      val loggingData = promotion.graphlPromotion.promotion.loggingData
      logger.reportEventToOculus(
          KEY_ACTION_NAME to "exposure",
          KEY_PROMOTION_ID to promotionId,
          KEY_SURFACE_ID to surfaceId,
          KEY_LOGGING_TRACE to loggingData)
    }

    private fun logImpressionToOculus(
        logger: QpOculusEligibilityLogger,
        promotionId: String,
        surfaceId: Int,
        trigger: String,
        logData: String
    ) {
      logger.reportEventToOculus(
          KEY_ACTION_NAME to "impression",
          KEY_PROMOTION_ID to promotionId,
          KEY_SURFACE_ID to surfaceId.toString(),
          KEY_TRIGGER to trigger,
          KEY_LOGGING_TRACE to logData)
    }

    private fun logImpressionToQp(
        promotionId: String,
        surfaceId: Int,
        extraData: String,
        logger: QpOculusEligibilityLogger) {

      // setExtra takes the value first and the key second, so these lines store promotionId under
      // promotion_id and the Int surfaceId under context_surface_id.
      val event = newInstance("qp_impression")
      event.setExtra(promotionId, "promotion_id")
      event.setExtra(surfaceId, "context_surface_id")
      event.setExtra(extraData, "plain_instance_log_data")
      logger.logger.reportEvent(event)
    }

    private fun logPromotionActionToOculus(
      logger: QpOculusEligibilityLogger,
      actionType: String,
      promotionId: String,
      surfaceId: Int,
      trigger: String,
      logData: String
    ) {
      logger.reportEventToOculus(
        KEY_ACTION_NAME to actionType,
        KEY_PROMOTION_ID to promotionId,
        KEY_SURFACE_ID to surfaceId.toString(),
        KEY_TRIGGER to trigger,
        KEY_LOGGING_TRACE to logData)
    }

    private fun logPromotionActionToQp(
        promotionId: String,
        surfaceId: Int,
        action: String,
        extraData: String,
        logger: QpOculusEligibilityLogger) {
      val event = newInstance("qp_action")
      event.setExtra(promotionId, "promotion_id")
      event.setExtra(surfaceId, "context_surface_id")
      event.setExtra(action, "action_type")
      event.setExtra(extraData, "plain_instance_log_data")
      logger.logger.reportEvent(event)
    }



  }

  /**
   * Built on the first reportEvent call rather than at construction; the OS SDK branch wraps the
   * instance returned by com.lorletix.os.UnifiedTelemetryLogger.getInstance(context).
   */
  private val logger: UnifiedTelemetryLogger by lazy {
    if (UnifiedTelemetryLogger.shouldUseCoreSdkTelemetry()) {
      CoresdkUnifiedTelemetryLogger(context)
    } else {
      val impl = OssdkUnifiedTelemetryLogger(com.lorletix.os.UnifiedTelemetryLogger.getInstance(context))
      impl
    }
  }

  fun logExposure(promotion: OCQuickPromotionAdapter) {
    logExposureToQp(promotion)
    logExposureToOculus(this, promotion)
  }

  /**
   * Casts the SDK type to the adapter, so any QuickPromotion that is not an
   * OCQuickPromotionAdapter throws ClassCastException before either event is sent.
   */
  fun logExposure(promotion: QuickPromotion<*>) {
    logExposure(promotion as OCQuickPromotionAdapter)
  }

  private fun logExposureToQp(promotion: OCQuickPromotionAdapter) {
    // Only the promotion ID goes into the QP exposure event; the surface and logging trace appear
    // only in the client event.
    val event = newInstance( "qp_exposure")
    event.setExtra(promotion.promotionId(), "promotion_id")
    logger.reportEvent(event)
  }

  /**
   * Holdout exposures share the ordinary qp_exposure QP event; only the client event's
   * action_name, holdout_exposure, marks them as holdout.
   */
  fun logHoldoutExposure(promotion: OCQuickPromotionAdapter) {
    logExposureToQp(promotion)
    logHoldoutExposureToOculus(this, promotion)
  }

  fun logHoldoutExposure(promotion: QuickPromotion<*>?) {
    logHoldoutExposure(promotion as OCQuickPromotionAdapter)
  }

  private fun logHoldoutExposureToOculus(logger: QpOculusEligibilityLogger, promotion: OCQuickPromotionAdapter) {
    val promotionId = promotion.promotionId()
    val surfaceId = logger.surfaceId.toString()
    val loggingData = promotion.graphlPromotion.promotion.loggingData
    logger.reportEventToOculus(
      KEY_ACTION_NAME to "holdout_exposure",
      KEY_PROMOTION_ID to promotionId,
      KEY_SURFACE_ID to surfaceId,
      KEY_LOGGING_TRACE to loggingData)
  }

  /**
   * Uses the surfaceId argument, not the constructor's, for both events; logData becomes
   * plain_instance_log_data in the QP event and logging_trace in the client event, and trigger
   * reaches only the client event.
   */
  fun logImpression(promotionId: String,
                    surfaceId: Int,
                    trigger: String,
                    logData: String) {

    logImpressionToQp(promotionId, surfaceId, logData, this)
    logImpressionToOculus(this, promotionId, surfaceId, trigger, logData)
  }

  /**
   * actionType is stored as action_type in qp_action and as action_name in the client event, so a
   * call with "click" yields action_name=click where exposures carry "exposure".
   */
  fun logPromotionAction(actionType: String,
                         promotionId: String,
                         surfaceId: Int,
                         trigger: String,
                         logData: String) {

    logPromotionActionToQp(promotionId, surfaceId, actionType, logData, this)
    logPromotionActionToOculus(this,
        actionType,
        promotionId,
        surfaceId,
        trigger,
        logData
    )

  }

  // Waterfall results are not reported by this logger.
  fun logWaterfallForQP(
      promotion: QuickPromotion<*>,
      surfaceId: String,
      isCriteriaPassing: Boolean,
      source: EligibilityWaterfallExtraDataSource?,
      waterfallString: String?) {
  }

  fun logWaterfallForQP(
      promotionId: String?,
      surfaceId: String?,
      isCriteriaPassing: Boolean,
      source: EligibilityWaterfallExtraDataSource?,
      waterfallString: String?) {
  }

  fun logWaterfallClashManagementResult(promotionId: String?,
      shouldBeBlockCLashes: Boolean) {
  }

  /**
   * Skips any pair whose value is null or empty, so a promotion with no loggingData yields an
   * event with only action_name, promotion_id and surface_id; the event is still sent even if
   * every value is dropped.
   */
  private fun reportEventToOculus(vararg pairs: Pair<String, String?>) {
    val event = newInstance(CONFIG_EVENT_NAME)
    pairs.forEach {
      val key = it.first
      val value = it.second
      if (!value.isNullOrEmpty()) {
        event.setExtra(value, key)
      }
    }
    logger.reportEvent(event)
  }
}
