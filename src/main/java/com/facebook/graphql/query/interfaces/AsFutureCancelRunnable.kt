/*
 * Cancels the query's token each time this Runnable is run.
 */
package com.facebook.graphql.query.interfaces

class AsFutureCancelRunnable internal constructor(
    private val token: IGraphQLToken,
) : Runnable {
    override fun run() {
        token.cancel()
    }
}
