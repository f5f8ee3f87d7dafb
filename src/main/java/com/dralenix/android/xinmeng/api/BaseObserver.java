/*
 * Adapts an RxJava Observer to BaseEntity responses. It calls onRequestStart on subscription and
 * onRequestEnd on the first result or error. When code is 0 it hands the unwrapped data to
 * onSuccess; otherwise it passes a message to onFailure. Subclasses supply those two callbacks and
 * may override the progress hooks, which do nothing by default.
 */
package com.dralenix.android.xinmeng.api;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.text.TextUtils;

import com.dralenix.android.xinmeng.api.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public abstract class BaseObserver<T> implements Observer<BaseEntity<T>> {
    /**
     * Stays null when the no-argument constructor is used.
     */
    protected Context mContext;

    public BaseObserver() {

    }

    public BaseObserver(Context context) {
        mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        onRequestStart();
    }

    @Override
    public void onNext(BaseEntity<T> baseEntity) {
        onRequestEnd();
        // Code 0 is success, matching ResultFilter; any other code is a server-side failure even
        // though the HTTP call itself succeeded.
        if (baseEntity.getCode() == 0) {
            // Exceptions thrown by subclass callbacks are caught here, so they stay inside onNext
            // and are only printed.
            try {
                onSuccess(baseEntity.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // The server's message is preferred; a null or empty one falls back to the generic
                // retry prompt.
                if (!TextUtils.isEmpty(baseEntity.getMessage())) {
                    onFailure(baseEntity.getMessage());
                } else {
                    onFailure("网络错误，请重试");

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        onRequestEnd();
        // Transport errors end the request the same way a server failure does: subclasses see only
        // a text message through onFailure.
        try {
            //这里不光只能打印错误，还可以根据不同的错误作出不同的逻辑处理
            String msg;

            if (t instanceof ConnectException || t instanceof TimeoutException ||
                    t instanceof NetworkErrorException || t instanceof UnknownHostException) {
                msg = "网络错误，请重试";
            } else
                msg = "网络错误，请重试";

            onFailure(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onRequestEnd has already run in onNext or onError, so completion needs no further work.
     */
    @Override
    public void onComplete() {

    }

    protected void onRequestStart() {
        //复写此方法，实现进度框功能
        showProgressDialog();
    }

    protected void onRequestEnd() {
        //复写此方法，实现进度框功能
        closeProgressDialog();
    }

    protected abstract void onSuccess(T entity);

    protected abstract void onFailure(String msg);

    public void showProgressDialog() {

    }

    public void closeProgressDialog() {

    }

}
