/*
 * Holds the ICall it was built with, and cancel() forwards to that call's own cancel.
 */
package com.lorletix.graphql.shared.interfaces

import com.facebook.graphql.minimal.service.interfaces.ICall
import com.facebook.graphql.query.interfaces.IGraphQLToken

/** Cancels the call it was made for. */
class Token(private val call: ICall<*>) : IGraphQLToken {
  override fun cancel() {
    call.cancel()
  }
}
