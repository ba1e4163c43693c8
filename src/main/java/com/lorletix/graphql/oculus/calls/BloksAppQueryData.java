/*
 * Parameters for a Bloks app query: app id, versioning id, payload and prebundle flags, a String
 * of params, and nested debug and infra inputs. The nested parts come from
 * BloksRootComponentQueryDebugParams and BloksInfraQueryParams, each built and then attached
 * whole. Every setter is independent and returns this for chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

final public class BloksAppQueryData extends GraphQlCallInput {
    public final BloksAppQueryData setAppId(String valKey) {
        // Uses the shared app id helper, like AgeValidationAgeCheckData and AppInfoParams.
        GraphQlCallInput.putAppId(valKey, this);
        return this;
    }

    public final BloksAppQueryData setBloksVersioningId(String valKey) {
        put("bloks_versioning_id", valKey);
        return this;
    }

    /**
     * Attaches the debug input as one nested value under "debug_params".
     */
    public final BloksAppQueryData setDebugParams(BloksRootComponentQueryDebugParams valKey) {
        put("debug_params", valKey);
        return this;
    }

    public final BloksAppQueryData setInfraParams(BloksInfraQueryParams valKey) {
        put("infra_params", valKey);
        return this;
    }

    public final BloksAppQueryData setIsOnLoadActionsSupported(Boolean valKey) {
        put("is_on_load_actions_supported", valKey);
        return this;
    }

    public final BloksAppQueryData setIsPrebundled(Boolean valKey) {
        put("is_prebundled", valKey);
        return this;
    }

    public final BloksAppQueryData setMinifyPayload(Boolean valKey) {
        put("minify_payload", valKey);
        return this;
    }

    public final BloksAppQueryData setNestDataManifest(Boolean valKey) {
        put("nest_data_manifest", valKey);
        return this;
    }

    /**
     * Params are one opaque String; no parsing happens here.
     */
    public final BloksAppQueryData setParams(String valKey) {
        put("params", valKey);
        return this;
    }
}
