/*
 * Abstract unchecked SecurityException base that can be built with or without a message.
 */
package com.facebook.secure.aidl.exception;

public abstract class SecureAIDLException extends SecurityException {
    public SecureAIDLException() {
    }

    public SecureAIDLException(String str) {
        super(str);
    }
}
