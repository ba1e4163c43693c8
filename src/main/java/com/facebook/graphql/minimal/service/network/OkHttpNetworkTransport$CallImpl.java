/*
 * Wraps an OkHttp Call as an ICall: the call is either built from a prepared Request or taken as
 * given. enqueue hands OkHttp an adapter around the caller's ICallback and this wrapper, and
 * cancel forwards straight to the OkHttp call.
 */
package com.facebook.graphql.minimal.service.network;

import com.facebook.graphql.minimal.service.interfaces.ICall;
import com.facebook.graphql.minimal.service.interfaces.ICallback;

import okhttp3.Call;
import okhttp3.Request;

public final class OkHttpNetworkTransport$CallImpl implements ICall<ICallback>
{
    public final OkHttpNetworkTransport transport;
    public final Call mCall;
    
    public OkHttpNetworkTransport$CallImpl(final OkHttpNetworkTransport transport, final Request request) {
        this.transport = transport;
        // The call is bound to the client held at this moment, so later replacing the transport's
        // mOkHttpClient does not affect it.
        this.mCall = transport.mOkHttpClient.newCall(request);
    }
    
    public OkHttpNetworkTransport$CallImpl(final OkHttpNetworkTransport transport, final Call mCall) {
        this.transport = transport;
        this.mCall = mCall;
    }
    
    @Override
    public final void enqueue(final ICallback responseCallback) {
        this.mCall.enqueue(new OkHttpNetworkTransport$CallImpl$CallbackAdapter(responseCallback, this));
    }
    
    @Override
    public final void cancel() {
        this.mCall.cancel();
    }
}
