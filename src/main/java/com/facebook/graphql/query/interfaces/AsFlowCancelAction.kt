/*
 * Cancels the query's token; asFlowBody passes it to awaitClose.
 */
package com.facebook.graphql.query.interfaces

class AsFlowCancelAction internal constructor(
    private val token: IGraphQLToken,
) : Function0<Unit> {
    override fun invoke() {
        token.cancel()
    }
}
