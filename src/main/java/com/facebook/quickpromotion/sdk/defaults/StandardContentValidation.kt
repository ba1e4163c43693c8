/*
 * Lists what a promotion's primary creative lacks, with each check waived by the surface's rule
 * for that part.
 */
package com.facebook.quickpromotion.sdk.defaults

import com.facebook.quickpromotion.sdk.models.QuickPromotion
import com.lorletix.quickpromotion.eligibility.OcQpContentValidation

/**
 * The content a shown promotion needs: a primary creative with a title, a text and a primary
 * action, each unless the surface's rules in [validation] make it optional.
 */
class StandardContentValidation(private val validation: OcQpContentValidation) {
  /** The missing parts, by name; empty when the content is complete. */
  fun contentErrors(promotion: QuickPromotion<*>): Set<String> {
    // Without a primary creative nothing else is checked, and the set holds only that name.
    val creative = promotion.primaryCreative() ?: return setOf("primary_creative")
    val errors = LinkedHashSet<String>()
    // isNullOrEmpty counts null and "" as missing, but a blank " " title counts as present.
    if (creative.title().isNullOrEmpty() && !validation.isTemplateWithOptionalTitle(promotion)) {
      errors.add("title")
    }
    if (creative.content().isNullOrEmpty() && !validation.isPrimaryTextNotRequired(promotion)) {
      errors.add("content")
    }
    if (creative.primaryAction() == null && !validation.isButtonless(promotion)) {
      errors.add("primary_action")
    }
    return errors
  }
}
