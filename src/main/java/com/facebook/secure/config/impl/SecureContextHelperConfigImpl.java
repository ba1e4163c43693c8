package com.facebook.secure.config.impl;

/**
 * The secure-context helper's settings: none are read anywhere, so it holds nothing.
 * SecureContextHelperConfigHolder creates and keeps the one instance.
 */
public final class SecureContextHelperConfigImpl {
    // The int is the default-argument mask its caller was compiled with; nothing depends on it.
    public SecureContextHelperConfigImpl(int unused) {
    }
}
