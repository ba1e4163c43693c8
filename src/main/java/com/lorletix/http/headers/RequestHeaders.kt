package com.lorletix.http.headers

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import com.lorletix.http.useragent.UserAgentBuilder
import java.util.Locale

object RequestHeaders {
  const val ACCEPT_LANGUAGE_HEADER_NAME = "Accept-Language"
  const val ANDROID_ID_HEADER_NAME = "X-ANDROID-ID"
  const val BUILD_MODEL_HEADER_NAME = "X-Build-Model"
  const val BUILD_NUMBER_HEADER_NAME = "X-Build-Number"
  const val BUILD_VERSION_REQUEST_HEADER_NAME = "X-Build-Version-Incremental"
  const val BUILD_TYPE_HEADER_NAME = "X-Build-Type"
  const val SELECTED_HEADSET_SERIAL_HEADER_NAME = "X-OC-Selected-Headset-Serial"
  const val USER_AGENT_HEADER_NAME = "User-Agent"
  const val VRSHELL_BUILD_NAME = "X-OC-VrShell-Build-Name"

  /**
   * Read once, when the object is initialized, and shared by the default map and every header map
   * built below.
   */
  @JvmField val BUILD_VERSION_REQUEST_HEADER_VALUE: String = Build.VERSION.INCREMENTAL

  @JvmField
  val DEFAULT_REQUEST_HEADERS: Map<String, String> =
      mapOf(BUILD_VERSION_REQUEST_HEADER_NAME to BUILD_VERSION_REQUEST_HEADER_VALUE)

  /**
   * Falls back to the JVM default locale when the configuration has none; the result is a Locale
   * string such as "en_US".
   */
  private val Context.deviceLocale: String
    get() {
      @Suppress("DEPRECATION")
      val locale = resources.configuration.locale

      return (locale ?: Locale.getDefault()).toString()
    }

  private val Context.androidId: String
    get() = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""

  private val deviceName: String
    get() {
      val manufacturer = Build.MANUFACTURER
      val model = Build.MODEL

      // A model that already starts with the manufacturer is used alone with its first letter
      // capitalized. Every string starts with "", so an empty manufacturer also takes this path.
      // Otherwise, manufacturer "oculus" and model "Quest" give "Oculus Quest".
      if (model.startsWith(manufacturer)) {
        return if (model.isEmpty()) {
          model
        } else {
          model[0].uppercase() + model.substring(1)
        }
      }

      val capMfr =
          if (manufacturer.isEmpty()) {
            manufacturer
          } else {
            manufacturer[0].uppercase() + manufacturer.substring(1)
          }

      return "$capMfr $model"
    }

  private val deviceSerial: String
    get() = deviceSerial26

  @Suppress("DEPRECATION")
  private val deviceSerial19: String
    get() = Build.SERIAL

  /**
   * Returns "unknown" when the caller lacks permission to read the serial.
   */
  private val deviceSerial26: String
    get() =
        try {
          Build.getSerial()
        } catch (e: SecurityException) {
          "unknown"
        }

  private fun getDeviceBuildType(): String {
    // Falls back to "user" when Build.TYPE is null.
    val deviceBuildType = Build.TYPE ?: "user"

    return deviceBuildType
  }

