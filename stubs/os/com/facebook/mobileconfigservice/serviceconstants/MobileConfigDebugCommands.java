// Stand-in for the config service's debug command names (OS service, not in the project).
package com.facebook.mobileconfigservice.serviceconstants;

public enum MobileConfigDebugCommands {
    FORCE_MC_FETCH
}
