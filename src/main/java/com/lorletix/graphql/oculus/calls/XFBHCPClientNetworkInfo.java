/*
 * Input carrying network measurements through chained setters. Jitter, packet loss and rtt are
 * passed as boxed Doubles. Downlink and uplink bandwidth quality are passed as strings, not
 * numbers.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XFBHCPClientNetworkInfo extends GraphQlCallInput {
    public final XFBHCPClientNetworkInfo setDownlinkBandwidthQuality(String downlink_bandwidth_quality) {
        put("downlink_bandwidth_quality", downlink_bandwidth_quality);
        return this;
    }

    /**
     * A Double rather than a double, so null is accepted and passed to put unchanged.
     */
    public final XFBHCPClientNetworkInfo setJitter(Double jitter) {
        put("jitter", jitter);
        return this;
    }

    public final XFBHCPClientNetworkInfo setPacketLoss(Double packet_loss) {
        put("packet_loss", packet_loss);
        return this;
    }

    public final XFBHCPClientNetworkInfo setRtt(Double rtt) {
        put("rtt", rtt);
        return this;
    }

    public final XFBHCPClientNetworkInfo setUplinkBandwidthQuality(String uplink_bandwidth_quality) {
        put("uplink_bandwidth_quality", uplink_bandwidth_quality);
        return this;
    }
}
