/*
 * Cancels the query's token; asSubscribingFlowBody passes it to awaitClose.
 */
package com.facebook.graphql.query.interfaces

class AsSubscribingFlowCancelAction internal constructor(private val token: IGraphQLToken) : Function0<Unit> {
  override fun invoke() {
    this.token.cancel()
  }
}
