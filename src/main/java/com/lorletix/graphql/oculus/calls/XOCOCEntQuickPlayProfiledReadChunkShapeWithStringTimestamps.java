/*
 * Uses the same four keys as XOCOCEntQuickPlayProfiledReadChunkShape: block, count, file_name and
 * timestamp. Here the timestamp is taken as a String, so values outside Integer range can be
 * passed.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCOCEntQuickPlayProfiledReadChunkShapeWithStringTimestamps extends GraphQlCallInput {
    public final XOCOCEntQuickPlayProfiledReadChunkShapeWithStringTimestamps setBlock(Integer num) {
        put("block", num);
        return this;
    }

    public final XOCOCEntQuickPlayProfiledReadChunkShapeWithStringTimestamps setCount(Integer num) {
        put("count", num);
        return this;
    }

    public final XOCOCEntQuickPlayProfiledReadChunkShapeWithStringTimestamps setFileName(String str) {
        put("file_name", str);
        return this;
    }

    /**
     * Both variants write timestamp under the same key; only the Java type handed to put differs.
     */
    public final XOCOCEntQuickPlayProfiledReadChunkShapeWithStringTimestamps setTimestamp(String str) {
        put("timestamp", str);
        return this;
    }
}
