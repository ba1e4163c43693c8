package com.facebook.secure.uriparser;

/**
 * Thrown when a general parsing error was discovered while iterating through characters of a string.
 */
public final class ValidatingUriException extends java.lang.Exception {

    /**
     * The parse state at the failure point, as passed in by the thrower.
     */
    public final ValidatingUri mParsedUri;

    public ValidatingUriException(ValidatingUri parsedUri, String message, Throwable e) {
        super(message, e);
        mParsedUri = parsedUri;
    }

    public ValidatingUriException(ValidatingUri parsedUri, String message) {
        super(message);
        mParsedUri = parsedUri;
    }
}
