/*
 * Makes sure the static TrustedAppConfigImpl exists. get creates it on the first call but returns
 * nothing, so callers read the field instead.
 */
package com.facebook.secure.config.libs;

import com.facebook.secure.config.TrustedAppConfigImpl;

public final class TrustedAppConfigHolder {
    public static TrustedAppConfigImpl sTrustedAppConfig;

    public static synchronized void get() {
        synchronized (TrustedAppConfigHolder.class) {
            // The check runs under the class lock, so concurrent get calls never both create an
            // instance.
            if (sTrustedAppConfig == null) {
                sTrustedAppConfig = new TrustedAppConfigImpl();
            }
        }
    }
}
