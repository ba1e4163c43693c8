/*
 * Identifies a contextual filter kind by the string that filterName returns.
 */
package com.facebook.quickpromotion.sdk.models;

public interface ContextualFilterType {
    String filterName();
}
