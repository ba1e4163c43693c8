/*
 * Thin wrapper over an OkHttp response body.
 */
package com.facebook.graphql.minimal.service.network;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class OkHttpNetworkTransport$ResponseBodyImpl
{
    public final ResponseBody mResponseBody;
    
    public OkHttpNetworkTransport$ResponseBodyImpl(final ResponseBody mResponseBody) {
        this.mResponseBody = mResponseBody;
    }
    
    /**
     * OkHttp reads the whole body and closes it here, so the body can be read as a string only
     * once.
     */
    public final String string() throws IOException {
        return this.mResponseBody.string();
    }
}
