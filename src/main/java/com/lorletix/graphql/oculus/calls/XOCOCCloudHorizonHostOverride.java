/*
 * Call input carrying host routing fields. Cluster, host, hostname, pop, site key and target are
 * strings and the port is an Integer, each stored under its own key through put and returned via
 * this for chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCOCCloudHorizonHostOverride extends GraphQlCallInput {
    public final XOCOCCloudHorizonHostOverride setCluster(String str) {
        put("cluster", str);
        return this;
    }

    /**
     * host and hostname are separate keys; setting one leaves the other unset.
     */
    public final XOCOCCloudHorizonHostOverride setHost(String str) {
        put("host", str);
        return this;
    }

    public final XOCOCCloudHorizonHostOverride setHostname(String str) {
        put("hostname", str);
        return this;
    }

    public final XOCOCCloudHorizonHostOverride setPop(String str) {
        put("pop", str);
        return this;
    }

    /**
     * The port is boxed, and no range check is made here, so any Integer passes.
     */
    public final XOCOCCloudHorizonHostOverride setPort(Integer num) {
        put("port", num);
        return this;
    }

    public final XOCOCCloudHorizonHostOverride setSiteKey(String str) {
        put("site_key", str);
        return this;
    }

    public final XOCOCCloudHorizonHostOverride setTarget(String str) {
        put("target", str);
        return this;
    }
}
