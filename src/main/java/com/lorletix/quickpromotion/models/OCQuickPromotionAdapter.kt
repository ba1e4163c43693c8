/*
 * Wraps a promotion model fetched over GraphQL so that the SDK's eligibility validators and
 * QPSurface can read it through the QuickPromotion interface. Each accessor reads from one of
 * three parts of the wrapped model: the promotion node, its edge (TTL, priority, holdout) and its
 * time range. Nested creatives, actions and filter clauses are wrapped on request by small private
 * adapters. The typed conversions (asOCQPCreative, asOCQPAction, asOCQPFilterClause,
 * asOCQPTemplate) can yield null, and those items then read as absent rather than failing.
 */
package com.lorletix.quickpromotion.models

import com.facebook.quickpromotion.sdk.models.BooleanFilter
import com.facebook.quickpromotion.sdk.models.QuickPromotion
import com.facebook.quickpromotion.sdk.models.QuickPromotionAction
import com.facebook.quickpromotion.sdk.models.QuickPromotionCreative
import com.facebook.quickpromotion.sdk.models.QuickPromotionFilterClause
import com.lorletix.quickpromotion.graphql.OCQPAction
import com.lorletix.quickpromotion.graphql.OCQPCreative
import com.lorletix.quickpromotion.graphql.OCQPFilterClause
import com.lorletix.quickpromotion.graphql.OCQuickPromotion

