/*
 * Abstract IntentScope base that keeps a LaunchEnforcement and a Reporter for subclasses. Each
 * constructor ends in the three-argument one, which stores those two fields.
 */
package com.facebook.secure.intent;

import com.facebook.secure.intent.plugins.IntentScope;
import com.facebook.secure.logger.Reporter;

public abstract class BaseIntentScope implements IntentScope {
    public final LaunchEnforcement mLaunchEnforcement;
    public final Reporter reporter;

    public BaseIntentScope(LaunchEnforcement launchEnforcement, Reporter reporter, boolean z) {
        this(BaseIntentScope$ChooserConfig.OTHER_APP_FIRST, launchEnforcement, reporter);
    }

    public BaseIntentScope(BaseIntentScope$ChooserConfig baseIntentScopeChooserConfig, LaunchEnforcement launchEnforcement, Reporter reporter) {
        this.mLaunchEnforcement = launchEnforcement;
        this.reporter = reporter;
    }

    public BaseIntentScope(LaunchEnforcement launchEnforcement, Reporter reporter) {
        // Calls the boolean overload with false, which then passes OTHER_APP_FIRST to the
        // three-argument constructor.
        this(launchEnforcement, reporter, false);
    }
}
