package com.dralenix.android.xinmeng.api;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** The application interceptors of the HTTP client. */
public class InterceptorFactory {

    /** Asks every request for a JSON answer unless it names another type. */
    public static Interceptor getHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                if (request.header("Accept") == null) {
                    request = request.newBuilder().header("Accept", "application/json").build();
                }
                return chain.proceed(request);
            }
        };
    }

    /** Logs each request with its status and duration under the tag "http". */
    public static Interceptor getLogInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                long start = System.nanoTime();
                try {
                    Response response = chain.proceed(request);
                    Log.d("http", request.method() + " " + request.url() + " -> " + response.code()
                            + " (" + (System.nanoTime() - start) / 1000000 + " ms)");
                    return response;
                } catch (IOException e) {
                    Log.d("http", request.method() + " " + request.url() + " failed: " + e);
                    throw e;
                }
            }
        };
    }
}
