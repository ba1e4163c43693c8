/*
 * Reads a clause's type and filter list from JSON. Nested levels of the tree are reached through
 * OCQuickPromotion.ContextualFilters, not from this class.
 */
package com.lorletix.quickpromotion.graphql

import com.crossapp.graphql.oculus.enums.GraphQLQuickPromotionFilterClauseType
import com.facebook.graphql.minimal.model.MinimalFragmentModel
import com.google.common.collect.ImmutableList
import org.json.JSONObject

/** One clause of a contextual filter tree: how it combines, and its filters. */
class OCQPFilterClauseImpl(`object`: JSONObject) : MinimalFragmentModel(`object`), OCQPFilterClause {

    override fun getClauseType(): GraphQLQuickPromotionFilterClauseType? =
        getNullableEnum("clause_type", GraphQLQuickPromotionFilterClauseType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE)

    override fun getFilters(): ImmutableList<out OCQPFilterClause.Filters> =
        getTreeList("filters", Filters::class.java)

    class Filters(`object`: JSONObject) : MinimalFragmentModel(`object`), OCQPFilterClause.Filters {
        // Each call builds a new OCQPFilterImpl over this entry's raw model, which
        // OCContextualFilterAdapter can then wrap as one SDK filter.
        override fun asOCQPFilter(): OCQPFilter = OCQPFilterImpl(mRawModel)
    }
}
