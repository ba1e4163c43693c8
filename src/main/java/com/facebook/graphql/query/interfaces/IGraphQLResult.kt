/*
 * result holds the model, and summary may be null.
 */
package com.facebook.graphql.query.interfaces

/** The parsed data of a GraphQL response. */
interface IGraphQLResult<T> {
  val result: T
  val summary: ISummary?
}
