// Stand-in for the MobileConfig library's universe type (outside code, not in the project).
package com.facebook.mobileconfig.specifier;

/** The kind of unit a config is evaluated for; the service hands it over as its ordinal. */
public enum UniverseType {
    UNKNOWN,
    DEVICE,
    USER;

    public static UniverseType fromInt(int value) {
        UniverseType[] values = values();
        return value >= 0 && value < values.length ? values[value] : UNKNOWN;
    }
}
