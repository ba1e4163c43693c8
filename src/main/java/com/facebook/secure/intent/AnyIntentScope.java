/*
 * Concrete BaseIntentScope that adds nothing and passes the enforcement and reporter to the
 * two-argument base constructor.
 */
package com.facebook.secure.intent;

import com.facebook.secure.logger.Reporter;

public final class AnyIntentScope extends BaseIntentScope {
    public AnyIntentScope(LaunchEnforcement launchEnforcement, Reporter reporter) {
        super(launchEnforcement, reporter);
    }
}
