/*
 * Parses the authority text of a URI (userinfo, host and port) into raw, undecoded strings, or
 * throws ValidatingUriAuthorityException holding whatever had been split out before the failure.
 * parse splits at the first '@' and the last ':' and checks the userinfo first. The host is then
 * checked either as a bracketed IPv6 literal, by a character-by-character state machine inside
 * parse, or as a registered name. The port is checked last. The caller's BreakIterator is shared
 * by every check: each one calls setText on it, so its earlier text and position are lost.
 * toString prints the host and port but replaces any userinfo with a placeholder.
 */
package com.facebook.secure.uriparser;

import android.text.TextUtils;

import java.nio.CharBuffer;
import java.text.BreakIterator;

/**
 * URI权限组件（用户信息、主机和端口）的模型。
 * 所有属性都保存原始未解码的形式。
 */
public final class ValidatingUriAuthority {

    /**
     * Raw text before the first '@', or null when there is no '@' or the '@' is the first
     * character; on failure it may be the only field set.
     */
    public final String mUserInfo;

    /**
     * For IP literals this keeps the surrounding brackets, e.g. "[::1]"; null when parsing failed
     * before a host was isolated.
     */
    public final String mHost;

    /**
     * Raw text after the port colon, kept as a string; null when there is no port.
     */
    public final String mPort;

    public ValidatingUriAuthority(String userInfo, String host, String port) {
        mUserInfo = userInfo;
        mHost = host;
        mPort = port;
    }

    /**
     * Leaves the port null; parse uses it when an IP literal has no port and when building partial
     * results for exceptions.
     */
    public ValidatingUriAuthority(String userInfo, String host) {
        mUserInfo = userInfo;
        mHost = host;
        mPort = null;
    }

