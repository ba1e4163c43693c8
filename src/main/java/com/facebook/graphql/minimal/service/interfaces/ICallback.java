/*
 * Receives the outcome of an enqueued call: an exception or a response.
 */
package com.facebook.graphql.minimal.service.interfaces;

public interface ICallback {

  void onFailure(final ICall call, final Exception ex);

  void onResponse(final ICall call, final IResponse response);
}
