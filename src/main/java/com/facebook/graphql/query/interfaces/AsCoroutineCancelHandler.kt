/*
 * Cancels the query's token when invoked, whatever cause the coroutine passes.
 */
package com.facebook.graphql.query.interfaces

class AsCoroutineCancelHandler internal constructor(
    private val token: IGraphQLToken,
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        token.cancel()
    }
}
