/*
 * Reads one quick promotion action from JSON: title, URL, limit and dismiss flag.
 */
package com.lorletix.quickpromotion.graphql

import com.facebook.graphql.minimal.model.MinimalFragmentModel
import org.json.JSONObject

class OCQPActionImpl(`object`: JSONObject) : MinimalFragmentModel(`object`), OCQPAction {

    override fun getDismissPromotion(): Boolean = getBoolean("dismiss_promotion")

    override fun getLimit(): Int = getInt("limit")

    override fun getTitleText(): String? = getNullableString("title_text")

    override fun getUrl(): String? = getNullableString("url")

    /**
     * Both getters return non-null primitives, so these checks tell whether the field exists.
     */
    override fun hasDismissPromotion(): Boolean = hasFieldValue("dismiss_promotion")

    override fun hasLimit(): Boolean = hasFieldValue("limit")
}
