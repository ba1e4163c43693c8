/*
 * Abstract subtype of SecureAIDLException, and through SecurityException it is unchecked.
 */
package com.facebook.secure.aidl.exception;

public abstract class InterfaceNotInGlobalMapException extends SecureAIDLException {
}
