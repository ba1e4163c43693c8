/*
 * Extends OneShotCallback with argument 0 and exposes the settable future.
 */
package com.facebook.graphql.query.interfaces

import com.google.common.util.concurrent.SettableFuture

class AsFutureOneShotCallback<T> constructor(val future: SettableFuture<IGraphQLResult<T>>) : OneShotCallback<T>(0)
