/*
 * Every verdict the validators return is built by success() or failure(); both set
 * isStopEvaluation and isForcePass to false, so only the full constructor can raise those flags,
 * and neither factory fills message or exception.
 */
package com.facebook.quickpromotion.sdk.eligibility

import com.facebook.quickpromotion.sdk.eligibility.logging.EligibilityWaterfallExtraDataSource

/** The verdict of one validator, or of the whole evaluation. */
class QPEligibilityResult(
    val failedStep: String?,
    val extraData: EligibilityWaterfallExtraDataSource?,
    val snakeFailReason: String?,
    val message: String?,
    val exception: Throwable?,
    val isSuccess: Boolean,
    val isStopEvaluation: Boolean,
    val isForcePass: Boolean,
) {
  companion object {
    fun success(): QPEligibilityResult =
        QPEligibilityResult(null, null, null, null, null, true, false, false)

    /**
     * step is nullable, but the validators always pass their own waterfallStep() here.
     */
    fun failure(
        step: String?,
        snakeFailReason: String,
        extraData: EligibilityWaterfallExtraDataSource? = null,
    ): QPEligibilityResult =
        QPEligibilityResult(step, extraData, snakeFailReason, null, null, false, false, false)
  }
}
