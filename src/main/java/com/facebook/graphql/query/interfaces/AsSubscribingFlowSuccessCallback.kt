package com.facebook.graphql.query.interfaces

import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor.OnSuccessCallback

class AsSubscribingFlowSuccessCallback<T> : OnSuccessCallback<T> {
  /**
   * Results are ignored: nothing is sent to the channel and no summary is checked.
   */
  override fun invoke(result: IGraphQLResult<T>) {
  }
}
