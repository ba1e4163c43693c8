/*
 * Adapts an OkHttp Response to IResponse; body and header build a fresh wrapper on every call
 * around the same underlying body and headers.
 */
package com.facebook.graphql.minimal.service.network;

import com.facebook.graphql.minimal.service.interfaces.IResponse;

import okhttp3.Response;

public final class OkHttpNetworkTransport$ResponseImpl implements IResponse
{
    public final Response mResponse;
    
    public OkHttpNetworkTransport$ResponseImpl(final Response mResponse) {
        this.mResponse = mResponse;
    }
    
    @Override
    public final OkHttpNetworkTransport$ResponseBodyImpl body() {
        // All wrappers share one OkHttp body, so across every body() result the text can still be
        // read only once.
        return new OkHttpNetworkTransport$ResponseBodyImpl(this.mResponse.body());
    }
    
    @Override
    public final OkHttpNetworkTransport$ResponseHeaderImpl header() {
        return new OkHttpNetworkTransport$ResponseHeaderImpl(this.mResponse.headers());
    }
}
