/*
 * Holds a logger reference that stays null until something assigns the public field.
 */
package com.facebook.mobileconfigservice.client.base;

public final class MobileConfigClientDataLogger {
    public MobileConfigMarauderLogger mLogger;

    public MobileConfigClientDataLogger() {
        this.mLogger = null;
    }
}
