/*
 * This validator step passes when the promotion opts out or when the context's content validation
 * reports no errors; otherwise it fails under content_validation with the errors attached.
 */
package com.facebook.quickpromotion.sdk.eligibility.validators

import com.facebook.quickpromotion.sdk.eligibility.EligibilityRuleValidator
import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityContext
import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityResult
import com.facebook.quickpromotion.sdk.models.QuickPromotion

/** The content must be complete for the surface (the context's content validation). */
class ContentValidationEligibilityValidator<TriggerType, QPType : QuickPromotion<TriggerType>, TExtensions> :
    EligibilityRuleValidator<TriggerType, QPType, TExtensions> {
  override fun waterfallStep(): String = "content_validation"

  override fun apply(context: QPEligibilityContext<*, *, *>, promotion: QuickPromotion<*>): QPEligibilityResult {
    // This is checked first, so contentErrors is never called for a promotion that skips
    // validation.
    if (promotion.skipsContentValidation()) {
      return QPEligibilityResult.success()
    }
    val errors = context.contentValidation.contentErrors(promotion)
    return if (errors.isEmpty()) {
      QPEligibilityResult.success()
    } else {
      // The full error list goes into ErrorsExtraData for the waterfall log; the verdict itself
      // only says invalid_content.
      QPEligibilityResult.failure(waterfallStep(), "invalid_content", ErrorsExtraData(errors))
    }
  }
}
