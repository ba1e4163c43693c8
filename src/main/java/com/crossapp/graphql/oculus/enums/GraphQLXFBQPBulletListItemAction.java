/*
 * Only one constant exists, so no other item action can be expressed.
 */
package com.crossapp.graphql.oculus.enums;

/** The action of a bullet list item's clickable subtitle; no value is read by the client. */
public enum GraphQLXFBQPBulletListItemAction {
  UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
}
