/*
 * Carries the access token and request interceptor that the on-demand fetcher uses to build its
 * GraphQL client.
 */
package com.lorletix.quickpromotion.oculus

import com.facebook.quickpromotion.sdk.fetcher.ondemand.OnDemandTriggerContext

import okhttp3.Interceptor

class QpOculusOnDemandTriggerContext(
  val accessToken: String,
  val apiInterceptor : Interceptor
) : OnDemandTriggerContext {
  var triggerContextHashKey: String? = null
}
