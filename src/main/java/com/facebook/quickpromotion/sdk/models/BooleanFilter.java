/*
 * A filter exposes one root clause, and nested clauses and filters hang from it.
 */
package com.facebook.quickpromotion.sdk.models;

public interface BooleanFilter {
    QuickPromotionFilterClause rootClause();
}
