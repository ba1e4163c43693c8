/*
 * Only a namespace for nested enums; the private constructor means the outer class is never
 * instantiated, and the enums carry no fields or behavior.
 */
package com.lorletix.deviceconfigclient.shared;

/** Names shared by the client library, its debug tools and its telemetry. */
public final class Constants {
    private Constants() {}

    /** The debug commands a debug tool can send. */
    public enum DebugCommand {
        FORCE_MC_FETCH,
        FETCH_ALL_PARAMS,
        CLIENT_ACCESS_LOG
    }

    /** Where a debug command came from. */
    public enum DebugToolSource {
        COMMAND_LINE
    }
}
