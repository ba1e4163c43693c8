/*
 * Describes a host override for a cloud session as a nested input that
 * XFBCloudHorizonNegotiateSDPInput accepts: cluster, host, hostname, pop, port, site keys, tier
 * and targets. Each setter puts one value under its own key and returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

public final class XFBCloudHostOverride extends GraphQlCallInput {
    public final XFBCloudHostOverride setCluster(String cluster) {
        put("cluster", cluster);
        return this;
    }

    public final XFBCloudHostOverride setHost(String host) {
        put("host", host);
        return this;
    }

    public final XFBCloudHostOverride setHostname(String hostname) {
        put("hostname", hostname);
        return this;
    }

    public final XFBCloudHostOverride setPop(String pop) {
        put("pop", pop);
        return this;
    }

    /**
     * Port is a boxed Integer, and no range check happens here.
     */
    public final XFBCloudHostOverride setPort(Integer port) {
        put("port", port);
        return this;
    }

    public final XFBCloudHostOverride setSiteKey(String siteKey) {
        put("site_key", siteKey);
        return this;
    }

    /**
     * site_key and site_keys are separate keys, one a string and one a list, and neither setter
     * clears or fills the other. The same holds for target and targets.
     */
    public final XFBCloudHostOverride setSiteKeys(List<String> siteKeys) {
        put("site_keys", siteKeys);
        return this;
    }

    public final XFBCloudHostOverride setSpTier(String spTier) {
        put("sp_tier", spTier);
        return this;
    }

    public final XFBCloudHostOverride setTarget(String target) {
        put("target", target);
        return this;
    }

    public final XFBCloudHostOverride setTargets(List<String> targets) {
        put("targets", targets);
        return this;
    }
}
