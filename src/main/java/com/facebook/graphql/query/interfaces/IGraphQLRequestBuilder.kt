/*
 * build hands back the assembled request of type R.
 */
package com.facebook.graphql.query.interfaces

/** Last stage of a generated query builder. */
interface IGraphQLRequestBuilder<R, T> {
  fun build(): R
}
