/*
 * Adapts one OCQPFilter to the SDK's contextual filter interface, turning typed template
 * parameters into strings through parameterValue. extraData skips entries with no name, and when
 * two entries share a name the later one wins, since toMap keeps the last pair.
 */
package com.lorletix.quickpromotion.models

import com.facebook.quickpromotion.sdk.models.ContextualFilterType
import com.facebook.quickpromotion.sdk.models.QuickPromotionContextualFilter
import com.lorletix.quickpromotion.graphql.OCQPFilter
import com.lorletix.quickpromotion.graphql.OCQPParameter

/** One contextual filter of a promotion, as the SDK's eligibility checks read it. */
class OCContextualFilterAdapter(private val filter: OCQPFilter) : QuickPromotionContextualFilter {

  /**
   * Null when the filter has no value object, when its parameter view is null, or when no variant
   * yields text.
   */
  override fun value(): String? = filter.value?.asOCQPParameter()?.let(::parameterValue)

  override fun filterType(): ContextualFilterType =
      OCQuickPromotionContextualFilterType.fromName(filter.filterType)

  /** Each extra datum by name, its value in text form ("" when it has none). */
  override fun extraData(): Map<String, String> =
      filter.extraDatas.orEmpty()
          .mapNotNull { extra ->
            extra.name?.let { name -> name to (extra.asOCQPParameter()?.let(::parameterValue) ?: "") }
          }
          .toMap()

  override fun passIfNotSupported(): Boolean = filter.passesIfNotSupported

  /**
   * For example, a float parameter with hasFloatValue true and value 0.5 renders as "0.5", while a
   * parameter holding only an unset boolean renders as null. JvmStatic lets Java call it on the
   * class.
   */
  companion object {
    /** The value of a template parameter in text form, whatever its type; null when unset. */
    @JvmStatic
    fun parameterValue(parameter: OCQPParameter): String? =
        parameter.asInlineQPStringTemplateParameter()?.stringValue
            ?: parameter.asInlineQPStringEnumTemplateParameter()?.stringValue
            ?: parameter.asInlineQPURITemplateParameter()?.uriValue
            ?: parameter.asInlineQPColorTemplateParameter()?.colorValue
            ?: parameter.asInlineQPIntTemplateParameter()?.takeIf { it.hasIntValue() }?.intValue?.toString()
            ?: parameter.asInlineQPFloatTemplateParameter()?.takeIf { it.hasFloatValue() }?.floatValue?.toString()
            ?: parameter.asInlineQPBooleanTemplateParameter()?.takeIf { it.hasBoolValue() }?.boolValue?.toString()
  }
}
