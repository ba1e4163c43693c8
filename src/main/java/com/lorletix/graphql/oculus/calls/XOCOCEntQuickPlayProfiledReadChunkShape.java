/*
 * Describes one profiled read chunk: a file name plus a block, a count and a timestamp, the three
 * numbers as Integers. It uses the same four keys as the WithStringTimestamps variant, which
 * differs only in the timestamp's type.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCOCEntQuickPlayProfiledReadChunkShape extends GraphQlCallInput {
    public final XOCOCEntQuickPlayProfiledReadChunkShape setBlock(Integer num) {
        put("block", num);
        return this;
    }

    public final XOCOCEntQuickPlayProfiledReadChunkShape setCount(Integer num) {
        put("count", num);
        return this;
    }

    public final XOCOCEntQuickPlayProfiledReadChunkShape setFileName(String str) {
        put("file_name", str);
        return this;
    }

    /**
     * The timestamp is an Integer, so it is capped at 2147483647.
     */
    public final XOCOCEntQuickPlayProfiledReadChunkShape setTimestamp(Integer num) {
        put("timestamp", num);
        return this;
    }
}
