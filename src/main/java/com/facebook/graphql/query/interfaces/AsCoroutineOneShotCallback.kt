/*
 * Extends OneShotCallback with argument 0 and holds a cancellable continuation.
 */
package com.facebook.graphql.query.interfaces

import kotlinx.coroutines.CancellableContinuationImpl

class AsCoroutineOneShotCallback<T> constructor(private val continuation: CancellableContinuationImpl<T>) : OneShotCallback<T>(0)
