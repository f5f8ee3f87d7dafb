/*
 * Loads the app configuration through the shared Retrofit API service and relays it to an
 * HttpCallback, with the request made on the IO scheduler and the result delivered on the Android
 * main thread.
 */
package com.dralenix.android.xinmeng.api.service;

import com.dralenix.android.xinmeng.api.BaseObserver;
import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.RetrofitFactory;
import com.dralenix.android.xinmeng.api.entity.AppConfigEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ApiConfigService {
    public void getAppConfig(final HttpCallback<AppConfigEntity> callback) {
        // Needs no Context because the request is not tied to an activity lifecycle. BaseObserver
        // decides whether onSuccess or onFailure runs, and both simply pass their value on.
        RetrofitFactory.getInstance().getAPIService().getAppConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AppConfigEntity>() {
                    @Override
                    protected void onSuccess(AppConfigEntity appConfig) {
                        callback.onSuccess(appConfig);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        callback.onError(msg);
                    }
                });

    }
}
