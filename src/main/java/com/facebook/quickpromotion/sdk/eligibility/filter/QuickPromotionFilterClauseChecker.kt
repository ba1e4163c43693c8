/*
 * Evaluates a tree of AND, OR and NOR filter clauses for a promotion. A clause's direct contextual
 * filters are checked first, then its nested sub-clauses, recursively. Members are checked in
 * order, and evaluation stops at the first result that decides the clause. A malformed clause
 * throws internally. The public entry point turns that, and argument or null-pointer errors, into
 * a failed result for the whole clause.
 */
package com.facebook.quickpromotion.sdk.eligibility.filter

import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityContext
import com.facebook.quickpromotion.sdk.eligibility.util.BooleanTriState
import com.facebook.quickpromotion.sdk.models.BooleanType
import com.facebook.quickpromotion.sdk.models.QuickPromotion
import com.facebook.quickpromotion.sdk.models.QuickPromotionContextualFilter
import com.facebook.quickpromotion.sdk.models.QuickPromotionFilterClause
import com.google.common.collect.ImmutableList

class QuickPromotionFilterClauseChecker<TriggerType, QPType : QuickPromotion<TriggerType>, TExtensions>(
  private val contextualFilterPassingCheck: ContextualFilterPassingCheck<TriggerType, QPType, TExtensions>
) {
  constructor() : this(ContextualFilterPassingCheck())

  @Throws(InvalidClauseException::class)
  private fun isClausePassingInternal(
    context: QPEligibilityContext<*, *, *>,
    promotion: QuickPromotion<*>,
    clause: QuickPromotionFilterClause
  ): ContextFilterValidationResult {
    // A clause needs a known boolean type and at least one filter or sub-clause. Otherwise it is
    // invalid, and in a nested clause the exception aborts the whole tree.
    val booleanType = clause.type()
    if (booleanType == null ||
        booleanType == BooleanType.UNKNOWN ||
        clause.filters().isEmpty() && clause.clauses().isEmpty()) {
      throw InvalidClauseException()
    }
    // Example: an OR clause whose filter A fails and filter B passes. A gives UNSET and B gives
    // YES, so the clause passes without reaching its sub-clauses.
    for (clauseFilter in clause.filters()) {
      val clauseFilterPassing =
          ContextualFilterPassingCheck.isPassingContextualFilter(context, promotion, clauseFilter)
              .isPassing
      val shortCircuitEvaluation = shortCircuitEvaluation(booleanType, clauseFilterPassing)
      if (shortCircuitEvaluation.isSet) {
        return if (shortCircuitEvaluation.asBoolean()) {
          ContextFilterValidationResult.passing()
        } else {
          // For AND this is the first failing filter; for NOR it is the first filter that passed.
          ContextFilterValidationResult.failed(clauseFilter)
        }
      }
    }

    val failedFilters: MutableList<ContextFilterValidationResult> = ArrayList<ContextFilterValidationResult>()
    for (subClause in clause.clauses()) {
      val subClausePassing = isClausePassingInternal(context, promotion, subClause)
      // Only OR keeps its failing sub-results, so it can report them when no member passes.
      if (booleanType == BooleanType.OR && !subClausePassing.isPassing) {
        failedFilters.add(subClausePassing)
      }

      val shortCircuitEvaluation = shortCircuitEvaluation(booleanType, subClausePassing.isPassing)
      if (shortCircuitEvaluation.isSet) {
        return if (shortCircuitEvaluation.asBoolean()) ContextFilterValidationResult.passing()
        else ContextFilterValidationResult.failed(subClausePassing.failingFilters)
      }
    }
    // No short circuit happened: OR had no passing member, AND and NOR had no failing one
    return when (booleanType) {
      // If the OR clause has direct filters, all of them failed to get here, so they are reported.
      // Otherwise the failing filters collected from its sub-clauses are reported.
      BooleanType.OR -> ContextFilterValidationResult.failed(
          if (clause.filters().isEmpty()) flattenFilters(failedFilters)
          else ImmutableList.copyOf(clause.filters()))
      BooleanType.NOR, BooleanType.AND -> ContextFilterValidationResult.passing()
      else -> throw InvalidClauseException()
    }
  }

  fun isClausePassing(
      context: QPEligibilityContext<*, *, *>,
      promotion: QuickPromotion<*>,
      clause: QuickPromotionFilterClause
  ): ContextFilterValidationResult {
    // Invalid clauses and argument or null-pointer errors anywhere in the tree become a
    // non-passing result built from the top-level clause.
    return try {
      isClausePassingInternal(context, promotion, clause)
    } catch (e: InvalidClauseException) {
      ContextFilterValidationResult(clause, null, false)
    } catch (e: IllegalArgumentException) {
      ContextFilterValidationResult(clause, null, false)
    } catch (e: NullPointerException) {
      ContextFilterValidationResult(clause, null, false)
    }
  }

  companion object {
    class InvalidClauseException : Exception()

    /**
     * Joins the failing filters of the given results into one list, skipping any result whose
     * filter list is null.
     */
    private fun flattenFilters(list: List<ContextFilterValidationResult>): ImmutableList<QuickPromotionContextualFilter> {
      val builder: ImmutableList.Builder<QuickPromotionContextualFilter> = ImmutableList.builder<QuickPromotionContextualFilter>()
      for (contextFilterValidationResult in list) {
        contextFilterValidationResult.failingFilters?.let { builder.addAll(it) }
      }
      return builder.build()
    }

    /**
     * Maps one member's result to the outcome it forces on the clause. AND with false gives NO, OR
     * with true gives YES, and NOR with true gives NO. Every other case, including other types,
     * gives UNSET, and evaluation continues.
     */
    private fun shortCircuitEvaluation(booleanType: BooleanType, z: Boolean): BooleanTriState {
      if (booleanType == BooleanType.AND) {
        if (!z) {
          return BooleanTriState.NO
        }
      } else if (booleanType != BooleanType.OR) {
        if (booleanType != BooleanType.NOR) {
          return BooleanTriState.UNSET
        }
        if (z) {
          return BooleanTriState.NO
        }
      } else if (z) {
        return BooleanTriState.YES
      }
      return BooleanTriState.UNSET
    }
  }
}
