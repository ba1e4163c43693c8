/*
 * A null answer means the operation is unknown and cannot be sent.
 */
package com.facebook.graphql.query.interfaces

/** Maps an operation name to the client doc id the server knows it by. */
interface IPersistedQueryProvider {
  fun clientDocIdForQuery(queryName: String): String?
}
