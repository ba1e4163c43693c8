// Stand-in for the MobileConfig library's value-source enum (outside code, not in the project).
package com.facebook.mobileconfig.factory;

/** Where a config value came from. getSource() is what the cache file stores; fromInt reads it back. */
public enum MobileConfigValueSource {
    UNKNOWN,
    SERVER,
    DEFAULT__SERVER_RETURNED_NULL,
    DEFAULT__SERVER_RETURNED_NULL_EMPTY_UNIT_ID,
    MCS_CLIENT_OVERRIDE,
    MCS_FORCE_DEFAULT,
    DEFAULT__SERVICE_NOT_FOUND,
    DEFAULT__MISSING_SERVER_VALUE,
    DEFAULT__INVALID_CONFIG_PARAM_NAME,
    DEFAULT__ACCESSED_BEFORE_MC_INIT,
    DEFAULT__NO_DATA_ON_DISK,
    DEFAULT__ACCESSED_AFTER_MC_DISPOSE,
    DEFAULT__MISMATCH_UNIT_TYPE,
    DEFAULT__MISMATCH_PARAM_TYPE,
    DEFAULT__MISMATCH_UNIVERSE_TYPE,
    DEFAULT__MISMATCH_STABLE_ID;

    public int getSource() {
        return ordinal();
    }

    public static MobileConfigValueSource fromInt(int source) {
        MobileConfigValueSource[] values = values();
        return source >= 0 && source < values.length ? values[source] : UNKNOWN;
    }
}
