/*
 * Reads one edge of the surface query from its JSON: priority, client TTL, holdout flag, time
 * range, and a node that views the same JSON as a full promotion. Primitive fields come with has
 * methods, so a missing field can be told apart from zero or false.
 */
package com.lorletix.quickpromotion.graphql

import com.facebook.graphql.minimal.model.MinimalFragmentModel
import org.json.JSONObject

/** One eligible promotion of a surface: its ranking, time range and the promotion node. */
class OCGraphQLQuickPromotionEdgeImpl(`object`: JSONObject) : MinimalFragmentModel(`object`), OCGraphQLQuickPromotionEdge {

    override fun getClientTtlSeconds(): Int = getInt("client_ttl_seconds")

    override fun getNode(): OCGraphQLQuickPromotionEdge.Node? = getNullableTree("node", Node::class.java)

    /**
     * An Int cannot signal a missing field, so check hasPriority before ranking by this value.
     */
    override fun getPriority(): Int = getInt("priority")

    override fun getTimeRange(): OCGraphQLQuickPromotionEdge.TimeRange? =
        getNullableTree("time_range", TimeRange::class.java)

    override fun hasClientTtlSeconds(): Boolean = hasFieldValue("client_ttl_seconds")

    override fun hasIsHoldout(): Boolean = hasFieldValue("is_holdout")

    override fun hasPriority(): Boolean = hasFieldValue("priority")

    override fun isHoldout(): Boolean = getBoolean("is_holdout")

    class Node(`object`: JSONObject) : MinimalFragmentModel(`object`), OCGraphQLQuickPromotionEdge.Node {
        // Each call wraps this node's raw model in a new OCQuickPromotionImpl, so no view is
        // cached.
        override fun asOCQuickPromotion(): OCQuickPromotion = OCQuickPromotionImpl(mRawModel)
    }

    /** Start and end in epoch seconds. */
    class TimeRange(`object`: JSONObject) : MinimalFragmentModel(`object`), OCGraphQLQuickPromotionEdge.TimeRange {
        override fun getEnd(): Long = getLong("end")

        override fun getStart(): Long = getLong("start")

        override fun hasEnd(): Boolean = hasFieldValue("end")

        override fun hasStart(): Boolean = hasFieldValue("start")
    }
}
