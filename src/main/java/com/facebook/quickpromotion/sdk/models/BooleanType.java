/*
 * Ordinals follow declaration order, so reordering the values changes them.
 */
package com.facebook.quickpromotion.sdk.models;

/**
 * How a filter clause combines its filters and sub-clauses.
 */
public enum BooleanType {
    AND,
    OR,
    NOR,
    UNKNOWN
}
