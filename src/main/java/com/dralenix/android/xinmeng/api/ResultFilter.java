/*
 * Unwraps a BaseEntity inside map: code 0 yields the data, and any other code throws with the
 * server's message.
 */
package com.dralenix.android.xinmeng.api;

import com.dralenix.android.xinmeng.api.entity.BaseEntity;

import io.reactivex.functions.Function;

/**
 * 结果转换，将BaseEntity<T> 转T
 * @param <T>
 */
public class ResultFilter<T> implements Function<BaseEntity<T>, T> {
    @Override
    public T apply(BaseEntity<T> t) {
        if (t.getCode() != 0) {
            throw new RuntimeException(t.getMessage());
        } else {
            return t.getData();
        }
    }
}