    /** 基于字符串的URI模型的静态工厂方法*/
    public static ValidatingUriAuthority parse(String hierPart, BreakIterator charIterator)
            throws ValidatingUriAuthorityException {
        String userSegment;
        String hostAndPortSegment;

        String hostVal;
        String portVal;

        // Only an '@' past index 0 separates userinfo; for "@host" userSegment stays null and the
        // '@' stays in the host segment, where host validation sees it.
        int atsignIndex = hierPart.indexOf('@');
        int hostAndPortSegmentStart = 0;
        if (atsignIndex > 0) {
            userSegment = hierPart.substring(0, atsignIndex);
            hostAndPortSegmentStart = atsignIndex + 1;
        } else {
            userSegment = null;
        }
        try {
            // A null userSegment passes, because throwOnInvalidUserInfo returns early on empty
            // input.
            throwOnInvalidUserInfo(userSegment, charIterator);
        } catch (IllegalArgumentException iae) {
            ValidatingUriAuthority thisVal = new ValidatingUriAuthority(userSegment, null);
            throw new ValidatingUriAuthorityException(thisVal, "Invalid userinfo", iae);
        }

        // Covers input such as "user@" and the empty string, where nothing is left for the host.
        if (hostAndPortSegmentStart >= hierPart.length()) {
            ValidatingUriAuthority thisVal = new ValidatingUriAuthority(userSegment, null, null);
            throw new ValidatingUriAuthorityException(
                    thisVal, "No host string was present");
        }
        hostAndPortSegment = hierPart.substring(hostAndPortSegmentStart);
        // Searches from the end, so for "[::1]:80" it finds the port colon; for "[::1]" it finds a
        // colon inside the brackets, which the bracket branch accounts for.
        int lastColonIndex = hostAndPortSegment.lastIndexOf(':');
        // Rejects a segment such as ":80", whose host would be empty.
        if (lastColonIndex == 0) {
            ValidatingUriAuthority thisVal = new ValidatingUriAuthority(userSegment, null, null);
            throw new ValidatingUriAuthorityException(
                    thisVal, "Host string started with colon (':')");
        }
        if (hostAndPortSegment.startsWith("[")) {
            //IPv6或IPFuture地址
            int endClosingBracket = hostAndPortSegment.indexOf(']');
            if (endClosingBracket < 0) {
                ValidatingUriAuthority thisVal = new ValidatingUriAuthority(
                        userSegment, null, null);
                throw new ValidatingUriAuthorityException(
                        thisVal, "IPFutureV6 / IPFutureAddress missing closing bracket");
            }
            // Cut at the first ']', so the IP literal always ends with ']' and anything after it
            // is handled below.
            hostVal = hostAndPortSegment.substring(0, endClosingBracket + 1);  //Includes []
            try {
            if (TextUtils.isEmpty(hostVal)) {
                throw new IllegalArgumentException("IP literal cannot be empty");
            }
            // setText restarts the iterator, so current() is the first boundary, 0, and the
            // iterator walks hostVal by boundaries rather than by chars.
            charIterator.setText(hostVal);

            int charCount = hostVal.length();
            int startOffset = charIterator.current();
            if (startOffset >= charCount || startOffset == -1) {
                throw new IllegalArgumentException(
                        "BreakIterator#current is past the end of string");
            }
            int leadingCharCodePoint = hostVal.codePointAt(startOffset);
            if (leadingCharCodePoint != '[') {
                throw new IllegalArgumentException("Illegal character at start of literal " +
                        new String(new int[]{leadingCharCodePoint}, 0, 1));
            }
            // For "[]" the next boundary is 1, which holds ']', so the empty literal reaches the
            // loop and is judged by the final piece checks.
            startOffset = charIterator.next();
            if (startOffset >= charCount || startOffset == -1) {
                throw new IllegalArgumentException("No characters after opening bracket '['");
            }
            leadingCharCodePoint = hostVal.codePointAt(startOffset);

            // A 'v' or 'V' right after '[' marks the IPvFuture form, which is refused here.
            if (leadingCharCodePoint == 'V' || leadingCharCodePoint == 'v') {
                throw new IllegalArgumentException("IPFuture address types not supported");
            }

            //IPV6检查
            int codePoint;
            // True only while the first character after '[' is processed, which lets a literal
            // start with a single colon, as in "[::1]".
            boolean atHeadOfComponent = true;
            // Counts the hex digits read so far in the current run; 0 means no run has started.
            int hexRunLength = 0;
            // Consecutive colons seen; reset only by a hex digit, so after the loop it tells
            // whether the literal ended with "::" or ":".
            int colonRunLength = 0;
            int numDecimalOctets = 0;
            // Count of 16-bit groups; decimal runs are counted here first and removed again when a
            // '.' or ']' shows they were IPv4 octets.
            int numPieces = 0;
            int numDoubleColons = 0;
            // Holds the current digit run (at most 4 chars), so a run that turns out to be an IPv4
            // octet can be parsed again as decimal.
            CharBuffer decOctetBuf = CharBuffer.allocate(4);
            if (decOctetBuf.position(0) != null) {
                decOctetBuf.position(0).limit(0);
            }
            for (; startOffset < charCount && startOffset != -1;
                 startOffset = charIterator.next()) {
                codePoint = hostVal.codePointAt(startOffset);
                // Decimal digits are hex digits too, so an IPv4 octet such as "192" is first
                // counted as a hex piece here.
                if (RFC3986Utils.isHexDigit(codePoint)) {
                    //If we're starting this component, count it as a new piece
                    if (hexRunLength == 0) {
                        numPieces++;
                    }
                    hexRunLength++;
                    if (hexRunLength > 4) {
                        throw new IllegalArgumentException(
                                "Illegal length hex run >4 characters starting at " +
                                        "string index " +
                                        (startOffset - hexRunLength));
                    }
                    // put by index does not move the position, so the buffer's view from position
                    // 0 up to the limit is exactly the run so far.
                    decOctetBuf.limit(hexRunLength);
                    decOctetBuf.put(hexRunLength - 1, (char) codePoint);
                    colonRunLength = 0;
                } else if (codePoint == ':') {
                    if (++colonRunLength == 2) {
                        if (numDoubleColons != 0) {
                            throw new IllegalArgumentException(
                                    "Second double colon run detected at string index " +
                                            (startOffset - 2)
                            );
                        }
                        numDoubleColons = 1;
                    } else if (colonRunLength > 2) {
                        throw new IllegalArgumentException(
                                "Illegal length colon run starting at string index " +
                                        (startOffset - colonRunLength)
                        );
                    } else if (!atHeadOfComponent && hexRunLength == 0) {
                        throw new IllegalArgumentException(
                                "Missing hex digit before colon at string index " +
                                        startOffset);
                    }

                    if (numDecimalOctets > 0) {
                        throw new IllegalArgumentException("IPV4 address is only valid at the end of an IPV6 address string");
                    }
                    hexRunLength = 0;
                } else if (codePoint == '.') {
                    //点之前的数字是十进制字节，不计为piece
                    throwIfInvalidIPV4Octet(decOctetBuf);
                    if (decOctetBuf.position(0) != null) {
                        decOctetBuf.position(0).limit(0);
                    }
                    // The run was counted as a piece on its first digit; it was really an octet,
                    // so that count is undone.
                    if (hexRunLength > 0) {
                        numPieces--;
                    }
                    hexRunLength = 0;
                    numDecimalOctets++;
                } else if (codePoint == ']') {
                    if (numDecimalOctets > 0) {
                        // The last octet has no '.' after it, so it is checked and counted here
                        // when the closing bracket arrives.
                        throwIfInvalidIPV4Octet(decOctetBuf);
                        if (hexRunLength > 0) {
                            numPieces--;
                        }
                        numDecimalOctets++;
                        //4个IPV4字节相当于2个piece
                        if (numDecimalOctets == 4) {
                            numPieces += 2;
                        }
                    }
                    // Leaves the loop, so the per-character limits below are not applied after the
                    // closing bracket.
                    break;
                } else {
                    throw new IllegalArgumentException("Illegal character " +
                            new String(new int[]{codePoint}, 0, 1) +
                            " at index " + startOffset);
                }

                //有零压缩时最多7个piece，否则最多8个
                int maxPieces = 8;
                // "::" stands for at least one zero group, so at most 7 explicit pieces may appear
                // beside it.
                if (numDoubleColons != 0) {
                    maxPieces = 7;
                }
                if (numPieces > maxPieces) {
                    throw new IllegalArgumentException(
                            "IPV6 must have 8 or fewer pieces"
                    );
                }
                if (numDecimalOctets > 4) {
                    throw new IllegalArgumentException(
                            "IPV4 address at the end of IPV6 address must " +
                                    "have at most 4 octets"
                    );
                }
                // Cleared after the first character, so only a colon right after '[' is exempt
                // from the hex-before-colon rule.
                atHeadOfComponent = false;
            }

            if (numDoubleColons != 0) {
                // With zero elision the literal passes if it ended with "::" or has at least one
                // piece; "[::1]" has 1 piece.
                if (colonRunLength != 2 && numPieces <= 0) {
                    throw new IllegalArgumentException(
                            "IPV6 address with zero elision must have at least one " +
                                    "non-zero piece"
                    );
                }
            } else {
                if (numPieces != 8) {
                    // Without "::", eight pieces are required. The message is chosen in this
                    // order: trailing single colon, then wrong octet count, then wrong piece
                    // count.
                    if (colonRunLength == 1) {
                        throw new IllegalArgumentException(
                                "IPV6 must not end with a single colon"
                        );
                    }
                    if (numDecimalOctets != 4) {
                        throw new IllegalArgumentException(
                                "IPV6 address with IPV4 ending must specify exactly 4 " +
                                        "IPV4 octets, found " + numDecimalOctets + " octets"
                        );
                    }

                    throw new IllegalArgumentException(
                            "IPV6 without zero elision must have have " +
                                    "exactly 8 pieces, found " +
                                    numPieces + " pieces"
                    );
                }
            }
            } catch (IllegalArgumentException iae) {
                // Wraps every failure from the literal check, including octet parse errors, and
                // keeps the bracketed host text for the caller.
                ValidatingUriAuthority thisVal = new ValidatingUriAuthority(
                        userSegment, hostVal, null);
                throw new ValidatingUriAuthorityException(thisVal, "Invalid IP literal", iae);
            }

            // Anything after the closing bracket must be a single ':' followed by the port.
            if (endClosingBracket + 1 < hostAndPortSegment.length()
                    && lastColonIndex != endClosingBracket + 1) {
                // For example "[::1]x" or "[::1]x:80", where the last colon is not right after
                // ']'.
                ValidatingUriAuthority thisVal = new ValidatingUriAuthority(
                        userSegment, hostVal, null);
                throw new ValidatingUriAuthorityException(
                        thisVal, "Unexpected characters after IP literal closing bracket");
            }

            //右括号后不足两个字符时没有端口
            if (endClosingBracket + 1 >= hostAndPortSegment.length() - 1) {
                // "[::1]" and "[::1]:" both end here with a null port; an empty port after ']' is
                // accepted only on this path.
                return new ValidatingUriAuthority(userSegment, hostVal);
            }
        } else {
            //注册名，最后一个冒号之后为端口
            if (lastColonIndex < 0) {
                // With no colon the whole segment is the host and the port stays null below.
                hostVal = hostAndPortSegment;
            } else {
                hostVal = hostAndPortSegment.substring(0, lastColonIndex);
            }
            try {
                // Runs with the same iterator, which now gets the host text.
                throwIfInvalidRegisteredName(hostVal, charIterator);
            } catch (IllegalArgumentException iae) {
                ValidatingUriAuthority authority =
                        new ValidatingUriAuthority(userSegment, hostVal, null);
                throw new ValidatingUriAuthorityException(authority, "Invalid host name", iae);
            }
        }

        // lastColonIndex is -1 for a registered name without a colon. The bracket path reaches
        // here only with a colon right after ']', so the index is positive.
        if (lastColonIndex <= 0) {
            portVal = null;
        } else {
            // For "host:" this gives "", which fails to parse and is reported as an invalid port.
            portVal = hostAndPortSegment.substring(lastColonIndex + 1);
            try {
                // NumberFormatException extends IllegalArgumentException, so the catch below
                // handles both parse failures and the negative check. Values too large for a long
                // also fail here.
                long longPort = Long.parseLong(portVal, 10);
                if (longPort < 0) {
                    throw new NumberFormatException("Port cannot be negative " + longPort);
                }
            } catch (IllegalArgumentException iae) {
                ValidatingUriAuthority authority =
                        new ValidatingUriAuthority(userSegment, hostVal, portVal);
                throw new ValidatingUriAuthorityException(authority, "Invalid port number", iae);
            }
        }

        return new ValidatingUriAuthority(userSegment, hostVal, portVal);
    }

