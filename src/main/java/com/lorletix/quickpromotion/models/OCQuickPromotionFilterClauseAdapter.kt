/*
 * Wraps a GraphQL filter clause as the SDK's QuickPromotionFilterClause, turning its filters into
 * contextual-filter adapters and its clause type into a BooleanType. Sub-clauses come from a
 * caller-supplied function, so a nested clause tree is built only when it is read.
 */
package com.lorletix.quickpromotion.models

import com.crossapp.graphql.oculus.enums.GraphQLQuickPromotionFilterClauseType
import com.facebook.quickpromotion.sdk.models.BooleanType
import com.facebook.quickpromotion.sdk.models.QuickPromotionContextualFilter
import com.facebook.quickpromotion.sdk.models.QuickPromotionFilterClause
import com.lorletix.quickpromotion.graphql.OCQPFilterClause

class OCQuickPromotionFilterClauseAdapter(
    private val filterClause: OCQPFilterClause,
    lazySubClauses: () -> List<QuickPromotionFilterClause>
) : QuickPromotionFilterClause {
  /**
   * Built on the first call to filters() and then cached, so every later call returns the same
   * mutable list and caller edits to it persist.
   */
  private val filterList: MutableList<QuickPromotionContextualFilter> by lazy {
    filterClause.filters.map { OCContextualFilterAdapter(it.asOCQPFilter()) }.toMutableList()
  }

  private val subClauseList: MutableList<QuickPromotionFilterClause> by lazy {
    lazySubClauses().toMutableList()
  }

  override fun clauses(): MutableList<QuickPromotionFilterClause> {
    return subClauseList
  }

  override fun filters(): MutableList<QuickPromotionContextualFilter> {
    return filterList
  }

  override fun type(): BooleanType? {
    // A null clause type and the unset or unrecognized value both yield null.
    return filterClause.clauseType?.let {
      when (it) {
        GraphQLQuickPromotionFilterClauseType.AND -> BooleanType.AND
        GraphQLQuickPromotionFilterClauseType.OR -> BooleanType.OR
        GraphQLQuickPromotionFilterClauseType.NOR -> BooleanType.NOR
        GraphQLQuickPromotionFilterClauseType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE -> null
      }
    }
  }
}
