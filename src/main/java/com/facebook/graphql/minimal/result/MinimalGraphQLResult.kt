/*
 * Presents a given value as an IGraphQLResult whose summary is always null, so callers checking
 * summary.isFinal find no summary.
 */
package com.facebook.graphql.minimal.result

import com.facebook.datafreshness.DataFreshnessResult
import com.facebook.graphql.query.interfaces.IGraphQLResult
import com.facebook.graphql.query.interfaces.ISummary

class MinimalGraphQLResult<T>(unusedHack: DataFreshnessResult, result: Any?) : IGraphQLResult<T> {
  private val _result: T = result as T
  override val result get() = _result
  override val summary get() = null as ISummary?
}
