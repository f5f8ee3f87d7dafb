/*
 * Logs each network phase OkHttp reports under the tag "eventListener", in the order OkHttp fires
 * them: call start, DNS, connect and TLS, connection acquired, request headers and body, response
 * headers and body, connection released and call end, with failure events in between. Every
 * override calls super first and then logs only the event name, never the URL, address or byte
 * count it receives. RetrofitFactory installs one instance on the shared client, so every request
 * made through ApiServiceNew is traced.
 */
package com.dralenix.android.xinmeng.api;

import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class HttpEventListener extends EventListener {
    /**
     * First event of a call, logged before any DNS lookup or connection attempt.
     */
    @Override
    public void callStart(Call call) {
        super.callStart(call);
        Log.d("eventListener", "callStart");
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        Log.d("eventListener", "callEnd");
    }


    /**
     * DNS events fire only when a new connection must be opened; a call that reuses a pooled
     * connection skips them.
     */
    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        Log.d("eventListener", "dnsEnd");
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        Log.d("eventListener", "dnsStart");
    }


    /**
     * connectStart and connectEnd bracket the socket connection. When a route fails, connectFailed
     * fires instead of connectEnd and OkHttp may try another route, so connectStart can appear
     * more than once per call.
     */
    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        Log.d("eventListener", "connectEnd");
    }


    /**
     * Acquired and released bracket the time the call holds a connection, whether newly opened or
     * reused from the pool.
     */
    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
        Log.d("eventListener", "connectionAcquired");
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
        Log.d("eventListener", "connectionReleased");
    }


    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        Log.d("eventListener", "connectFailed");
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        Log.d("eventListener", "connectStart");
    }

    /**
     * The secure events appear only for HTTPS, between connectStart and connectEnd.
     */
    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        Log.d("eventListener", "secureConnectEnd");
    }


    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        Log.d("eventListener", "secureConnectStart");
    }

    /**
     * Body events appear only for requests that have a body, such as the POST calls; a GET logs
     * only the header events.
     */
    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        Log.d("eventListener", "requestBodyEnd");
    }


    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        Log.d("eventListener", "requestBodyStart");
    }

    @Override
    public void requestFailed(Call call, IOException ioe) {
        super.requestFailed(call, ioe);
        Log.d("eventListener", "requestFailed");
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        Log.d("eventListener", "requestHeadersEnd");
    }


    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        Log.d("eventListener", "requestHeadersStart");
    }

    /**
     * responseBodyEnd fires once the body is fully read or closed, so for streaming downloads it
     * comes only when the caller finishes with the ResponseBody.
     */
    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        Log.d("eventListener", "responseBodyEnd");
    }


    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        Log.d("eventListener", "responseBodyStart");
    }

    @Override
    public void responseFailed(Call call, IOException ioe) {
        super.responseFailed(call, ioe);
        Log.d("eventListener", "responseFailed");
    }


    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        Log.d("eventListener", "responseHeadersEnd");
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        Log.d("eventListener", "responseHeadersStart");
    }


}
