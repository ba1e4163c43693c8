/*
 * A pending request that is started with a callback or cancelled.
 */
package com.facebook.graphql.minimal.service.interfaces;

public interface ICall<TCallback extends ICallback> {

  void cancel();

  void enqueue(TCallback callback);
}
