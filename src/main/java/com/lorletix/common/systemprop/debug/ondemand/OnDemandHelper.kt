/*
 * Same pattern for the on-demand token: the has check needs a debug build first and then a
 * non-empty property value, while the getter reads the property on any build.
 */
package com.lorletix.common.systemprop.debug.ondemand

import com.facebook.androidinternals.android.os.SystemPropertiesInternal
import com.lorletix.common.build.BuildConstants

/**
 * The on-demand access token that a developer sets on a debug OS to route graph requests to an
 * on-demand server. Release builds of the OS never have one.
 */
object OnDemandHelper {
  @JvmStatic
  fun hasOnDemandAccessToken(): Boolean =
      BuildConstants.isDebugOS() && getOnDemandAccessToken().isNotEmpty()

  @JvmStatic fun getOnDemandAccessToken(): String = SystemPropertiesInternal[ON_DEMAND_TOKEN_KEY]

  private const val ON_DEMAND_TOKEN_KEY = "persist.ovr.debug.ondemand_token"
}
