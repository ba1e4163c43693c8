package com.facebook.secure.uriparser;

/**
 * Thrown when a general parsing error was discovered while iterating through characters of a string.
 */
public final class ValidatingUriAuthorityException extends java.lang.Exception {

    /**
     * Holds the parts parsed before the failure; parts not yet reached are null.
     */
    public final ValidatingUriAuthority mAuthority;

    public ValidatingUriAuthorityException(ValidatingUriAuthority parsedUri, String message, Throwable e) {
        super(message, e);
        mAuthority = parsedUri;
    }

    public ValidatingUriAuthorityException(ValidatingUriAuthority parsedUri, String message) {
        super(message);
        mAuthority = parsedUri;
    }
}