    /**
     * Reads the buffer between its position and limit. Callers reset it with position(0).limit(0)
     * and fill it by index while raising the limit.
     */
    public static void throwIfInvalidIPV4Octet(CharBuffer decOctetBytes) {
        int decOctetLen = decOctetBytes.limit() - decOctetBytes.position();
        // A run of zero or four or more digits, as in "1..2" or "[1234.", fails before any
        // parsing.
        if (decOctetLen >= 4 || decOctetLen <= 0) {
            throw new IllegalArgumentException("IPV4 octet must " +
                    "contain between 1 and 3 digits");
        }
        // CharBuffer.toString returns only the characters between position and limit, i.e. the
        // current run.
        String decOctetString = decOctetBytes.toString();
        try {
            // Hex letters in the run, as in "0ff", make parseInt fail, and that error is rewrapped
            // below. "256" parses but is above 255.
            int decOctetVal = Integer.parseInt(decOctetString, 10);
            if (decOctetVal < 0 || decOctetVal > 0xFF) {
                throw new IllegalArgumentException(
                        "IPV4 octet value must be between 0 and 255, got " +
                                decOctetVal);
            }
        } catch (NumberFormatException nfe) {
            throw new IllegalArgumentException(
                    "Unable to parse decimal octet " + decOctetBytes,
                    nfe);
        }
    }

