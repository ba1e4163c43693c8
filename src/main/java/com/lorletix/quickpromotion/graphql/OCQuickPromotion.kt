/*
 * Describes one promotion as the surface query returns it: ids and logging strings, triggers,
 * creatives, a template, and a filter tree of fixed depth. Nested holders expose only conversion
 * methods, so each creative, template and clause is read through the shared fragment types.
 */
package com.lorletix.quickpromotion.graphql

import com.google.common.collect.ImmutableList

/**
 * Bypass surface delay, server force pass, uncancelable and max impressions are primitives, each
 * with a has method; check it before trusting the value.
 */
interface OCQuickPromotion {
    val bypassSurfaceDelay: Boolean

    val contextualFilters: ContextualFilters?

    val customRendererType: String?

    val encryptedLoggingData: String?

    val loggingData: String?

    val maxImpressions: Int

    /**
     * A nullable list, where each entry yields a creative through asOCQPCreative, which may itself
     * be null.
     */
    val promotionCreatives: ImmutableList<out PromotionCreatives>?

    val promotionId: String?

    val promotionTemplate: PromotionTemplate?

    val triggers: ImmutableList<String>?

    fun hasBypassSurfaceDelay(): Boolean

    fun hasIsServerForcePass(): Boolean

    fun hasIsUncancelable(): Boolean

    fun hasMaxImpressions(): Boolean

    val isServerForcePass: Boolean

    val isUncancelable: Boolean

    /**
     * Root clause of a filter tree nested at most three levels deeper.
     */
    interface ContextualFilters {
        /**
         * Each level gives its own clause through asOCQPFilterClause and its children through
         * clauses, so walking the tree means calling both at every level.
         */
        fun asOCQPFilterClause(): OCQPFilterClause?

        val clauses: ImmutableList<out Clauses>?

        interface Clauses {
            fun asOCQPFilterClause(): OCQPFilterClause?

            /**
             * First nesting level under the contextual filters, each with its own sub-clauses.
             */
            val clauses: ImmutableList<out ClausesClauses>?

            interface ClausesClauses {
                fun asOCQPFilterClause(): OCQPFilterClause?

                /**
                 * Second nesting level; its children are the innermost clause level.
                 */
                val clauses: ImmutableList<out ClausesClausesClauses>?

                interface ClausesClausesClauses {
                    /**
                     * Innermost nesting level; it exposes only a clause and has no further children.
                     */
                    fun asOCQPFilterClause(): OCQPFilterClause?
                }
            }
        }
    }

    /**
     * Both holders only convert. The creatives list may hold several entries, while the template
     * is single.
     */
    interface PromotionCreatives {
        /**
         * Unwraps each promotion creative to the shared creative fragment.
         */
        fun asOCQPCreative(): OCQPCreative?
    }

    interface PromotionTemplate {
        /**
         * Unwraps the promotion template to the shared template fragment.
         */
        fun asOCQPTemplate(): OCQPTemplate?
    }
}
