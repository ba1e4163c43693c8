/*
 * Wraps a quick-promotion JSON object and exposes its scalar fields, its trigger strings and three
 * nested sub-objects as typed views. Scalar getters and has... checks read the named JSON key on
 * every access, and nested lists and objects are built as wrapper classes through getTreeList and
 * getNullableTree. Contextual filters form a tree of clauses nested through a fixed set of
 * classes, and each level can also be viewed as an OCQPFilterClause. Creatives are checked by type
 * tag before conversion, while the template is converted without a check.
 */
package com.lorletix.quickpromotion.graphql

import com.facebook.graphql.minimal.model.MinimalFragmentModel
import com.google.common.collect.ImmutableList
import org.json.JSONObject

@Suppress("FinalClassCheck", "KDocMissingDocumentation")
class OCQuickPromotionImpl(json: JSONObject) :
    MinimalFragmentModel(json),
    OCQuickPromotion {

    override val bypassSurfaceDelay: Boolean
        get() : Boolean = this.getBoolean("bypass_surface_delay")

    override val contextualFilters: OCQuickPromotion.ContextualFilters?
        get() : OCQuickPromotion.ContextualFilters? = this.getNullableTree(
            "contextual_filters",
            ContextualFilters::class.java
        )

    override val customRendererType: String?
        get() : String? = this.getNullableString("custom_renderer_type")

    override val encryptedLoggingData: String?
        get() : String? = this.getNullableString("encrypted_logging_data")

    override val loggingData: String?
        get() : String? = this.getNullableString("logging_data")

    /**
     * max_impressions is returned as an Int straight from the model with no range check here, so
     * zero or negative values pass through unchanged.
     */
    override val maxImpressions: Int
        get() : Int = this.getInt("max_impressions")

    override val promotionCreatives: ImmutableList<out OCQuickPromotion.PromotionCreatives>?
        get() : ImmutableList<out OCQuickPromotion.PromotionCreatives>? =
            this.getTreeList("promotion_creatives", PromotionCreatives::class.java)

    override val promotionId: String?
        get() : String? = this.getNullableString("promotion_id")

    override val promotionTemplate: OCQuickPromotion.PromotionTemplate?
        get() : OCQuickPromotion.PromotionTemplate? = this.getNullableTree(
            "promotion_template",
            PromotionTemplate::class.java
        )

    /**
     * Unlike the other lists, triggers are plain strings and are not wrapped in model classes.
     */
    override val triggers: ImmutableList<String>?
        get() : ImmutableList<String>? =
            this.getStringList("triggers")

    /**
     * Presence checks exist only for the four non-nullable fields: bypass_surface_delay,
     * is_server_force_pass, is_uncancelable and max_impressions. Their getters return a plain
     * Boolean or Int rather than null.
     */
    override fun hasBypassSurfaceDelay(): Boolean = this.hasFieldValue("bypass_surface_delay")

    override fun hasIsServerForcePass(): Boolean = this.hasFieldValue("is_server_force_pass")

    override fun hasIsUncancelable(): Boolean = this.hasFieldValue("is_uncancelable")

    override fun hasMaxImpressions(): Boolean = this.hasFieldValue("max_impressions")

    override val isServerForcePass: Boolean
        get() : Boolean = this.getBoolean("is_server_force_pass")

    override val isUncancelable: Boolean
        get() : Boolean = this.getBoolean("is_uncancelable")

    @Suppress("FinalClassCheck", "KDocMissingDocumentation")
    class ContextualFilters(json: JSONObject) :
        MinimalFragmentModel(json),
        OCQuickPromotion.ContextualFilters {

        // The top-level clause list. Each level below reads the same clauses key from its own
        // object, with one class for each depth.
        override val clauses: ImmutableList<out OCQuickPromotion.ContextualFilters.Clauses>?
            get() : ImmutableList<out OCQuickPromotion.ContextualFilters.Clauses>? =
                this.getTreeList("clauses", Clauses::class.java)

        // Wraps the filter object itself, not its clauses, so the root can also be read as a
        // filter clause.
        override fun asOCQPFilterClause(): OCQPFilterClause? {
            return OCQPFilterClauseImpl(this.mRawModel)
        }

        @Suppress("FinalClassCheck", "KDocMissingDocumentation")
        class Clauses(json: JSONObject) :
            MinimalFragmentModel(json),
            OCQuickPromotion.ContextualFilters.Clauses {

            override val clauses: ImmutableList<out OCQuickPromotion.ContextualFilters.Clauses.ClausesClauses>?
                get() : ImmutableList<out OCQuickPromotion.ContextualFilters.Clauses.ClausesClauses>? =
                    this.getTreeList("clauses", ClausesClauses::class.java)

            override fun asOCQPFilterClause(): OCQPFilterClause? {
                return OCQPFilterClauseImpl(this.mRawModel)
            }

            @Suppress("FinalClassCheck", "KDocMissingDocumentation")
            class ClausesClauses(json: JSONObject) :
                MinimalFragmentModel(json),
                OCQuickPromotion.ContextualFilters.Clauses.ClausesClauses {

                /**
                 * Nesting ends at ClausesClausesClauses, which has no clauses accessor, so clauses
                 * nested below it can't be reached through these types.
                 */
                override val clauses: ImmutableList<out OCQuickPromotion.ContextualFilters.Clauses.ClausesClauses.ClausesClausesClauses>?
                    get() : ImmutableList<out OCQuickPromotion.ContextualFilters.Clauses.ClausesClauses.ClausesClausesClauses>? =
                        this.getTreeList(
                            "clauses",
                            ClausesClausesClauses::class.java
                        )

                override fun asOCQPFilterClause(): OCQPFilterClause? {
                    return OCQPFilterClauseImpl(this.mRawModel)
                }

                @Suppress("FinalClassCheck", "KDocMissingDocumentation")
                class ClausesClausesClauses(json: JSONObject) :
                    MinimalFragmentModel(json),
                    OCQuickPromotion.ContextualFilters.Clauses.ClausesClauses.ClausesClausesClauses {

                    /**
                     * At every level, asOCQPFilterClause returns a non-null OCQPFilterClauseImpl
                     * over that level's raw model, with no type check.
                     */
                    override fun asOCQPFilterClause(): OCQPFilterClause? {
                        return OCQPFilterClauseImpl(this.mRawModel)
                    }
                }
            }
        }
    }

    @Suppress("FinalClassCheck", "KDocMissingDocumentation")
    class PromotionCreatives(json: JSONObject) :
        MinimalFragmentModel(json),
        OCQuickPromotion.PromotionCreatives {

        /**
         * Returns a creative only when typeTag() equals this one constant. Any other tag gives
         * null, so code mapping promotionCreatives has to handle null entries.
         */
        override fun asOCQPCreative(): OCQPCreative? =
            if (this.typeTag() == -36958601) {
                OCQPCreativeImpl(this.mRawModel)
            } else {
                null
            }
    }

    @Suppress("FinalClassCheck", "KDocMissingDocumentation")
    class PromotionTemplate(json: JSONObject) :
        MinimalFragmentModel(json),
        OCQuickPromotion.PromotionTemplate {

        /**
         * There is no type-tag check, so a promotion_template that is present always converts to a
         * non-null OCQPTemplateImpl.
         */
        override fun asOCQPTemplate(): OCQPTemplate? {
            return OCQPTemplateImpl(this.mRawModel)
        }
    }
}