    /**
     * Fails on null or empty text. Otherwise every character must be unreserved, a sub-delimiter,
     * or the start of a percent escape.
     */
    public static void throwIfInvalidRegisteredName(String hostnamePart,
                                             BreakIterator breakIterator) {
        if (TextUtils.isEmpty(hostnamePart)) {
            throw new IllegalArgumentException("Host cannot be empty");
        }
        // Resets the shared iterator onto the host text and starts at offset 0.
        breakIterator.setText(hostnamePart);
        int codePoint;
        int startOffset = breakIterator.current();
        int datalen = hostnamePart.length();
        for (; startOffset != BreakIterator.DONE && startOffset < datalen;
                startOffset = breakIterator.next()) {
            codePoint = hostnamePart.codePointAt(startOffset);
            if (RFC3986Utils.isUnreserved(codePoint) ||
                    RFC3986Utils.isSubDelimiter(codePoint)
                ) {
                continue;
            } else if (codePoint == '%') {
                try {
                    // Steps past the '%' and passes the iterator on. The loop's next() then
                    // resumes from wherever throwIfInvalidHexPair left it. The reported index is
                    // that of the '%'.
                    breakIterator.next();
                    RFC3986Utils.throwIfInvalidHexPair(hostnamePart, breakIterator);
                } catch (IllegalArgumentException iae) {
                    throw new IllegalArgumentException(
                            "Host contains invalid percent encoded character at string index " +
                                    startOffset,
                            iae);
                }
            } else {
                throw new IllegalArgumentException(
                        "Host contains illegal character " +
                                new String(new int[]{codePoint}, 0, 1) +
                                " at index " + startOffset);
            }
        }
    }

