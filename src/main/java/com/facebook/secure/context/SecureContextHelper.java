/*
 * This is an eager singleton: the instance is built during class initialization, and the private
 * constructor allows no other instance.
 */
package com.facebook.secure.context;

/**
 * The process-wide entry point of the secure context helpers. Callers fetch it to make sure it
 * exists before they register receivers.
 */
public final class SecureContextHelper {
    private static final SecureContextHelper sInstance = new SecureContextHelper();

    private SecureContextHelper() {
    }

    public static SecureContextHelper get() {
        return sInstance;
    }
}
