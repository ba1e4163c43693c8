/*
 * Binds one OkHttp client to fixed request settings by giving the parent an anonymous
 * IAppContextProvider whose getters return the constructor's arguments. The values are captured
 * once, so a changed token or locale needs a new networker.
 */
package com.lorletix.graphql.oculus.okhttp;

import com.facebook.graphql.minimal.service.interfaces.IAppContextProvider;
import com.lorletix.graphql.common.OculusOkHttpNetworker;
import com.lorletix.graphql.oculus.interfaces.IOculusGraphQLOculusSchemaNetworker;

import okhttp3.OkHttpClient;

/**
 * Networker of the oculus schema's endpoint: every call goes to endpointUrl, with the given user
 * agent, user access token and locale (each left out when null). No app token is sent.
 */
public class OculusSchemaOkHttpNetworker extends OculusOkHttpNetworker
    implements IOculusGraphQLOculusSchemaNetworker {

  public OculusSchemaOkHttpNetworker(
      OkHttpClient okHttpClient,
      final String endpointUrl,
      final String userAgent,
      final String accessToken,
      final String locale) {
    // The provider is created inside the super call, so it may read only the final parameters and
    // never fields of this object.
    super(
        okHttpClient,
        new IAppContextProvider() {
          @Override
          public String getUserAgent() {
            return userAgent;
          }

          @Override
          public String getUserToken() {
            return accessToken;
          }

          @Override
          public String getAppToken() {
            return null;
          }

          @Override
          public String getEndpointUrl() {
            return endpointUrl;
          }

          @Override
          public Object getHttpRequestTag() {
            // Every request gets a null tag from this provider.
            return null;
          }

          @Override
          public String getLocale() {
            return locale;
          }
        });
  }
}
