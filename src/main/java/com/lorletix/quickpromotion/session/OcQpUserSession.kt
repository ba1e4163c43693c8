/*
 * Immutable holder for a single user identifier string.
 */
package com.lorletix.quickpromotion.session

class OcQpUserSession(val userId: String)