    /**
     * Returns without checking for null or empty userinfo. Otherwise it accepts the host character
     * set plus ':' and '?', with the same percent-escape handling.
     */
    public static void throwOnInvalidUserInfo(
        String userInfo,
        BreakIterator charIterator) {
        if (TextUtils.isEmpty(userInfo)) {
            return;
        }
        charIterator.setText(userInfo);
        int startOffset;
        int datalen = userInfo.length();
        int codePoint;
        for (
                startOffset = charIterator.current();
                startOffset < datalen && startOffset != BreakIterator.DONE;
                startOffset = charIterator.next()
            ) {
            codePoint = userInfo.codePointAt(startOffset);
            if (
                RFC3986Utils.isUnreserved(codePoint) ||
                RFC3986Utils.isSubDelimiter(codePoint)) {
                // 非保留字符和子分隔符均允许
            } else if (codePoint == '%') {
                // 百分比编码
                try {
                    // The shared iterator moves past the '%' before the hex pair check, as in
                    // throwIfInvalidRegisteredName.
                    charIterator.next();
                    RFC3986Utils.throwIfInvalidHexPair(userInfo, charIterator);
                } catch (IllegalArgumentException iae) {
                    throw new IllegalArgumentException(
                        "UserInfo contains invalid percent encoded character at " +
                            "string index " +
                            startOffset,
                        iae);
                }
            } else if (codePoint == ':' || codePoint == '?') {
                // 允许用户名:密码等形式
            } else {
                throw new IllegalArgumentException(
                    "UserInfo contains illegal character " +
                        new String(new int[]{codePoint}, 0, 1) +
                        " at index " + startOffset);
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(mUserInfo)) {
            builder.append("<REDACTED>@");  // 不输出用户信息
        }
        if (!TextUtils.isEmpty(mHost)) {
            builder.append(mHost);
        }
        if (!TextUtils.isEmpty(mPort)) {
            builder.append(":").append(mPort);
        }
        return builder.toString();
    }
}
