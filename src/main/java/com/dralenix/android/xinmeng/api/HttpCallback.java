package com.dralenix.android.xinmeng.api;

/** The answer of a request: the data, or a message (which can be null) when it failed. */
public interface HttpCallback<T> {
    void onSuccess(T data);

    void onError(String msg);
}
