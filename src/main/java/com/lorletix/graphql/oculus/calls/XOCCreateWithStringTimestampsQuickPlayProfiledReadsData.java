/*
 * Has the same keys as the other profiled-reads input: a binary id, an install id and chunks. Its
 * chunk list uses the shape type with string timestamps. The setters store values and return this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

import java.util.List;

public final class XOCCreateWithStringTimestampsQuickPlayProfiledReadsData extends GraphQlMutationCallInput {
    public final XOCCreateWithStringTimestampsQuickPlayProfiledReadsData setBinaryId(String str) {
        put("binary_id", str);
        return this;
    }

    /**
     * Only the element type differs from the other chunks setter; the key "chunks" is the same.
     */
    public final XOCCreateWithStringTimestampsQuickPlayProfiledReadsData setChunks(List<XOCOCEntQuickPlayProfiledReadChunkShapeWithStringTimestamps> list) {
        put("chunks", list);
        return this;
    }

    public final XOCCreateWithStringTimestampsQuickPlayProfiledReadsData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final XOCCreateWithStringTimestampsQuickPlayProfiledReadsData setInstallId(String str) {
        put("install_id", str);
        return this;
    }
}
