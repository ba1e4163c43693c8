/*
 * Works as a fixed set of named constants, each pairing a use-case id with a rollout percent, all
 * created once when the class is first loaded. DeviceConfigClientEvent's client constructor copies
 * the id into the sub_event extra and tags the side as client. Every constant shown has a percent
 * of 100, and nothing here checks its range or that ids are unique, so two constants sharing an id
 * could not be told apart in reports.
 */
package com.lorletix.deviceconfigclient.shared.logging;

/**
 * Sub events of the config client library. One constant per sub event the logger reports; each carries the use-case id
 * that goes out with the event and the percent of devices that report it.
 */
public final class DeviceConfigClientSubEvent {
    /**
     * Constants are in alphabetical order by name, and each id is its name in lower case. Reports
     * carry only the id, so renaming a constant changes nothing that is sent, while editing an id
     * changes what is reported.
     */
    public static final DeviceConfigClientSubEvent CACHE_CREATED = new DeviceConfigClientSubEvent("cache_created", 100);
    public static final DeviceConfigClientSubEvent CACHE_SIZE = new DeviceConfigClientSubEvent("cache_size", 100);
    public static final DeviceConfigClientSubEvent CALL_MOBILE_CONFIG_TO_LOG_EXPOSURE = new DeviceConfigClientSubEvent("call_mobile_config_to_log_exposure", 100);
    public static final DeviceConfigClientSubEvent CLIENT_FETCH_DURATION = new DeviceConfigClientSubEvent("client_fetch_duration", 100);
    public static final DeviceConfigClientSubEvent CLIENT_INSTANCE_CREATED = new DeviceConfigClientSubEvent("client_instance_created", 100);
    public static final DeviceConfigClientSubEvent CLIENT_INSTANCE_SHUT_DOWN = new DeviceConfigClientSubEvent("client_instance_shut_down", 100);
    public static final DeviceConfigClientSubEvent CLIENT_NEEDLE_CHECK_ERROR = new DeviceConfigClientSubEvent("client_needle_check_error", 100);
    public static final DeviceConfigClientSubEvent CONFIG_CHANGE_NOTIFICATION_RECEIVED = new DeviceConfigClientSubEvent("config_change_notification_received", 100);
    public static final DeviceConfigClientSubEvent DEBUG_TOOLING_USAGE = new DeviceConfigClientSubEvent("debug_tooling_usage", 100);
    public static final DeviceConfigClientSubEvent FAILURE_TO_READ_CACHE = new DeviceConfigClientSubEvent("failure_to_read_cache", 100);
    public static final DeviceConfigClientSubEvent FAILURE_TO_WRITE_CACHE = new DeviceConfigClientSubEvent("failure_to_write_cache", 100);
    public static final DeviceConfigClientSubEvent FETCH_CONFIG_PARAM_FROM_MOBILE_CONFIG = new DeviceConfigClientSubEvent("fetch_config_param_from_mobile_config", 100);
    public static final DeviceConfigClientSubEvent FETCH_UNEXPECTED_VALUE_SOURCE_FROM_MOBILE_CONFIG = new DeviceConfigClientSubEvent("fetch_unexpected_value_source_from_mobile_config", 100);
    public static final DeviceConfigClientSubEvent GET_DEFAULT_VALUE = new DeviceConfigClientSubEvent("get_default_value", 100);
    public static final DeviceConfigClientSubEvent GET_NEW_VALUE = new DeviceConfigClientSubEvent("get_new_value", 100);
    public static final DeviceConfigClientSubEvent GET_VALUE_FAILURE = new DeviceConfigClientSubEvent("get_value_failure", 100);
    public static final DeviceConfigClientSubEvent INCORRECT_DEFAULT_VALUE = new DeviceConfigClientSubEvent("incorrect_default_value", 100);
    public static final DeviceConfigClientSubEvent INCORRECT_TYPE_PARAM = new DeviceConfigClientSubEvent("incorrect_type_param", 100);
    public static final DeviceConfigClientSubEvent INTERNAL_ERROR = new DeviceConfigClientSubEvent("internal_error", 100);
    public static final DeviceConfigClientSubEvent INTERNAL_PARAMS_MISSING = new DeviceConfigClientSubEvent("internal_params_missing", 100);
    public static final DeviceConfigClientSubEvent INTERNAL_PARAMS_SNAPSHOT = new DeviceConfigClientSubEvent("internal_params_snapshot", 100);
    public static final DeviceConfigClientSubEvent INVALID_DEFAULTS_FILE_HEADER = new DeviceConfigClientSubEvent("invalid_defaults_file_header", 100);
    public static final DeviceConfigClientSubEvent MISSING_DEFAULT_VALUES = new DeviceConfigClientSubEvent("missing_default_values", 100);
    public static final DeviceConfigClientSubEvent MISSING_PARAM_FROM_SERVICE_FETCH = new DeviceConfigClientSubEvent("missing_param_from_service_fetch", 100);
    public static final DeviceConfigClientSubEvent MOBILE_CONFIG_CLIENT_ERROR = new DeviceConfigClientSubEvent("mobile_config_client_error", 100);
    public static final DeviceConfigClientSubEvent NOT_SUBSCRIBED = new DeviceConfigClientSubEvent("not_subscribed", 100);
    public static final DeviceConfigClientSubEvent OVERLAPPING_BASE_AND_ADDED_DEFAULT_PARAMS_ERROR = new DeviceConfigClientSubEvent("overlapping_base_and_added_default_params_error", 100);
    /**
     * Sorts ahead of PARAM_MISSING_FROM_SERVICE_SIDE_PUSH because S comes before the underscore in
     * character order.
     */
    public static final DeviceConfigClientSubEvent PARAMS_REMOVED_FROM_CACHE = new DeviceConfigClientSubEvent("params_removed_from_cache", 100);
    public static final DeviceConfigClientSubEvent PARAM_MISSING_FROM_SERVICE_SIDE_PUSH = new DeviceConfigClientSubEvent("param_missing_from_service_side_push", 100);
    public static final DeviceConfigClientSubEvent RECEIVE_CONFIGS_FROM_SERVICE = new DeviceConfigClientSubEvent("receive_configs_from_service", 100);
    public static final DeviceConfigClientSubEvent RETURNED_VALUE_WENT_STALE = new DeviceConfigClientSubEvent("returned_value_went_stale", 100);
    public static final DeviceConfigClientSubEvent SEND_EXPOSURE = new DeviceConfigClientSubEvent("send_exposure", 100);
    public static final DeviceConfigClientSubEvent SERVICE_CONNECTED = new DeviceConfigClientSubEvent("service_connected", 100);
    public static final DeviceConfigClientSubEvent SERVICE_NOT_CONNECTED = new DeviceConfigClientSubEvent("service_not_connected", 100);
    public static final DeviceConfigClientSubEvent SERVICE_SIDE_PUSH_ERROR = new DeviceConfigClientSubEvent("service_side_push_error", 100);
    public static final DeviceConfigClientSubEvent SHARED_PREFERENCES_GET_ERROR = new DeviceConfigClientSubEvent("shared_preferences_get_error", 100);
    public static final DeviceConfigClientSubEvent SUBSCRIBE_FAILURE = new DeviceConfigClientSubEvent("subscribe_failure", 100);
    public static final DeviceConfigClientSubEvent SUBSCRIBE_SUCCESS = new DeviceConfigClientSubEvent("subscribe_success", 100);
    /**
     * Last constant; all of them are built in the order written when the class is first loaded.
     */
    public static final DeviceConfigClientSubEvent UNKNOWN_PARAM = new DeviceConfigClientSubEvent("unknown_param", 100);

    /**
     * Returned by toString as well as sent as sub_event, so printing or concatenating a sub event
     * yields this id, for example "cache_size".
     */
    public final String mUseCaseId;
    /**
     * Not read by DeviceConfigClientEvent, which takes its sampling rate as a separate float
     * argument; nothing bounds this value to 0 through 100.
     */
    public final int mRolloutPercent;

    /**
     * Public, so callers can make further instances. equals is not overridden, so a new instance
     * with id "cache_size" is not equal to CACHE_SIZE even though both report the same id.
     */
    public DeviceConfigClientSubEvent(String useCaseId, int rolloutPercent) {
        mUseCaseId = useCaseId;
        mRolloutPercent = rolloutPercent;
    }

    @Override
    public String toString() {
        return mUseCaseId;
    }
}
