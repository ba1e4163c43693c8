/*
 * Response given to callbacks, exposing its body as text and its headers as a JSON string through
 * the OkHttp wrappers.
 */
package com.facebook.graphql.minimal.service.interfaces;

import com.facebook.graphql.minimal.service.network.OkHttpNetworkTransport$ResponseBodyImpl;
import com.facebook.graphql.minimal.service.network.OkHttpNetworkTransport$ResponseHeaderImpl;

public interface IResponse {

  OkHttpNetworkTransport$ResponseBodyImpl body();

  OkHttpNetworkTransport$ResponseHeaderImpl header();
}
