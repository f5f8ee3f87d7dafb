/*
 * Base provider whose holders are LifecycleViewHolders. Each holder watches TextSpeechManager's
 * current speak state and, when it changes, updates the bound entity's speaking flag and requests
 * a PAYLOAD_SPEAK_STATE rebind of its own row. Subclasses supply the layout and the binding, and
 * they must call setData in convert because the observer reads the entity through getData.
 */
package com.dralenix.android.xinmeng.adapter.item;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralenix.android.xinmeng.adapter.NewsListAdapter;
import com.dralenix.android.xinmeng.api.entity.NewsListEntity;
import com.dralenix.android.xinmeng.api.entity.SpeakState;
import com.dralenix.android.xinmeng.utils.TextSpeechManager;

public abstract class LifecycleItemProvider<T> extends BaseItemProvider<T> {

    @NonNull
    @Override
    public LifecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // onCreate runs from the LifecycleViewHolder constructor, so the observer is registered
        // once per holder with the holder as owner. LiveData delivers changes only while that
        // holder is at least STARTED, which happens when its view attaches to a window.
        return new LifecycleViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false)) {
            @Override
            public void onCreate() {
                super.onCreate();
                TextSpeechManager.getInstance().getCurrentSpeakState().observe(this, new Observer<SpeakState>() {
                    @Override
                    public void onChanged(SpeakState speakState) {
                        // Posting to the main looper defers the update to a later pass on the main
                        // thread. getData is read at that point, so it sees whatever item is bound
                        // then.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                NewsListEntity newsListEntity = getData();
                                if (newsListEntity == null) {
                                    return;
                                }
                                // When this item starts speaking, the rebind is sent only if the
                                // flag was off, so repeated SPEAKING updates don't redraw the row.
                                // Any other state clears the flag and always requests a rebind.
                                if (speakState == SpeakState.SPEAKING && TextSpeechManager.getInstance().isSpeaking(newsListEntity.getId())) {//状态是播放并且当前条目在播放
                                    if (!newsListEntity.isSpeaking()) {
                                        newsListEntity.setSpeaking(true);
                                        if (getAdapter() != null) {
                                            getAdapter().notifyItemChanged(getAbsoluteAdapterPosition(), NewsListAdapter.PAYLOAD_SPEAK_STATE);
                                        }
                                    }
                                } else {
                                    newsListEntity.setSpeaking(false);
                                    if (getAdapter() != null) {
                                        getAdapter().notifyItemChanged(getAbsoluteAdapterPosition(), NewsListAdapter.PAYLOAD_SPEAK_STATE);
                                    }
                                }
                            }
                        });
                    }
                });
            }
        };
    }
}
