/*
 * Lazily builds one shared OkHttpClient, Retrofit instance and ApiServiceNew proxy, all held in
 * static fields, so every caller of getInstance().getAPIService() shares connections and
 * configuration. The client applies the connect, read and write timeouts from HttpConfig, a header
 * interceptor, a log interceptor and the HttpEventListener.
 */
package com.dralenix.android.xinmeng.api;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {
    private static ApiServiceNew mObservableAPI;
    private static RetrofitFactory mRetrofitHandler;
    private static OkHttpClient mOkHttpClient;
    private static Retrofit mRetrofit;

    private RetrofitFactory() {
        initRetrofit();
    }

    /**
     * Constructing the instance runs initRetrofit, so the first call does all the setup and later
     * calls return the same object.
     */
    public static synchronized RetrofitFactory getInstance() {
        if (mRetrofitHandler == null) {
            synchronized (RetrofitFactory.class) {
                if (mRetrofitHandler == null) {
                    mRetrofitHandler = new RetrofitFactory();
                }
            }
        }
        return mRetrofitHandler;
    }

    private void initRetrofit() {
        initOkHttpClient();

        // Retrofit asks converter factories in the order they were added, so
        // NullOnEmptyConverterFactory gets the first chance at each response before Gson.
        mRetrofit = new Retrofit.Builder()
                .baseUrl("https://app.news-portal.example/")
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(mOkHttpClient)
                .build();
        // The proxy is created once here; getAPIService returns it without any further setup.
        mObservableAPI = mRetrofit.create(ApiServiceNew.class);
    }

    private static void initOkHttpClient() {
        if (mOkHttpClient == null) {
            synchronized (RetrofitFactory.class) {
                if (mOkHttpClient == null) {
                    // Interceptors run in the order they were added, so the log interceptor sees
                    // the request after the header interceptor has changed it.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .connectTimeout(HttpConfig.HTTP_TIME_CONNECT_OUT_TIME, TimeUnit.SECONDS)
                            .readTimeout(HttpConfig.HTTP_TIME_READ_OUT_TIME, TimeUnit.SECONDS)
                            .writeTimeout(HttpConfig.HTTP_TIME_WRITE_OUT_TIME, TimeUnit.SECONDS)
                            .addInterceptor(InterceptorFactory.getHeaderInterceptor())
                            .addInterceptor(InterceptorFactory.getLogInterceptor())
                            .eventListener(new HttpEventListener());
                    mOkHttpClient = builder.build();
                }
            }
        }
    }

    public ApiServiceNew getAPIService() {
        return mObservableAPI;
    }


}
