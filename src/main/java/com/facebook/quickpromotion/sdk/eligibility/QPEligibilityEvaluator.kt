/*
 * Runs each eligibility validator in list order against one promotion. It returns the first result
 * that fails or asks to stop, or success when every validator passes. A validator with a waterfall
 * step name gets start, failure or end marks in the reliability logger.
 */
package com.facebook.quickpromotion.sdk.eligibility

import com.facebook.quickpromotion.qpl.QpSdkReliabilityQpl
import com.facebook.quickpromotion.sdk.models.QuickPromotion

class QPEligibilityEvaluator<TriggerType, QPType : QuickPromotion<TriggerType>, TExtensions>(
  private val validators: List<EligibilityRuleValidator<TriggerType, QPType, TExtensions>>
) {
  private val qpl: QpSdkReliabilityQpl = QpSdkReliabilityQpl()

  fun evaluate(context: QPEligibilityContext<*, *, *>, promotion: QuickPromotion<*>): QPEligibilityResult {
    var currentStep: String? = null
    try {
      for (validator in validators) {
        currentStep = validator.waterfallStep()
        currentStep?.let { qpl.markEligibilityWaterfallStepStart(it, promotion.promotionId()) }
        val eligibility = validator.apply(context, promotion)
        if (!eligibility.isSuccess) {
          currentStep?.let { qpl.markEligibilityWaterfallStepFailure(it, promotion.promotionId()) }
          return eligibility
        }
        // A stop-evaluation result ends the run early, and this step gets no end mark.
        if (eligibility.isStopEvaluation) {
          return eligibility
        }
        currentStep?.let { qpl.markEligibilityWaterfallStepEnd(it, promotion.promotionId()) }
      }
    } catch (e: Exception) {
      // An exception from a validator or the logger becomes a non-success result built from its
      // message and the exception, instead of propagating.
      return QPEligibilityResult(null, null, null, e.message, e, false, false, false)
    }
    return QPEligibilityResult.success()
  }
}
