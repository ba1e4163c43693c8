/*
 * Recursive clause node with child clauses, contextual filters and a BooleanType.
 */
package com.facebook.quickpromotion.sdk.models;

import java.util.List;

public interface QuickPromotionFilterClause {
    List<QuickPromotionFilterClause> clauses();

    List<QuickPromotionContextualFilter> filters();

    BooleanType type();
}
