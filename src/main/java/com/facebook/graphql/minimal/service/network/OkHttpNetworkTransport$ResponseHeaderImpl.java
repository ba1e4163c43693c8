/*
 * Turns OkHttp response headers into a JSON object string that maps each header name to one value.
 */
package com.facebook.graphql.minimal.service.network;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public final class OkHttpNetworkTransport$ResponseHeaderImpl
{
    public final Headers mHeaders;
    
    public OkHttpNetworkTransport$ResponseHeaderImpl(final Headers mHeaders) {
        this.mHeaders = mHeaders;
    }
    
    /**
     * Headers.get returns the last value for a name, so a header repeated with two values keeps
     * only the second; a name that JSONObject rejects is left out without error.
     */
    public final String string() {
        final JSONObject jsonObject = new JSONObject();
        for (final String name : this.mHeaders.names()) {
            try {
                jsonObject.put(name, this.mHeaders.get(name));
            }
            catch (JSONException ex) {}
        }
        return jsonObject.toString();
    }
}
