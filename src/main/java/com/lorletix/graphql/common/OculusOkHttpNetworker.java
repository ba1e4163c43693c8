/*
 * Adapts an OkHttp client to the GraphQL HTTP client interface by handing every call request to
 * one transport built from that client and an app context provider.
 */
package com.lorletix.graphql.common;

import com.facebook.graphql.minimal.service.interfaces.IAppContextProvider;
import com.facebook.graphql.minimal.service.interfaces.ICall;
import com.facebook.graphql.minimal.service.interfaces.ICallback;
import com.facebook.graphql.minimal.service.interfaces.IHttpClient;
import com.facebook.graphql.minimal.service.network.OkHttpNetworkTransport;
import com.facebook.graphql.query.interfaces.IGraphQLRequest;
import com.google.common.collect.ImmutableMap;

import okhttp3.OkHttpClient;

public class OculusOkHttpNetworker implements IHttpClient<ICall<ICallback>> {
  /**
   * Created once in the constructor and shared by all calls made through this networker.
   */
  public OkHttpNetworkTransport mOkHttpNetworkTransport;

  public OculusOkHttpNetworker(
      OkHttpClient okHttpClient, IAppContextProvider oculusAppContextProvider) {
    this.mOkHttpNetworkTransport =
        new OkHttpNetworkTransport(okHttpClient, oculusAppContextProvider);
  }

  @Override
  public <T> ICall<ICallback> newGraphQLCall(
      IGraphQLRequest<T> iGraphQLRequest,
      ImmutableMap<String, String> immutableMap,
      ImmutableMap<String, String> immutableMap2) {
    // Both maps are forwarded unchanged and in the same order; this class adds nothing to the call
    // it returns.
    return this.mOkHttpNetworkTransport.newGraphQLCall(iGraphQLRequest, immutableMap, immutableMap2);
  }
}
