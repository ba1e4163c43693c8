/*
 * cancel may be a no-op, as when MinimalGraphQLService had no doc id.
 */
package com.facebook.graphql.query.interfaces

/** Handle of a request in flight. */
interface IGraphQLToken {
  fun cancel()
}
