/*
 * Parameters for deleting an asset file: the file id, a client mutation id and a force flag, set
 * through chainable setters.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

final public class AssetFileDeleteData extends GraphQlMutationCallInput {
    public final AssetFileDeleteData setAssetFileId(String valKey) {
        put("asset_file_id", valKey);
        return this;
    }

    public final AssetFileDeleteData setClientMutationId(String valKey) {
        GraphQlCallInput.putClientMutationId(valKey, this);
        return this;
    }

    /**
     * Boxed Boolean, so null can be passed; no default is applied here.
     */
    public final AssetFileDeleteData setForce(Boolean valKey) {
        put("force", valKey);
        return this;
    }
}
