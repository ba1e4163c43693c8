/*
 * Tests single code points against RFC 3986 character classes and checks the two hex digits of a
 * percent-encoding while a caller walks a string with a BreakIterator. Every method is static and
 * keeps no state, but throwIfInvalidHexPair moves the caller's iterator, so the caller must honour
 * its position contract.
 */
package com.facebook.secure.uriparser;

import java.text.BreakIterator;

/**
 * Character classes of RFC 3986 (section 2) that the URI parts are checked against.
 */
public final class RFC3986Utils {
    private RFC3986Utils() {
    }

    public static boolean isHexDigit(int codePoint) {
        return (codePoint >= '0' && codePoint <= '9')
                || (codePoint >= 'a' && codePoint <= 'f')
                || (codePoint >= 'A' && codePoint <= 'F');
    }

    // unreserved = ALPHA / DIGIT / "-" / "." / "_" / "~"
    public static boolean isUnreserved(int codePoint) {
        return (codePoint >= 'a' && codePoint <= 'z')
                || (codePoint >= 'A' && codePoint <= 'Z')
                || (codePoint >= '0' && codePoint <= '9')
                || codePoint == '-' || codePoint == '.' || codePoint == '_' || codePoint == '~';
    }

    // sub-delims = "!" / "$" / "&" / "'" / "(" / ")" / "*" / "+" / "," / ";" / "="
    public static boolean isSubDelimiter(int codePoint) {
        // Every sub-delimiter is ASCII, so any code point outside 0..127 is rejected before the
        // string is searched.
        return codePoint >= 0 && codePoint < 128 && "!$&'()*+,;=".indexOf(codePoint) >= 0;
    }

    /**
     * The iterator stands on the first character after a '%': it and the next must be hex digits.
     * The iterator is left on the second, so the caller's next() moves past the pair.
     */
    public static void throwIfInvalidHexPair(String value, BreakIterator iterator) {
        for (int i = 0; i < 2; i++) {
            // The first pass reads the current offset without moving, and the second calls next();
            // for "%4F" with the iterator at 1, it checks offsets 1 and 2 and stops at 2.
            int offset = i == 0 ? iterator.current() : iterator.next();
            // DONE or an offset at or past the end catches a '%' too close to the end of the
            // string, such as a value ending in "%A".
            if (offset == BreakIterator.DONE || offset >= value.length()
                    || !isHexDigit(value.codePointAt(offset))) {
                throw new IllegalArgumentException("Invalid percent-encoded pair at index " + offset);
            }
        }
    }
}
