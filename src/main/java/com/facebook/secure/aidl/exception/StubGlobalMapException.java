/*
 * Concrete final SecureAIDLException that can be thrown with or without a message.
 */
package com.facebook.secure.aidl.exception;

public final class StubGlobalMapException extends SecureAIDLException {
    public StubGlobalMapException() {
    }

    public StubGlobalMapException(String str) {
        super(str);
    }
}
