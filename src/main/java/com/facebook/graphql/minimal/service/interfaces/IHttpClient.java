/*
 * Builds a cancellable call for a GraphQL request with extra caller parameters and headers;
 * OkHttpNetworkTransport implements it as a form POST.
 */
package com.facebook.graphql.minimal.service.interfaces;

import com.facebook.graphql.query.interfaces.IGraphQLRequest;
import com.google.common.collect.ImmutableMap;

public interface IHttpClient<TCall extends ICall> {

  <T> TCall newGraphQLCall(
      final IGraphQLRequest<T> request,
      final ImmutableMap<String, String> singletonQueryParams,
      final ImmutableMap<String, String> singletonHeaders);
}
