/*
 * Supplies the endpoint, tokens, user agent, locale and request tag that OkHttpNetworkTransport
 * reads for each request.
 */
package com.facebook.graphql.minimal.service.interfaces;

public interface IAppContextProvider {

  public String getUserAgent();

  public String getUserToken();

  public String getAppToken();

  public String getEndpointUrl();

  public Object getHttpRequestTag();

  public String getLocale();
}
