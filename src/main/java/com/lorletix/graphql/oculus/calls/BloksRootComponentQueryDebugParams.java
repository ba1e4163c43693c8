/*
 * Single-flag debug input that asks for debug metadata, attached to BloksAppQueryData.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

final public class BloksRootComponentQueryDebugParams extends GraphQlCallInput {
    public final BloksRootComponentQueryDebugParams setShouldCollectDebugMetadata(Boolean valKey) {
        put("should_collect_debug_metadata", valKey);
        return this;
    }
}
