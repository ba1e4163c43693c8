/*
 * Bridges an OkHttp Callback to ICallback. Each outcome is rewrapped as a CallImpl on the enqueued
 * call's transport, and a response as a ResponseImpl. OkHttp runs these methods on its own
 * dispatcher threads, so the ICallback cannot assume the caller's thread.
 */
package com.facebook.graphql.minimal.service.network;

import com.facebook.graphql.minimal.service.interfaces.ICallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Passes OkHttp results on to ICallback. Each outcome gets a new CallImpl around the RealCall, not
 * the instance that was enqueued.
 */
public final class OkHttpNetworkTransport$CallImpl$CallbackAdapter implements Callback
{
    public final OkHttpNetworkTransport$CallImpl callImpl;
    public final ICallback responseCallback;
    
    public OkHttpNetworkTransport$CallImpl$CallbackAdapter(final ICallback responseCallback, final OkHttpNetworkTransport$CallImpl callImpl) {
        this.callImpl = callImpl;
        this.responseCallback = responseCallback;
    }
    
    @Override
    public final void onFailure(final Call call, final IOException e) {
        // The IOException is passed on as the Exception that ICallback.onFailure takes.
        this.responseCallback.onFailure(new OkHttpNetworkTransport$CallImpl(this.callImpl.transport, call), e);
    }
    
    /**
     * The response is wrapped, not read; its body is left for the callback.
     */
    @Override
    public final void onResponse(final Call call, final Response response) {
        this.responseCallback.onResponse(new OkHttpNetworkTransport$CallImpl(this.callImpl.transport, call), new OkHttpNetworkTransport$ResponseImpl(response));
    }
}
