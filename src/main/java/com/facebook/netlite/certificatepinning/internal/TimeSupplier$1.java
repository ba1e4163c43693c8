/*
 * Declares an empty final class with no members, state or behavior.
 */
package com.facebook.netlite.certificatepinning.internal;

public final class TimeSupplier$1 {
}
