/*
 * Declares a single constant, so no other action can be represented.
 */
package com.crossapp.graphql.oculus.enums;

/** What to do with a filter the client does not know; no value is read by the client. */
public enum GraphQLQuickPromotionUnknownFilterAction {
  UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
}
