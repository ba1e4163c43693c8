/*
 * A fixed set of named constants for service-side telemetry, each pairing a use-case id with a
 * rollout percent, all created once when the class is first loaded. DeviceConfigClientEvent's
 * service constructor copies the id into the sub_event extra and tags event_side as service. An id
 * here that matched a client-side id would therefore still be told apart by side. Every constant
 * shown uses 100, and neither the range of the percent nor the uniqueness of ids is checked. The
 * shape mirrors the client-side class, but the two are separate types, so one cannot be passed
 * where the other is expected.
 */
package com.lorletix.deviceconfigclient.shared.logging;

/**
 * Sub events of the config service side. One constant per sub event the logger reports; each carries the use-case id
 * that goes out with the event and the percent of devices that report it.
 */
public final class DeviceConfigServiceSubEvent {
    /**
     * Constants are in alphabetical order by name, and each id is the name in lower case. Related
     * sub events therefore sit together by shared prefix, and reports carry only the id string.
     */
    public static final DeviceConfigServiceSubEvent ACCESS_GRANTED_TO_SYSTEM_APP = new DeviceConfigServiceSubEvent("access_granted_to_system_app", 100);
    public static final DeviceConfigServiceSubEvent ATTEMPTED_SERVICE_PUSH_TO_UNVERIFIED_PACKAGE = new DeviceConfigServiceSubEvent("attempted_service_push_to_unverified_package", 100);
    /**
     * The DAT and DSAT failures get separate ids, so each is counted on its own.
     */
    public static final DeviceConfigServiceSubEvent AUTH_TOKEN_FAILURE_DAT = new DeviceConfigServiceSubEvent("auth_token_failure_dat", 100);
    public static final DeviceConfigServiceSubEvent AUTH_TOKEN_FAILURE_DSAT = new DeviceConfigServiceSubEvent("auth_token_failure_dsat", 100);
    public static final DeviceConfigServiceSubEvent BROADCAST_DEVICECONFIG_STATUS = new DeviceConfigServiceSubEvent("broadcast_deviceconfig_status", 100);
    public static final DeviceConfigServiceSubEvent BUILD_VERSION_MAP_ERROR = new DeviceConfigServiceSubEvent("build_version_map_error", 100);
    public static final DeviceConfigServiceSubEvent CALLER_PID_UNKNOWN = new DeviceConfigServiceSubEvent("caller_pid_unknown", 100);
    public static final DeviceConfigServiceSubEvent CALLER_PROCESS_UNKNOWN = new DeviceConfigServiceSubEvent("caller_process_unknown", 100);
    public static final DeviceConfigServiceSubEvent CLIENT_APP_VERIFICATION_ERROR = new DeviceConfigServiceSubEvent("client_app_verification_error", 100);
    public static final DeviceConfigServiceSubEvent CONFIG_CHANGE_NOTIFICATION_DISPATCHED = new DeviceConfigServiceSubEvent("config_change_notification_dispatched", 100);
    public static final DeviceConfigServiceSubEvent CONFIG_PARAM_FROM_MOBILE_CONFIG_ACCESSOR = new DeviceConfigServiceSubEvent("config_param_from_mobile_config_accessor", 100);
    public static final DeviceConfigServiceSubEvent CORRELATION_MARKER = new DeviceConfigServiceSubEvent("correlation_marker", 100);
    public static final DeviceConfigServiceSubEvent DEATH_RECIPIENT_REGISTRATION_FAILURE = new DeviceConfigServiceSubEvent("death_recipient_registration_failure", 100);
    /**
     * The five EMERGENCY_PUSH_ constants start here and run through the reboot failure case.
     */
    public static final DeviceConfigServiceSubEvent EMERGENCY_PUSH_HANDLED = new DeviceConfigServiceSubEvent("emergency_push_handled", 100);
    public static final DeviceConfigServiceSubEvent EMERGENCY_PUSH_PRE_REBOOT = new DeviceConfigServiceSubEvent("emergency_push_pre_reboot", 100);
    public static final DeviceConfigServiceSubEvent EMERGENCY_PUSH_PRE_REBOOT_INTENT = new DeviceConfigServiceSubEvent("emergency_push_pre_reboot_intent", 100);
    public static final DeviceConfigServiceSubEvent EMERGENCY_PUSH_REBOOT_CANCELED = new DeviceConfigServiceSubEvent("emergency_push_reboot_canceled", 100);
    public static final DeviceConfigServiceSubEvent EMERGENCY_PUSH_REBOOT_FAILURE = new DeviceConfigServiceSubEvent("emergency_push_reboot_failure", 100);
    public static final DeviceConfigServiceSubEvent FOUND_UNVERIFIED_PACKAGE_PARAMS_MAP_ERROR = new DeviceConfigServiceSubEvent("found_unverified_package_params_map_error", 100);
    /**
     * Its counterpart UNFREEZE_PARAM_IN_SERVICE sits at the end of the list, since alphabetical
     * order separates the pair.
     */
    public static final DeviceConfigServiceSubEvent FREEZE_PARAM_IN_SERVICE = new DeviceConfigServiceSubEvent("freeze_param_in_service", 100);
    public static final DeviceConfigServiceSubEvent GET_SERVICE_DEFAULT_VALUE = new DeviceConfigServiceSubEvent("get_service_default_value", 100);
    public static final DeviceConfigServiceSubEvent GET_SERVICE_VALUE_SUCCESS = new DeviceConfigServiceSubEvent("get_service_value_success", 100);
    public static final DeviceConfigServiceSubEvent INTERNAL_SERVICE_ERROR = new DeviceConfigServiceSubEvent("internal_service_error", 100);
    public static final DeviceConfigServiceSubEvent INVALID_PACKAGE_NAMES_FOR_CALLER_ERROR = new DeviceConfigServiceSubEvent("invalid_package_names_for_caller_error", 100);
    public static final DeviceConfigServiceSubEvent INVALID_UNIVERSE_TYPE = new DeviceConfigServiceSubEvent("invalid_universe_type", 100);
    public static final DeviceConfigServiceSubEvent LOG_EXPOSURE_FROM_SERVICE = new DeviceConfigServiceSubEvent("log_exposure_from_service", 100);
    /**
     * The nineteen MOBILE_CONFIG_ACCESSOR_ constants run from here through the two
     * time-to-first-fetch entries.
     */
    public static final DeviceConfigServiceSubEvent MOBILE_CONFIG_ACCESSOR_CLEAR_CHANGE_LISTENERS_ERROR = new DeviceConfigServiceSubEvent("mobile_config_accessor_clear_change_listeners_error", 100);
    public static final DeviceConfigServiceSubEvent MOBILE_CONFIG_ACCESSOR_DELETE_PARAMS_MAP_V2 = new DeviceConfigServiceSubEvent("mobile_config_accessor_delete_params_map_v2", 100);
    public static final DeviceConfigServiceSubEvent MOBILE_CONFIG_ACCESSOR_ERROR = new DeviceConfigServiceSubEvent("mobile_config_accessor_error", 100);
    public static final DeviceConfigServiceSubEvent MOBILE_CONFIG_ACCESSOR_EXPOSURE_INVALID_FORMAT_ERROR = new DeviceConfigServiceSubEvent("mobile_config_accessor_exposure_invalid_format_error", 100);
    public static final DeviceConfigServiceSubEvent MOBILE_CONFIG_ACCESSOR_INCONSISTENT_PARAM_AFTER_REINIT_ERROR = new DeviceConfigServiceSubEvent("mobile_config_accessor_inconsistent_param_after_reinit_error", 100);
    public static final DeviceConfigServiceSubEvent MOBILE_CONFIG_ACCESSOR_MANAGER_CREATION_ERROR = new DeviceConfigServiceSubEvent("mobile_config_accessor_manager_creation_error", 100);
    public static final DeviceConfigServiceSubEvent MOBILE_CONFIG_ACCESSOR_MANAGER_DIR_DELETION_ERROR = new DeviceConfigServiceSubEvent("mobile_config_accessor_manager_dir_deletion_error", 100);
    public static final DeviceConfigServiceSubEvent MOBILE_CONFIG_ACCESSOR_MANAGER_INFO_FOR_INCONSISTENCY_AFTER_REINIT = new DeviceConfigServiceSubEvent("mobile_config_accessor_manager_info_for_inconsistency_after_reinit", 100);
    public static final DeviceConfigServiceSubEvent MOBILE_CONFIG_ACCESSOR_MERGED_AND_ADDITIONAL_PARAMS_MAPS_OUT_OF_SYNC = new DeviceConfigServiceSubEvent("mobile_config_accessor_merged_and_additional_params_maps_out_of_sync", 100);
    public static final DeviceConfigServiceSubEvent MOBILE_CONFIG_ACCESSOR_MISSING_FLATBUFFER_HASH = new DeviceConfigServiceSubEvent("mobile_config_accessor_missing_flatbuffer_hash", 100);
    public static final DeviceConfigServiceSubEvent MOBILE_CONFIG_ACCESSOR_MISSING_PARAMS_MAP_HASH_ERROR = new DeviceConfigServiceSubEvent("mobile_config_accessor_missing_params_map_hash_error", 100);
    public static final DeviceConfigServiceSubEvent MOBILE_CONFIG_ACCESSOR_NEEDLE_CHECK_ERROR = new DeviceConfigServiceSubEvent("mobile_config_accessor_needle_check_error", 100);
    public static final DeviceConfigServiceSubEvent MOBILE_CONFIG_ACCESSOR_PACKAGE_PARAMS_MAP_VERSION = new DeviceConfigServiceSubEvent("mobile_config_accessor_package_params_map_version", 100);
    public static final DeviceConfigServiceSubEvent MOBILE_CONFIG_ACCESSOR_PARAMS_MAP_FLATBUFFER_HASH_MISMATCH_ERROR = new DeviceConfigServiceSubEvent("mobile_config_accessor_params_map_flatbuffer_hash_mismatch_error", 100);
    public static final DeviceConfigServiceSubEvent MOBILE_CONFIG_ACCESSOR_SAVE_PARAMS_MAP = new DeviceConfigServiceSubEvent("mobile_config_accessor_save_params_map", 100);
    public static final DeviceConfigServiceSubEvent MOBILE_CONFIG_ACCESSOR_SUBSCRIBE_FAILURE = new DeviceConfigServiceSubEvent("mobile_config_accessor_subscribe_failure", 100);
    public static final DeviceConfigServiceSubEvent MOBILE_CONFIG_ACCESSOR_SUBSCRIBE_WITH_INVALID_UNIVERSE = new DeviceConfigServiceSubEvent("mobile_config_accessor_subscribe_with_invalid_universe", 100);
    /**
     * Session-based and sessionless first-fetch timings get separate ids, mirroring the separate
     * session-based and sessionless fetch ids further down.
     */
    public static final DeviceConfigServiceSubEvent MOBILE_CONFIG_ACCESSOR_TIME_TO_FIRST_SESSIONBASED_FETCH = new DeviceConfigServiceSubEvent("mobile_config_accessor_time_to_first_sessionbased_fetch", 100);
    public static final DeviceConfigServiceSubEvent MOBILE_CONFIG_ACCESSOR_TIME_TO_FIRST_SESSIONLESS_FETCH = new DeviceConfigServiceSubEvent("mobile_config_accessor_time_to_first_sessionless_fetch", 100);
    /**
     * The MOBILE_CONFIG_ constants without the ACCESSOR prefix start here; they sort after the
     * accessor group because A comes before E.
     */
    public static final DeviceConfigServiceSubEvent MOBILE_CONFIG_EMERGENCY_FETCH_SESSIONBASED = new DeviceConfigServiceSubEvent("mobile_config_emergency_fetch_sessionbased", 100);
    public static final DeviceConfigServiceSubEvent MOBILE_CONFIG_FETCH_FAILURE = new DeviceConfigServiceSubEvent("mobile_config_fetch_failure", 100);
    public static final DeviceConfigServiceSubEvent MOBILE_CONFIG_FETCH_ON_CONFIG_CHANGED = new DeviceConfigServiceSubEvent("mobile_config_fetch_on_config_changed", 100);
    public static final DeviceConfigServiceSubEvent MOBILE_CONFIG_FETCH_SESSIONBASED = new DeviceConfigServiceSubEvent("mobile_config_fetch_sessionbased", 100);
    public static final DeviceConfigServiceSubEvent MOBILE_CONFIG_FETCH_SESSIONLESS = new DeviceConfigServiceSubEvent("mobile_config_fetch_sessionless", 100);
    public static final DeviceConfigServiceSubEvent MOBILE_CONFIG_FETCH_SUCCESS = new DeviceConfigServiceSubEvent("mobile_config_fetch_success", 100);
    public static final DeviceConfigServiceSubEvent MOBILE_CONFIG_GET_MULTIPLE_PARAMS_INFO = new DeviceConfigServiceSubEvent("mobile_config_get_multiple_params_info", 100);
    public static final DeviceConfigServiceSubEvent MOBILE_CONFIG_MANAGER_INITIALIZATION = new DeviceConfigServiceSubEvent("mobile_config_manager_initialization", 100);
    public static final DeviceConfigServiceSubEvent MOBILE_CONFIG_SERVICE_ON_CONFIGS_CHANGED_IPC_ERROR = new DeviceConfigServiceSubEvent("mobile_config_service_on_configs_changed_ipc_error", 100);
    public static final DeviceConfigServiceSubEvent PUSH_CONFIGS_TO_CLIENTS = new DeviceConfigServiceSubEvent("push_configs_to_clients", 100);
    public static final DeviceConfigServiceSubEvent TIME_TO_STARTUP = new DeviceConfigServiceSubEvent("time_to_startup", 100);
    /**
     * Last constant; see FREEZE_PARAM_IN_SERVICE for its counterpart.
     */
    public static final DeviceConfigServiceSubEvent UNFREEZE_PARAM_IN_SERVICE = new DeviceConfigServiceSubEvent("unfreeze_param_in_service", 100);

    /**
     * Returned by toString and sent as sub_event, so printing a sub event gives this id, for
     * example "time_to_startup".
     */
    public final String mUseCaseId;
    /**
     * Not read by DeviceConfigClientEvent, which takes its sampling rate as a separate float;
     * nothing bounds this value to 0 through 100.
     */
    public final int mRolloutPercent;

    /**
     * Public, so more instances can be made. equals is not overridden, so a new instance with id
     * "time_to_startup" is not equal to TIME_TO_STARTUP, although both report the same id.
     */
    public DeviceConfigServiceSubEvent(String useCaseId, int rolloutPercent) {
        mUseCaseId = useCaseId;
        mRolloutPercent = rolloutPercent;
    }

    @Override
    public String toString() {
        return mUseCaseId;
    }
}
