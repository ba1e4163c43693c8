/*
 * Wraps query parameters, a tree model class and a query name as an IGraphQLRequest whose callName
 * and friendlyName both report that name.
 */
package com.facebook.graphql.minimal.request

import com.facebook.graphql.query.GraphQLQueryParams
import com.facebook.graphql.query.interfaces.IGraphQLRequest

class MinimalGraphQLRequest<T>(private val params: GraphQLQueryParams, treeModelType: Class<*>, private val queryName: String) : IGraphQLRequest<T> {
  private val _treeModelType: Class<*> = treeModelType
  private val _additionalHttpHeaders: MutableMap<String, String> = mutableMapOf()
  /**
   * toMap returns a copy of the empty header map, so callers cannot add headers through this
   * property.
   */
  override val additionalHttpHeaders get() = _additionalHttpHeaders.toMap()
  override val callName get() = queryName
  private var _friendlyName = queryName
  override val friendlyName get() = _friendlyName
  override val ignoreNonCriticalErrors get() = false
  override val queryParams get() = params
  override val treeModelType get() = _treeModelType
}
