/*
 * Fetches the about-page data from the given URL through the shared Retrofit API service and hands
 * the filtered AboutEntity, or the error message, to the caller's HttpCallback on the main thread.
 */
package com.dralenix.android.xinmeng.api.service;

import android.content.Context;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.ResultFilter;
import com.dralenix.android.xinmeng.api.RetrofitFactory;
import com.dralenix.android.xinmeng.api.entity.AboutEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

//关于
public class AboutService {

    /**
     * Must be an RxAppCompatActivity, because getAbout casts it to bind the request to that
     * activity's lifecycle.
     */
    private Context mContext;

    public AboutService(Context context) {
        this.mContext = context;
    }

    public void getAbout(String url, HttpCallback<AboutEntity> callback) {
        // The cast throws ClassCastException for any other Context. bindUntilEvent(DESTROY)
        // disposes the request when the activity is destroyed, so neither callback runs after
        // that. ResultFilter runs on the IO thread, and the callbacks run on the main thread.
        RetrofitFactory.getInstance().getAPIService().getAbout(url)
                .compose(((RxAppCompatActivity) mContext).bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(Schedulers.io())
                .map(new ResultFilter<AboutEntity>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AboutEntity>() {
            @Override
            public void accept(AboutEntity entity) throws Exception {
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
