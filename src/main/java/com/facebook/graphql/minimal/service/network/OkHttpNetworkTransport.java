/*
 * Turns a GraphQL request plus app context into an OkHttp POST call. newGraphQLCall reads
 * endpoint, tag and credentials from the context provider on every call, layers headers from
 * context, caller and request, and puts the app token, caller parameters and locale into a form
 * body. The built Request goes to a CallImpl, which creates the OkHttp call from the current
 * mOkHttpClient; nothing is sent until enqueue.
 */
package com.facebook.graphql.minimal.service.network;

import android.text.TextUtils;

import com.facebook.graphql.minimal.service.interfaces.IAppContextProvider;
import com.facebook.graphql.minimal.service.interfaces.IHttpClient;
import com.facebook.graphql.query.interfaces.IGraphQLRequest;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class OkHttpNetworkTransport implements IHttpClient<OkHttpNetworkTransport$CallImpl> {

  public OkHttpClient mOkHttpClient;
  public final IAppContextProvider mAppContextProvider;

  public OkHttpNetworkTransport(
      final OkHttpClient okHttpClient,
      final IAppContextProvider appContextProvider) {
    mOkHttpClient = okHttpClient;
    mAppContextProvider = appContextProvider;
  }

  @Override
  public <T> OkHttpNetworkTransport$CallImpl newGraphQLCall(
      final IGraphQLRequest<T> request,
      final ImmutableMap<String, String> singletonQueryParams,
      final ImmutableMap<String, String> singletonHeaders) {

    final IAppContextProvider appContextProvider = mAppContextProvider;

    final String endpointUrl = appContextProvider.getEndpointUrl();

    final Request.Builder requestBuilder = new Request.Builder();

    // OkHttp's url(String) throws if the endpoint is null or not an http or https URL, so a bad
    // endpoint fails here, not at enqueue.
    requestBuilder.url(endpointUrl);

    final Object httpRequestTag = appContextProvider.getHttpRequestTag();
    if (httpRequestTag != null) {
      requestBuilder.tag(Object.class, httpRequestTag);
    }

    // the final headers to use for network
    final Headers.Builder finalHeaders = new Headers.Builder();

    if (!TextUtils.isEmpty(appContextProvider.getUserToken())) {
      // Headers.Builder.set replaces earlier values, so later sources win: a User-Agent of "A"
      // from context, "B" from singletonHeaders and "C" from the request ends as "C".
      finalHeaders.set("Authorization", "OAuth " + appContextProvider.getUserToken());
    }

    if (!TextUtils.isEmpty(appContextProvider.getUserAgent())) {
      finalHeaders.set("User-Agent", appContextProvider.getUserAgent());
    }
    for (final Map.Entry<String, String> entry : singletonHeaders.entrySet()) {
      finalHeaders.set(entry.getKey(), entry.getValue());
    }

    for (final Map.Entry<String, String> entry : request.getAdditionalHttpHeaders().entrySet()) {
      finalHeaders.set(entry.getKey(), entry.getValue());
    }
    Headers headers = finalHeaders.build();
    if (headers.size() > 0) {
      requestBuilder.headers(headers);
    }

    // form fields of the POST body
    final FormBody.Builder form = new FormBody.Builder();

    // the app token is only sent when there is no user token
    if (!TextUtils.isEmpty(appContextProvider.getAppToken())
        && TextUtils.isEmpty(appContextProvider.getUserToken())) {
      // With the header block above, a non-empty user token is sent only as the OAuth header and
      // keeps the context's app token out of the form.
      final String appToken = appContextProvider.getAppToken();
      if (appToken == null) {
        throw new NullPointerException("value == null");
      }
      form.add("access_token", appToken);
    }

    // These entries become POST form fields, not URL query parameters; a null name or value throws
    // and no call is created.
    for (final Map.Entry<String, String> entry : singletonQueryParams.entrySet()) {
      final String name = entry.getKey();
      final String value = entry.getValue();
      if (name == null) {
        throw new NullPointerException("name == null");
      }
      if (value == null) {
        throw new NullPointerException("value == null");
      }
      form.add(name, value);
    }

    final String locale = appContextProvider.getLocale();
    // FormBody.Builder.add appends, so a caller entry named locale is not replaced and both fields
    // are sent.
    if (locale != null && !TextUtils.isEmpty(locale)) {
      form.add("locale", locale);
    }

    final FormBody formBody = form.build();

    // Every call is a form-urlencoded POST, even when no fields were added.
    requestBuilder.post(formBody);
    final Request method = requestBuilder.build();

    return new OkHttpNetworkTransport$CallImpl(this, method);
  }
}
