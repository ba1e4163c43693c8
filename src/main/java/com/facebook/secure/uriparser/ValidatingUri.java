package com.facebook.secure.uriparser;

/**
 * The parse state of a URI, as carried by ValidatingUriException. The parser that fills it is not
 * in the project and nothing reads its parts, so it holds none.
 */
public final class ValidatingUri {
}