  /**
   * Returns null when there is no package manager, the package is not installed, or the lookup
   * throws a RuntimeException.
   */
  private fun getPackageInfo(context: Context, packageName: String): PackageInfo? {
    var packageInfo: PackageInfo? = null
    try {
      val packageManager = context.packageManager
      if (packageManager != null) {
        packageInfo = packageManager.getPackageInfo(packageName, 0)
      }
    } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
      // Package not found; null is returned.
    } catch (exception: RuntimeException) {
      // The package manager failed; null is returned.
    }
    return packageInfo
  }

  /** @return the version name of the VR shell package, or an empty string if unavailable. */
  private fun getShellVersionName(context: Context): String {
    val packageInfo = getPackageInfo(context, "com.lorletix.vrshell")
    return packageInfo?.versionName ?: ""
  }

  /** Builds the User-Agent header value. */
  private fun getUserAgent(
      context: Context,
      appName: String,
      locale: String,
      packageName: String,
      buildVersion: String,
      appVersion: String,
      userAgentAppVersionMap: String? = null,
      includeHorizonVersion: Boolean = false,
      includeAppVersionMap: Boolean = false,
  ): String {
    val userAgentBuilder = UserAgentBuilder(context)
    // An unset http.agent property becomes an empty string.
    userAgentBuilder.mHttpAgent = System.getProperty("http.agent", "") ?: ""
    userAgentBuilder.setAppName(appName)
    userAgentBuilder.setAppVersion(appVersion)
    userAgentBuilder.setBuildVersion(buildVersion)
    userAgentBuilder.setLocale(locale)
    userAgentBuilder.setPackageName(packageName)
    if (includeHorizonVersion) {
      userAgentBuilder.includeHorizonVersion()
    }
    // The map is passed only when includeAppVersionMap is set; otherwise even a non-null map is
    // ignored.
    if (includeAppVersionMap) {
      userAgentBuilder.setUserAgentAppVersionMap(userAgentAppVersionMap)
    }
    val userAgent = userAgentBuilder.build()

    return userAgent
  }

  /**
   * @param context the calling Context
   * @param appName the app name used in the User-Agent
   * @param gmsVersion passed on to [getMapForApp] as the User-Agent app version map
   *
   * @return the build version, build type, VR shell version and User-Agent headers.
   */
  fun getHardwareHttpClientHeaders(
      context: Context,
      appName: String,
      gmsVersion: String,
  ): Map<String, String> {
    val requestHeaders = mutableMapOf<String, String>()
    val deviceBuildType = getDeviceBuildType()
    requestHeaders[BUILD_VERSION_REQUEST_HEADER_NAME] = BUILD_VERSION_REQUEST_HEADER_VALUE
    requestHeaders[BUILD_TYPE_HEADER_NAME] = deviceBuildType
    requestHeaders[VRSHELL_BUILD_NAME] = getShellVersionName(context)
    // Only the User-Agent entry of the full map is kept; the other headers it builds are
    // discarded.
    requestHeaders[USER_AGENT_HEADER_NAME] =
        getMapForApp(context, appName, gmsVersion, false, false)[USER_AGENT_HEADER_NAME] ?: ""
    return requestHeaders
  }

  /** Same as [getMapForApp] with no app version map and no optional User-Agent parts. */
  @JvmStatic
  fun getMapForApp(context: Context, appName: String): Map<String, String> =
      getMapForApp(context, appName, null, false, false)

  /**
   * @param context the calling Context
   * @param appName the app name used in the User-Agent
   * @param headerFb4aVcode the User-Agent app version map, used when [validateMatchesApp] is set
   * @param pigeonSessionId whether the User-Agent includes the Horizon version
   * @param validateMatchesApp whether the User-Agent includes the app version map
   *
   * @return the locale, Android ID, device model, build number, build version, headset serial,
   * User-Agent and VR shell version headers.
   */
  fun getMapForApp(
      context: Context,
      appName: String,
      headerFb4aVcode: String? = null,
      pigeonSessionId: Boolean = false,
      validateMatchesApp: Boolean = false,
  ): Map<String, String> {
    // The defaults stay "" so every header is still present, with an empty value, when a lookup
    // below fails.
    var versionCode = ""
    var packageInfo: PackageInfo? = null

    val deviceLocale = context.deviceLocale
    val packageName = context.packageName
    var versionName = ""
    var vrShellVersionName = ""
    // The lookups run in order. If the app's own package lookup fails, the version code, version
    // name and shell version all stay empty. If only the shell lookup fails, the app's version
    // code and name are kept.
    try {
      packageInfo = context.packageManager.getPackageInfo(packageName, 0)

      @Suppress("DEPRECATION") versionCode = packageInfo.versionCode.toString()
      versionName = packageInfo?.versionName ?: ""
      vrShellVersionName =
          context.packageManager.getPackageInfo("com.lorletix.vrshell", 0).versionName ?: ""
    } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
      // Package not found; the values read so far are kept.
    } catch (exception: RuntimeException) {
      // The package manager failed; the values read so far are kept.
    }
    val requestHeaders = mutableMapOf<String, String>()

    requestHeaders[ACCEPT_LANGUAGE_HEADER_NAME] = deviceLocale
    requestHeaders[ANDROID_ID_HEADER_NAME] = context.androidId
    requestHeaders[BUILD_MODEL_HEADER_NAME] = deviceName
    requestHeaders[BUILD_NUMBER_HEADER_NAME] = versionCode
    requestHeaders[BUILD_VERSION_REQUEST_HEADER_NAME] = BUILD_VERSION_REQUEST_HEADER_VALUE
    requestHeaders[SELECTED_HEADSET_SERIAL_HEADER_NAME] = deviceSerial
    // The version code is passed as the build version and the version name as the app version.
    requestHeaders[USER_AGENT_HEADER_NAME] =
        getUserAgent(
            context,
            appName,
            deviceLocale,
            packageName,
            versionCode,
            versionName,
            headerFb4aVcode,
            pigeonSessionId,
            validateMatchesApp,
        )
    requestHeaders[VRSHELL_BUILD_NAME] = vrShellVersionName
    return requestHeaders
  }
}
