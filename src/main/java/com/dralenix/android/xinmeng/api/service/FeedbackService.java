/*
 * Posts a user feedback entity to a fixed feedback endpoint through the shared Retrofit API
 * service. It reports the filtered response, or the error message, to the caller's HttpCallback on
 * the main thread.
 */
package com.dralenix.android.xinmeng.api.service;

import android.content.Context;

import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.ResultFilter;
import com.dralenix.android.xinmeng.api.RetrofitFactory;
import com.dralenix.android.xinmeng.api.entity.FeedbackEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FeedbackService {

    private Context mContext;
    public FeedbackService(Context context) {

    }

    public void sendFeedback(FeedbackEntity entity, HttpCallback<FeedbackEntity> callback) {
        // The endpoint is written here rather than passed in. ResultFilter runs on the IO thread.
        // No activity lifecycle binding is applied, so the request is not disposed when a screen
        // is destroyed.
        RetrofitFactory.getInstance().getAPIService().sendFeedback("https://www.news-host.example//api/v2/opinion",entity)
                .observeOn(Schedulers.io())
                .map(new ResultFilter<FeedbackEntity>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<FeedbackEntity>() {
            @Override
            public void accept(FeedbackEntity entity) throws Exception {
                callback.onSuccess(entity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                callback.onError(throwable.getMessage());
            }
        });

    }
}
