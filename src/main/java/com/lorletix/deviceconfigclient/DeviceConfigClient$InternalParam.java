/*
 * Lists the client's own tuning params, and pairs each full param name with the type its value is
 * read as. The name strings, not the constant names, are the lookup keys. ParamsFetcher reads
 * MAX_FETCH_BATCH_SIZE, FETCH_BATCH_DELAY_MILLIS and the fetch delays by name through
 * getLongWithoutFreezing. ChangeNotificationSource stores the names of the two delay params for
 * later lookup.
 */
package com.lorletix.deviceconfigclient;

public enum DeviceConfigClient$InternalParam {
	/**
	 * The first six entries form two groups of three that share a stem: a BOOLEAN
	 * limit_..._to_allowlist flag, a STRING ..._allowlist, and the BOOLEAN flag itself.
	 */
	LIMIT_NO_PARAMS_MAP_SUBSCRIBE_TO_ALLOWLIST("oculus_shared_deviceconfig_sessionless:limit_no_params_map_subscribe_to_allowlist", DeviceConfigClient$ParamType.BOOLEAN), 
	NO_PARAMS_MAP_SUBSCRIBE_ALLOWLIST("oculus_shared_deviceconfig_sessionless:no_params_map_subscribe_allowlist", DeviceConfigClient$ParamType.STRING), 
	NO_PARAMS_MAP_SUBSCRIBE("oculus_shared_deviceconfig_sessionless:no_params_map_subscribe", DeviceConfigClient$ParamType.BOOLEAN), 
	LIMIT_USE_AIDL_FOR_CONFIG_CHANGE_NOTIFICATIONS_TO_ALLOWLIST("oculus_shared_deviceconfig_sessionless:limit_use_aidl_for_config_change_notifications_to_allowlist", DeviceConfigClient$ParamType.BOOLEAN), 
	USE_AIDL_FOR_CONFIG_CHANGE_NOTIFICATIONS_ALLOWLIST("oculus_shared_deviceconfig_sessionless:use_aidl_for_config_change_notifications_allowlist", DeviceConfigClient$ParamType.STRING), 
	USE_AIDL_FOR_CONFIG_CHANGE_NOTIFICATIONS("oculus_shared_deviceconfig_sessionless:use_aidl_for_config_change_notifications", DeviceConfigClient$ParamType.BOOLEAN), 
	SHOULD_RUN_MDCC_NEEDLE_CHECK("oculus_shared_deviceconfig_sessionless:should_run_mdcc_needle_check", DeviceConfigClient$ParamType.BOOLEAN), 
	/**
	 * All five logging rates are DOUBLE. Four use the oculus_shared_deviceconfig prefix, while
	 * freshness uses the sessionless prefix.
	 */
	LOGGING_RATE_DEBUG_PARAM("oculus_shared_deviceconfig:logging_rate_debug", DeviceConfigClient$ParamType.DOUBLE), 
	LOGGING_RATE_SUCCESS_PARAM("oculus_shared_deviceconfig:logging_rate_success", DeviceConfigClient$ParamType.DOUBLE), 
	LOGGING_RATE_ERROR_PARAM("oculus_shared_deviceconfig:logging_rate_error", DeviceConfigClient$ParamType.DOUBLE), 
	LOGGING_RATE_EXPOSURE_PARAM("oculus_shared_deviceconfig:logging_rate_exposure", DeviceConfigClient$ParamType.DOUBLE), 
	LOGGING_RATE_FRESHNESS_PARAM("oculus_shared_deviceconfig_sessionless:logging_rate_freshness", DeviceConfigClient$ParamType.DOUBLE), 
	LIMIT_REACT_NATIVE_OTA_PACKAGES_PARAM("oculus_shared_deviceconfig_sessionless:limit_react_native_ota_packages", DeviceConfigClient$ParamType.BOOLEAN), 
	REACT_NATIVE_OTA_PACKAGES("oculus_shared_deviceconfig:react_native_ota_packages", DeviceConfigClient$ParamType.STRING), 
	IS_EMPLOYEE_PARAM("oculus_shared_deviceconfig_sessionless:is_employee", DeviceConfigClient$ParamType.BOOLEAN), 
	SHOULD_SCHEDULE_CHANGE_SAFETY_TEST_PARAM("oculus_shared_deviceconfig:should_schedule_change_safety_test_v2", DeviceConfigClient$ParamType.BOOLEAN), 
	SHOULD_GET_DEVICE_API_WAIT_ONLY_FOR_SERVICE_CONNECTION_PARAM("oculus_shared_deviceconfig_sessionless:should_get_device_api_wait_only_for_service_connection", DeviceConfigClient$ParamType.BOOLEAN), 
	/**
	 * Both delays are LONG milliseconds that are passed to AsyncWorkManager.schedule.
	 * AIDL_ASYNC_FETCH_DELAY serves AIDL notifications. ASYNC_FETCH_DELAY serves content observer
	 * notifications and fetchAllConfigsAsync.
	 */
	AIDL_ASYNC_FETCH_DELAY("oculus_shared_deviceconfig_sessionless:aidl_async_fetch_delay_millis", DeviceConfigClient$ParamType.LONG), 
	ASYNC_FETCH_DELAY("oculus_shared_deviceconfig_sessionless:async_fetch_delay_millis", DeviceConfigClient$ParamType.LONG), 
	/**
	 * ParamsFetcher treats a MAX_FETCH_BATCH_SIZE of zero or less as unlimited.
	 * FETCH_BATCH_DELAY_MILLIS is passed unchanged to the batched fetch.
	 */
	MAX_FETCH_BATCH_SIZE("oculus_shared_deviceconfig_sessionless:max_fetch_batch_size", DeviceConfigClient$ParamType.LONG), 
	FETCH_BATCH_DELAY_MILLIS("oculus_shared_deviceconfig_sessionless:fetch_batch_delay_millis", DeviceConfigClient$ParamType.LONG), 
	INLINE_CONFIG_REGISTRATION("oculus_shared_deviceconfig_sessionless:inline_config_registration", DeviceConfigClient$ParamType.BOOLEAN);

	/**
	 * The full prefixed name, used as the key whenever the param is read.
	 */
	public final String mParamName;
	/**
	 * The declared value type; the entries ParamsFetcher reads as longs are all LONG.
	 */
	public final DeviceConfigClient$ParamType mType;
	
	private DeviceConfigClient$InternalParam(final String mParamName, final DeviceConfigClient$ParamType mType) {
		this.mParamName = mParamName;
		this.mType = mType;
	}
	
	public final String getParamName() {
		return this.mParamName;
	}
	
	public final DeviceConfigClient$ParamType getType() {
		return this.mType;
	}
}
