package com.facebook.quicklog;

import com.garsara.Outlined;

public abstract class SamplingSpecUtils {
    /**
     * Packs to 0x000300017FFFFFFF, which gives rate 2147483647, method 1 and source 3.
     */
    public static final long DO_NOT_TRACE = packSampleSpec(Integer.MAX_VALUE, 3);

    // Low 32 bits hold the rate, bit 32 marks sample method 1, the source starts at bit 48.
    public static final long packSampleSpec(int i, int i2) {
        return ((((long) i2) << 48) | 4294967296L) | (4294967295L & ((long) i));
    }

    public static final int unpackSampleMethod(long j) {
        return (int) ((j >> 32) & 255);
    }

    public static final boolean isMissingConfig(long j) {
        return Outlined.isEqualTo((int) j, -1);
    }

    /**
     * Only 8 bits are read, so a source above 255 loses its high bits.
     */
    public static final int unpackSampleSource(long j) {
        return (int) ((j >> 48) & 255);
    }
}
