/*
 * Lazily creates and caches a process-wide SecureContextHelperConfigImpl. Each call returns
 * whatever is cached and creates one only when the field is null.
 */
package com.facebook.secure.config.libs;

import com.facebook.secure.config.impl.SecureContextHelperConfigImpl;

public final class SecureContextHelperConfigHolder {
    public static SecureContextHelperConfigImpl sSecurityConfig;

    /**
     * The synchronized method and the inner block lock the same class object, so the null check
     * and the assignment run as one step. Two concurrent first calls therefore cannot each create
     * an instance.
     */
    public static synchronized SecureContextHelperConfigImpl get() {
        SecureContextHelperConfigImpl secureContextHelperConfigImpl;
        synchronized (SecureContextHelperConfigHolder.class) {
            secureContextHelperConfigImpl = sSecurityConfig;
            if (secureContextHelperConfigImpl == null) {
                secureContextHelperConfigImpl = new SecureContextHelperConfigImpl(0);
                sSecurityConfig = secureContextHelperConfigImpl;
            }
        }
        return secureContextHelperConfigImpl;
    }
}
