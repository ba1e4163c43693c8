/*
 * Three chooser orderings, and BaseIntentScope passes OTHER_APP_FIRST by default.
 */
package com.facebook.secure.intent;

public enum BaseIntentScope$ChooserConfig {
    SAME_APP_FIRST,
    OTHER_APP_FIRST,
    SHOW_CHOOSER
}
