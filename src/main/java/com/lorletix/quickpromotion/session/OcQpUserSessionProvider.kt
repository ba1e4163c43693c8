/*
 * QPSurface treats a null session as no promotion to show.
 */
package com.lorletix.quickpromotion.session

/** Gives the session of the current user, or null when there is none. */
interface OcQpUserSessionProvider {
  fun currentUserSession(): OcQpUserSession?
}
