/*
 * Ways a clause joins its filters, plus one catch-all constant.
 */
package com.crossapp.graphql.oculus.enums;

/** How a filter clause combines its filters and sub-clauses. */
public enum GraphQLQuickPromotionFilterClauseType {
  AND,
  OR,
  NOR,
  UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
}
