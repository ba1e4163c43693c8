/*
 * MinimalGraphQLService reads callName to find the doc id, and reads ignoreNonCriticalErrors and
 * treeModelType when parsing.
 */
package com.facebook.graphql.query.interfaces

import com.facebook.graphql.query.GraphQLQueryParams

/** A GraphQL request: the persisted query it names, its variables and the model type of its data. */
interface IGraphQLRequest<T> {
  val additionalHttpHeaders: Map<String, String>
  val callName: String
  val friendlyName: String
  val ignoreNonCriticalErrors: Boolean
  val queryParams: GraphQLQueryParams
  /**
   * Must have a public constructor taking a JSONObject for MinimalGraphQLService to build it.
   */
  val treeModelType: Class<*>
}
