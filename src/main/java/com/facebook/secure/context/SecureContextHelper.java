package com.facebook.secure.context;

/**
 * The process-wide entry point of the secure context helpers. Callers fetch it to make sure it
 * exists before they register receivers.
 */
public final class SecureContextHelper {
    private static volatile SecureContextHelper sInstance;

    private SecureContextHelper() {
    }

    public static SecureContextHelper get() {
        if (sInstance == null) {
            synchronized (SecureContextHelper.class) {
                if (sInstance == null) {
                    sInstance = new SecureContextHelper();
                }
            }
        }
        return sInstance;
    }
}
