/*
 * One filter within a clause, made of its type, a string value, string-keyed extra data and a
 * pass-if-unsupported flag.
 */
package com.facebook.quickpromotion.sdk.models;

import java.util.Map;

public interface QuickPromotionContextualFilter {
    Map<String, String> extraData();

    ContextualFilterType filterType();

    boolean passIfNotSupported();

    String value();
}
