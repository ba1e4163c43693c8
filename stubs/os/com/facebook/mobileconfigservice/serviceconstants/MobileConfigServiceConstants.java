// Stand-in for the config service's debug provider addresses (OS service, not in the project).
package com.facebook.mobileconfigservice.serviceconstants;

import android.net.Uri;

/** Debug-only content URIs of the config service's provider; no provider answers them here. */
public final class MobileConfigServiceConstants {
    public static final String AUTHORITY = "com.lorletix.horizon.mobileconfigservice";

    public static final Uri DEBUG_ONLY_SERVICE_COMMAND_URI =
            Uri.parse("content://" + AUTHORITY + "/debug_only_service_command");
    public static final Uri DEBUG_ONLY_OVERRIDE_CONFIGS_URI =
            Uri.parse("content://" + AUTHORITY + "/debug_only_override_configs");
    public static final Uri DEBUG_ONLY_GET_ALL_CONFIGS_URI =
            Uri.parse("content://" + AUTHORITY + "/debug_only_get_all_configs");

    private MobileConfigServiceConstants() {}
}