/** A promotion fetched over GraphQL, as the SDK's eligibility checks and the service read it. */
class OCQuickPromotionAdapter(val graphlPromotion: OCQuickPromotionGraphQLModel) :
    QuickPromotion<String> {

  /**
   * These three parts are captured once when the adapter is built, and every accessor except
   * promotionId reads them instead of going back to graphlPromotion.
   */
  private val promotion = graphlPromotion.promotion
  private val edge = graphlPromotion.edge
  private val timeRange = graphlPromotion.timeRange

  override fun promotionId(): String = graphlPromotion.promotionId

  /**
   * A null trigger list gives an empty set, so QPSurface's trigger filter drops the promotion, and
   * duplicate triggers collapse into one.
   */
  override fun triggers(): Set<String> = promotion.triggers?.toSet() ?: emptySet()

  /** 0 when the time range has no start. */
  override fun startTimeEpochSeconds(): Long = if (timeRange.hasStart()) timeRange.start else 0

  /** 0 when the time range has no end. */
  override fun endTimeEpochSeconds(): Long = if (timeRange.hasEnd()) timeRange.end else 0

  /**
   * This is the TTL that QPClientTTLRuleValidator counts from the fetch time;
   * EligibilityValidatorsTest shows that a value of 0 lets even an hour-old fetch pass.
   */
  override fun clientTtlSeconds(): Long = edge.clientTtlSeconds.toLong()

  /**
   * QPSurface shows the eligible promotion with the greatest value.
   */
  override fun priority(): Long = edge.priority.toLong()

  /**
   * When the best eligible promotion is a holdout, QPSurface logs a holdout exposure and returns
   * nothing.
   */
  override fun isExposureHoldout(): Boolean = edge.isHoldout

  /**
   * In EligibilityValidatorsTest, 0 means no cap: the promotion still passes after three
   * impressions.
   */
  override fun maxImpressions(): Int = promotion.maxImpressions

  /**
   * When this is true, QPSurface.isEligible accepts the promotion without running any validator.
   */
  override fun isServerForcePass(): Boolean = promotion.isServerForcePass

  override fun isUncancelable(): Boolean = promotion.isUncancelable

  /**
   * When this is true, the delay check lets the promotion through even while the surface is
   * waiting after a dismiss, as the validator test shows.
   */
  override fun isBypassSurfaceDelay(): Boolean = promotion.bypassSurfaceDelay

  /** The first creative of a known type; null when there is none. */
  override fun primaryCreative(): QuickPromotionCreative? =
      promotion.promotionCreatives?.firstNotNullOfOrNull { it.asOCQPCreative() }?.let(::CreativeAdapter)

  /** The contextual filter tree, four clause levels deep; null when the promotion has none. */
  override fun booleanFilter(): BooleanFilter? =
      promotion.contextualFilters?.let { root ->
        BooleanFilter {
          // Each level hands its children to clause as a lambda rather than a built list. A clause
          // that asOCQPFilterClause cannot convert gives null, and mapNotNull drops it, together
          // with everything below it.
          clause(root.asOCQPFilterClause()) {
            root.clauses.orEmpty().mapNotNull { level1 ->
              clause(level1.asOCQPFilterClause()) {
                level1.clauses.orEmpty().mapNotNull { level2 ->
                  clause(level2.asOCQPFilterClause()) {
                    // Clauses at the fourth level get an empty child list, so anything the data
                    // nests below them is never read.
                    level2.clauses.orEmpty().mapNotNull { level3 ->
                      clause(level3.asOCQPFilterClause()) { emptyList() }
                    }
                  }
                }
              }
            }
          }
        }
      }

  /**
   * Only whether a template is present counts, not its type or parameters.
   */
  override fun hasNativeTemplate(): Boolean = promotion.promotionTemplate != null

  /**
   * This is false for every promotion, as are the two overrides that follow.
   */
  override fun hasBloks(): Boolean = false

  override fun skipsContentValidation(): Boolean = false

  override fun clientSideDryRun(): Boolean = false

  /** The logging data the server sent with the promotion, for the impression and action logs. */
  fun instanceLogData(): String = promotion.loggingData ?: ""

  /**
   * This is null when there is no template or when asOCQPTemplate cannot convert it.
   */
  fun templateName(): String? = promotion.promotionTemplate?.asOCQPTemplate()?.name

  /**
   * How long the promotion stays eligible after an impression, from the template parameter of
   * that name; null when the template has none.
   */
  fun eligibilityDurationAfterImpressionMs(): Long? =
      promotion.promotionTemplate?.asOCQPTemplate()?.parameters.orEmpty()
          .mapNotNull { it.asOCQPParameter() }
          .firstOrNull { it.name == ELIGIBILITY_DURATION_AFTER_IMPRESSION_MS }
          ?.let(OCContextualFilterAdapter::parameterValue)
          ?.toLongOrNull()

  /**
   * Wraps one clause and passes subClauses on without calling it. A null clause gives null so that
   * the caller's mapNotNull skips it.
   */
  private fun clause(
      filterClause: OCQPFilterClause?,
      subClauses: () -> List<QuickPromotionFilterClause>
  ): QuickPromotionFilterClause? = filterClause?.let { OCQuickPromotionFilterClauseAdapter(it, subClauses) }

  /**
   * Exposes the creative's texts and its three actions. Each action is wrapped anew on every call,
   * and an action that asOCQPAction cannot convert reads as null.
   */
  private class CreativeAdapter(private val creative: OCQPCreative) : QuickPromotionCreative {
    override fun title(): String? = creative.titleText

    override fun content(): String? = creative.contentText

    override fun primaryAction(): QuickPromotionAction? =
        creative.primaryAction?.asOCQPAction()?.let(::ActionAdapter)

    override fun secondaryAction(): QuickPromotionAction? =
        creative.secondaryAction?.asOCQPAction()?.let(::ActionAdapter)

    override fun dismissAction(): QuickPromotionAction? =
        creative.dismissAction?.asOCQPAction()?.let(::ActionAdapter)
  }

  /**
   * limit and dismissPromotion feed QPActionLimitRuleValidator. The validator test shows that a
   * recorded primary action or dismiss makes a promotion ineligible, while a secondary action does
   * not.
   */
  private class ActionAdapter(private val action: OCQPAction) : QuickPromotionAction {
    override fun title(): String? = action.titleText

    override fun url(): String? = action.url

    override fun limit(): Int = action.limit

    override fun dismissPromotion(): Boolean = action.dismissPromotion
  }

  companion object {
    /**
     * This is the template parameter name that eligibilityDurationAfterImpressionMs looks for. Its
     * value is parsed with toLongOrNull, so a non-numeric value gives null, and an int value of
     * 60000 gives a 60000 ms delay.
     */
    const val ELIGIBILITY_DURATION_AFTER_IMPRESSION_MS = "eligibility_duration_after_impression_ms"
  }
}
