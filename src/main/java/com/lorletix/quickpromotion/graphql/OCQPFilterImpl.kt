/*
 * Reads one filter's fields from JSON. Its value and each extra datum are parameter wrappers that
 * OCContextualFilterAdapter renders to text, with the extra data keyed by name.
 */
package com.lorletix.quickpromotion.graphql

import com.crossapp.graphql.oculus.enums.GraphQLQuickPromotionUnknownFilterAction
import com.facebook.graphql.minimal.model.MinimalFragmentModel
import com.google.common.collect.ImmutableList
import org.json.JSONObject

/** One contextual filter: its type, its value and extra data as template parameters. */
class OCQPFilterImpl(`object`: JSONObject) : MinimalFragmentModel(`object`), OCQPFilter {

    override fun getExtraDatas(): ImmutableList<out OCQPFilter.ExtraDatas> =
        getTreeList("extra_datas", ExtraDatas::class.java)

    override fun getFilterType(): String? = getNullableString("filter_type")

    /**
     * A Boolean cannot signal absence, so pair it with hasPassesIfNotSupported.
     */
    override fun getPassesIfNotSupported(): Boolean = getBoolean("passes_if_not_supported")

    override fun getUnknownAction(): GraphQLQuickPromotionUnknownFilterAction? =
        getNullableEnum("unknown_action", GraphQLQuickPromotionUnknownFilterAction.UNSET_OR_UNRECOGNIZED_ENUM_VALUE)

    override fun getValue(): OCQPFilter.Value? = getNullableTree("value", Value::class.java)

    override fun hasPassesIfNotSupported(): Boolean = hasFieldValue("passes_if_not_supported")

    /**
     * Holds both a name and a parameter view over the same JSON. OCContextualFilterAdapter drops
     * any entry whose name is null.
     */
    class ExtraDatas(`object`: JSONObject) : MinimalFragmentModel(`object`), OCQPFilter.ExtraDatas {
        override fun asOCQPParameter(): OCQPParameter = OCQPParameterImpl(mRawModel)

        override fun getName(): String? = getNullableString("name")
    }

    /**
     * Each call builds a new OCQPParameterImpl, so nothing is cached.
     */
    class Value(`object`: JSONObject) : MinimalFragmentModel(`object`), OCQPFilter.Value {
        override fun asOCQPParameter(): OCQPParameter = OCQPParameterImpl(mRawModel)
    }
}
