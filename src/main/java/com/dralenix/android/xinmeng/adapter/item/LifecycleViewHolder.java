/*
 * Recycler view holder that is its own LifecycleOwner: its LifecycleRegistry moves to STARTED when
 * the item view attaches to a window and handles ON_PAUSE on detach. It also keeps the
 * NewsListEntity last bound to it, for lifecycle-aware observers.
 */
package com.dralenix.android.xinmeng.adapter.item;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dralenix.android.xinmeng.api.entity.NewsListEntity;

public class LifecycleViewHolder extends BaseViewHolder implements LifecycleOwner {
    private final LifecycleRegistry mRegistry;
    private NewsListEntity data;

    public LifecycleViewHolder(View view) {
        super(view);
        // The registry must exist before onCreate runs, because subclasses register observers with
        // this holder as owner inside onCreate.
        mRegistry = new LifecycleRegistry(this);
        onCreate();
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onStart();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The listener removes itself on the first detach, so later attach and detach
                // events don't reach onStart or onStop.
                view.removeOnAttachStateChangeListener(this);
                onStop();
            }
        });
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mRegistry;
    }

    /**
     * Moving to DESTROYED makes LiveData drop the observers registered with this holder.
     */
    public void onDestroyed() {
        mRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    public void onCreate() {
    }

    public void onStart() {
        mRegistry.setCurrentState(Lifecycle.State.STARTED);
    }

    public void onStop() {
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    public NewsListEntity getData() {
        return data;
    }

    public void setData(NewsListEntity data) {
        this.data = data;
    }
}
