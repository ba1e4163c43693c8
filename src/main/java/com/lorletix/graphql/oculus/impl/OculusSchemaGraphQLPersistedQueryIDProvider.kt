/*
 * Persisted-query id provider whose JSON config is loaded by JSONPersistedQueryProvider under one
 * fixed build config name; construction can fail with IOException or JSONException.
 */
package com.lorletix.graphql.oculus.impl

import android.content.Context
import com.facebook.graphql.query.JSONPersistedQueryProvider
import java.io.IOException
import org.json.JSONException

class OculusSchemaGraphQLPersistedQueryIDProvider @Throws(IOException::class, JSONException::class) constructor(context: Context) :
    JSONPersistedQueryProvider(context, GRAPHQL_BUILD_CONFIG_NAME) {

  companion object {
    private const val GRAPHQL_BUILD_CONFIG_NAME = "oculus-android-oculus-schema"
  }
}
