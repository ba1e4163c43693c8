/*
 * Reads a persisted system property that holds the Graph API record token. The has check asks
 * about the debug build first, so on other builds the property is not read, and it treats an empty
 * value as no token; the getter does not check the build.
 */
package com.lorletix.common.systemprop.debug.graphapirecord

import com.facebook.androidinternals.android.os.SystemPropertiesInternal
import com.lorletix.common.build.BuildConstants

/**
 * The Graph API record token that a developer sets on a debug OS to have the graph server record
 * the requests. Release builds of the OS never have one.
 */
object GraphApiRecordHelper {
  @JvmStatic
  fun hasGraphApiRecordAccessToken(): Boolean =
      BuildConstants.isDebugOS() && getGraphApiRecordAccessToken().isNotEmpty()

  @JvmStatic
  fun getGraphApiRecordAccessToken(): String = SystemPropertiesInternal[GRAPH_API_RECORD_TOKEN_KEY]

  private const val GRAPH_API_RECORD_TOKEN_KEY = "persist.ovr.debug.graph_api_record_token"
}
