/*
 * Builds mutation input from a binary id, an install id and a list of chunk shapes. Each setter
 * puts its value under its own key and returns this for chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

import java.util.List;

public final class XOCCreateQuickPlayProfiledReadsData extends GraphQlMutationCallInput {
    public final XOCCreateQuickPlayProfiledReadsData setBinaryId(String str) {
        put("binary_id", str);
        return this;
    }

    public final XOCCreateQuickPlayProfiledReadsData setChunks(List<XOCOCEntQuickPlayProfiledReadChunkShape> list) {
        // The list reference is passed to put unchanged; this method makes no copy.
        put("chunks", list);
        return this;
    }

    public final XOCCreateQuickPlayProfiledReadsData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final XOCCreateQuickPlayProfiledReadsData setInstallId(String str) {
        put("install_id", str);
        return this;
    }
}
