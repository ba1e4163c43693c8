/*
 * Collects the string keys for internal Device Config params, each a config name and a param name
 * joined by a colon. The class holds only constants, so a lookup works only with these exact
 * strings. The keys fall under a plain config prefix, a sessionless prefix and a separate prefix
 * for the needle-check keys.
 */
package com.lorletix.deviceconfigclient;

public final class DCInternalParams {
  /**
   * Constants are sorted by constant name, not grouped by config prefix.
   */
  public static final String AIDL_ASYNC_FETCH_DELAY_MILLIS =
      "oculus_shared_deviceconfig_sessionless:aidl_async_fetch_delay_millis";
  public static final String ASYNC_FETCH_DELAY_MILLIS =
      "oculus_shared_deviceconfig_sessionless:async_fetch_delay_millis";
  /**
   * The V2 change-safety keys here share param names with the SESSIONLESS_ constants further down
   * but sit under the plain config, so the two sets are distinct keys.
   */
  public static final String CHANGE_SAFETY_TEST_EVENT_LOG_DELAY_MILLIS_V2 =
      "oculus_shared_deviceconfig:change_safety_test_event_log_delay_millis_v2";
  public static final String CHANGE_SAFETY_TEST_EVENT_LOG_RATE_V2 =
      "oculus_shared_deviceconfig:change_safety_test_event_log_rate_v2";
  public static final String FETCH_BATCH_DELAY_MILLIS =
      "oculus_shared_deviceconfig_sessionless:fetch_batch_delay_millis";
  public static final String INLINE_CONFIG_REGISTRATION =
      "oculus_shared_deviceconfig_sessionless:inline_config_registration";
  public static final String IS_EMPLOYEE = "oculus_shared_deviceconfig_sessionless:is_employee";
  /**
   * Each LIMIT_..._TO_ALLOWLIST key shares a stem with a base key and an ..._ALLOWLIST key, e.g.
   * NO_PARAMS_MAP_SUBSCRIBE and NO_PARAMS_MAP_SUBSCRIBE_ALLOWLIST.
   */
  public static final String LIMIT_NO_PARAMS_MAP_SUBSCRIBE_TO_ALLOWLIST =
      "oculus_shared_deviceconfig_sessionless:limit_no_params_map_subscribe_to_allowlist";
  /**
   * This key is under the sessionless config while REACT_NATIVE_OTA_PACKAGES is under the plain
   * one, so the pair spans both prefixes.
   */
  public static final String LIMIT_REACT_NATIVE_OTA_PACKAGES =
      "oculus_shared_deviceconfig_sessionless:limit_react_native_ota_packages";
  public static final String LIMIT_USE_AIDL_FOR_CONFIG_CHANGE_NOTIFICATIONS_TO_ALLOWLIST =
      "oculus_shared_deviceconfig_sessionless:limit_use_aidl_for_config_change_notifications_to_allowlist";
  /**
   * The logging-rate keys are split between configs: freshness is under the sessionless prefix,
   * the other four under the plain one.
   */
  public static final String LOGGING_RATE_DEBUG =
      "oculus_shared_deviceconfig:logging_rate_debug";
  public static final String LOGGING_RATE_ERROR =
      "oculus_shared_deviceconfig:logging_rate_error";
  public static final String LOGGING_RATE_EXPOSURE =
      "oculus_shared_deviceconfig:logging_rate_exposure";
  public static final String LOGGING_RATE_FRESHNESS =
      "oculus_shared_deviceconfig_sessionless:logging_rate_freshness";
  public static final String LOGGING_RATE_SUCCESS =
      "oculus_shared_deviceconfig:logging_rate_success";
  public static final String LOG_CHANGE_SAFETY_TEST_EVENT_WITH_LOW_LATENCY_V2 =
      "oculus_shared_deviceconfig:log_change_safety_test_event_with_low_latency_v2";
  public static final String MAX_FETCH_BATCH_SIZE =
      "oculus_shared_deviceconfig_sessionless:max_fetch_batch_size";
  /**
   * The needle-check keys use their own config prefix and name a type in each param: four each for
   * boolean, double, long and string, plus two boolean _false variants.
   */
  public static final String NEEDLE_CHECK_BOOLEAN_1 =
      "mdcc_needle_check:boolean_1";
  public static final String NEEDLE_CHECK_BOOLEAN_1_FALSE =
      "mdcc_needle_check:boolean_1_false";
  public static final String NEEDLE_CHECK_BOOLEAN_2 =
      "mdcc_needle_check:boolean_2";
  public static final String NEEDLE_CHECK_BOOLEAN_2_FALSE =
      "mdcc_needle_check:boolean_2_false";
  public static final String NEEDLE_CHECK_BOOLEAN_3 =
      "mdcc_needle_check:boolean_3";
  public static final String NEEDLE_CHECK_BOOLEAN_4 =
      "mdcc_needle_check:boolean_4";
  public static final String NEEDLE_CHECK_DOUBLE_1 =
      "mdcc_needle_check:double_1";
  public static final String NEEDLE_CHECK_DOUBLE_2 =
      "mdcc_needle_check:double_2";
  public static final String NEEDLE_CHECK_DOUBLE_3 =
      "mdcc_needle_check:double_3";
  public static final String NEEDLE_CHECK_DOUBLE_4 =
      "mdcc_needle_check:double_4";
  public static final String NEEDLE_CHECK_LONG_1 =
      "mdcc_needle_check:long_1";
  public static final String NEEDLE_CHECK_LONG_2 =
      "mdcc_needle_check:long_2";
  public static final String NEEDLE_CHECK_LONG_3 =
      "mdcc_needle_check:long_3";
  public static final String NEEDLE_CHECK_LONG_4 =
      "mdcc_needle_check:long_4";
  public static final String NEEDLE_CHECK_STRING_1 =
      "mdcc_needle_check:string_1";
  public static final String NEEDLE_CHECK_STRING_2 =
      "mdcc_needle_check:string_2";
  public static final String NEEDLE_CHECK_STRING_3 =
      "mdcc_needle_check:string_3";
  public static final String NEEDLE_CHECK_STRING_4 =
      "mdcc_needle_check:string_4";
  /**
   * Base key of the trio with LIMIT_NO_PARAMS_MAP_SUBSCRIBE_TO_ALLOWLIST above and the allowlist
   * key below.
   */
  public static final String NO_PARAMS_MAP_SUBSCRIBE =
      "oculus_shared_deviceconfig_sessionless:no_params_map_subscribe";
  public static final String NO_PARAMS_MAP_SUBSCRIBE_ALLOWLIST =
      "oculus_shared_deviceconfig_sessionless:no_params_map_subscribe_allowlist";
  public static final String REACT_NATIVE_OTA_PACKAGES =
      "oculus_shared_deviceconfig:react_native_ota_packages";
  /**
   * The SESSIONLESS_ prefix in these constant names separates them from the same-named
   * plain-config keys above; the key strings differ only in their config prefix.
   */
  public static final String SESSIONLESS_CHANGE_SAFETY_TEST_EVENT_LOG_DELAY_MILLIS_V2 =
      "oculus_shared_deviceconfig_sessionless:change_safety_test_event_log_delay_millis_v2";
  public static final String SESSIONLESS_LOG_CHANGE_SAFETY_TEST_EVENT_WITH_LOW_LATENCY_V2 =
      "oculus_shared_deviceconfig_sessionless:log_change_safety_test_event_with_low_latency_v2";
  public static final String SESSIONLESS_SHOULD_LOG_CHANGE_SAFETY_TEST_EVENT_V2 =
      "oculus_shared_deviceconfig_sessionless:should_log_change_safety_test_event_v2";
  public static final String SHOULD_GET_DEVICE_API_WAIT_ONLY_FOR_SERVICE_CONNECTION =
      "oculus_shared_deviceconfig_sessionless:should_get_device_api_wait_only_for_service_connection";
  public static final String SHOULD_LOG_CHANGE_SAFETY_TEST_EVENT_V2 =
      "oculus_shared_deviceconfig:should_log_change_safety_test_event_v2";
  /**
   * Lives under the sessionless config, unlike the needle-check keys it names.
   */
  public static final String SHOULD_RUN_MDCC_NEEDLE_CHECK =
      "oculus_shared_deviceconfig_sessionless:should_run_mdcc_needle_check";
  public static final String SHOULD_SCHEDULE_CHANGE_SAFETY_TEST_V2 =
      "oculus_shared_deviceconfig:should_schedule_change_safety_test_v2";
  /**
   * Base key of the trio with LIMIT_USE_AIDL_FOR_CONFIG_CHANGE_NOTIFICATIONS_TO_ALLOWLIST above
   * and the allowlist key below.
   */
  public static final String USE_AIDL_FOR_CONFIG_CHANGE_NOTIFICATIONS =
      "oculus_shared_deviceconfig_sessionless:use_aidl_for_config_change_notifications";
  public static final String USE_AIDL_FOR_CONFIG_CHANGE_NOTIFICATIONS_ALLOWLIST =
      "oculus_shared_deviceconfig_sessionless:use_aidl_for_config_change_notifications_allowlist";
}
