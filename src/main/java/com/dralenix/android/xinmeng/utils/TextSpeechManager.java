/*
 * Drives app-wide text-to-speech playback of news articles through one iFlytek SpeechSynthesizer,
 * held by a lazily created singleton. A playback starts from an article body, a column list or
 * search results. Each start method fills speakList, sets mIndex and hands the entry to start(),
 * which applies the stored voice settings, takes audio focus and shows a floating control. The
 * synthesizer listener moves on to the next entry when one finishes. start() also prefetches
 * further pages through GetSpeakListService as the end of the list nears, using the saved page,
 * ids and data type. State reaches observers through LiveData fields for the current entry, play
 * state, next availability and progress.
 */
package com.dralenix.android.xinmeng.utils;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import cn.jzvd.JzvdStd;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.dralenix.android.xinmeng.activity.SpeakControlActivity;
import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.entity.NewsDetailEntity;
import com.dralenix.android.xinmeng.api.entity.NewsListEntity;
import com.dralenix.android.xinmeng.api.entity.SpeakContentEntity;
import com.dralenix.android.xinmeng.api.entity.SpeakState;
import com.dralenix.android.xinmeng.api.service.GetSpeakListService;
import com.dralenix.android.xinmeng.app.APPLICATION;
import com.dralenix.android.xinmeng.view.SpeakFloatingView;
import com.dralenix.android.xinmeng.view.floatingx.FloatingX;
import com.dralenix.android.xinmeng.view.floatingx.assist.FxGravity;
import com.dralenix.android.xinmeng.view.floatingx.assist.helper.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class TextSpeechManager implements LifecycleOwner {

    /**
     * Volatile so that the double-checked locking in getInstance() never hands another thread a
     * partly built instance.
     */
    private static volatile TextSpeechManager textSpeechManager;

    private TextSpeechManager() {
    }

    /**
     * The lock is taken only while no instance exists. The second null check stops two threads
     * that both passed the first check from each creating one.
     */
    public static TextSpeechManager getInstance() {
        if (textSpeechManager == null) {
            synchronized (TextSpeechManager.class) {
                if (textSpeechManager == null) {
                    textSpeechManager = new TextSpeechManager();
                }
            }
        }
        return textSpeechManager;
    }

    /**
     * Data type codes are saved in currentDataType and sent to GetSpeakListService to choose which
     * source it pages through. currentDataType stays 0 until a playback starts.
     */
    private static final int DATA_TYPE_ZW = 1;
    private static final int DATA_TYPE_LIST = 2;
    private static final int DATA_TYPE_SEARCH_LIST = 3;

    /**
     * Next page to request. It advances only after a successful fetch, so a failed page is
     * requested again on the next prefetch.
     */
    private int pageIndex;
    private String zwId;
    private String columnId;
    private String searchWord;

    /**
     * Playback queue shared by every play method. Each start method replaces it, and prefetched
     * pages are appended to its end.
     */
    private final List<SpeakContentEntity> speakList = new ArrayList<>();
    private int currentDataType = 0;

    /**
     * Lets only one page request run at a time. It is cleared in both the success and the error
     * callback.
     */
    private boolean isGettingPlayList = false;
    /**
     * Index into speakList of the current entry; -1 means nothing is selected, as set by stop().
     */
    private int mIndex = -1;

    /**
     * Static, so the same listener object goes to both the request and the abandon call. On a
     * permanent focus loss a speaking utterance is paused; transient losses are ignored.
     */
    private static AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            if (SpeakState.SPEAKING.equals(getInstance().getCurrentSpeakState().getValue())) {
                getInstance().pause();
            }
        }
    };

    private AudioFocusRequest audioFocusRequest;

    /**
     * Requests transient focus on the music stream before speaking and gives it up on pause, stop
     * or end. Abandoning must pass the same listener instance that requested focus.
     */
    private void setAudioFocus(boolean start) {
        AudioManager audioManager = (AudioManager) APPLICATION.getInstance().getSystemService(Context.AUDIO_SERVICE);
        if (start) {
            audioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } else {
            audioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }

    }

    /**
     * 此文章是否正在播放或播放中
     */
    public boolean isSpeaking(String newsId) {
        // The current entry stays set while paused and after playback finishes, and only stop()
        // clears it, so a paused article also counts here.
        if (speakDataMutableLiveData.getValue() != null) {
            return newsId.equals(speakDataMutableLiveData.getValue().getId());
        }
        return false;
    }

    /**
     * Highest progress value reported for the current utterance. It is reset to 0 when speech
     * begins or completes.
     */
    private int mProgress;

    private final SynthesizerListener mSpeakListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            System.out.println("onSpeakBegin");
            mProgress = 0;
            currentSpeakState.postValue(SpeakState.SPEAKING);

        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            System.out.println("onBufferProgress");
        }

        @Override
        public void onSpeakPaused() {
            System.out.println("onSpeakPaused");
            currentSpeakState.postValue(SpeakState.PAUSE);
        }

        @Override
        public void onSpeakResumed() {
            System.out.println("onSpeakResumed");
            currentSpeakState.postValue(SpeakState.SPEAKING);
        }

        @Override
        public void onSpeakProgress(int currentProgress, int beginPos, int endPos) {
            System.out.println("onSpeakProgress");
            // Only increases are posted, so repeated or lower reports never move observers
            // backwards; reports of 10, 10, 8 and 15 post only 10 and 15.
            if (currentProgress > mProgress) {
                TextSpeechManager.this.currentProgress.postValue(currentProgress);
                mProgress = currentProgress;
            }

        }

        @Override
        public void onCompleted(SpeechError error) {
            System.out.println("onCompleted");
            mProgress = 0;
            currentProgress.postValue(mProgress);
            // A clean finish moves on to the next entry automatically. Finishing the last entry,
            // like an error, releases focus and posts ERROR, which lets resume() start that entry
            // again.
            if (error == null) {
                if (hasNext()) {
                    playNext();
                } else {
                    setAudioFocus(false);
                    currentSpeakState.postValue(SpeakState.ERROR);
                }
            } else {
                setAudioFocus(false);
                currentSpeakState.postValue(SpeakState.ERROR);
            }

        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            System.out.println("onEvent");
        }
    };
    /**
     * Created once, when the class loads, with the application context; start() returns early if
     * creation gave null.
     */
    private static SpeechSynthesizer mTts = SpeechSynthesizer.createSynthesizer(APPLICATION.getInstance(), new InitListener() {
        @Override
        public void onInit(int code) {
            System.out.println(code);
        }
    });
    /**
     * All four are updated with postValue, so the synthesizer and network callbacks can set them
     * from any thread, and observers receive the values on the main thread.
     */
    private final MutableLiveData<SpeakContentEntity> speakDataMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<SpeakState> currentSpeakState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> nextState = new MutableLiveData<>();
    private final MutableLiveData<Integer> currentProgress = new MutableLiveData<>();

    /**
     * 播放正文
     *
     * @param data 数据
     */
    public void startZwSpeak(NewsDetailEntity.Doc data) {
        // A single-entry list is played; its recommendations are fetched at once and follow it.
        pageIndex = 1;
        // Index 0 is the article itself, and entries fetched later are appended behind it.
        mIndex = 0;
        zwId = data.getId();
        SpeakContentEntity speakContentEntity = new SpeakContentEntity(data);
        speakList.clear();
        speakList.add(speakContentEntity);
        currentDataType = DATA_TYPE_ZW;
        start(speakContentEntity);
    }

    /**
     * 播放列表
     *
     * @param newsList 列表全部数据 重新存入播放列表 无论之前有没有 防止数组异常
     */
    public void startListSpeak(List<NewsListEntity> newsList, int pageIndex, String columnId) {
        // transform() drops entries with empty text, so if none remain speakList is empty and
        // get(0) throws IndexOutOfBoundsException.
        speakList.clear();
        speakList.addAll(transform(newsList));
        this.pageIndex = pageIndex;
        currentDataType = DATA_TYPE_LIST;
        this.columnId = columnId;
        mIndex = 0;
        start(speakList.get(mIndex));
    }

    /**
     * Same flow as startListSpeak, except that the keyword is kept so that later pages are fetched
     * as search results.
     */
    public void startSearchSpeak(List<NewsListEntity> newsList, int pageIndex, String keyword) {
        speakList.clear();
        speakList.addAll(transform(newsList));
        this.pageIndex = pageIndex;
        currentDataType = DATA_TYPE_SEARCH_LIST;
        this.searchWord = keyword;
        mIndex = 0;
        start(speakList.get(mIndex));
    }

    /**
     * index must lie within speakList, whose current contents getSpeakList() exposes.
     */
    public void startSpeakInPlayList(int index) {
        mIndex = index;
        start(speakList.get(mIndex));
    }

    /**
     * Synchronized so that start calls from different threads cannot interleave stopping,
     * configuring and starting the shared synthesizer. Any playing video is released and the
     * current utterance is stopped before the new one begins.
     */
    private synchronized void start(SpeakContentEntity data) {
        if (mTts == null) {
            return;
        }
        JzvdStd.releaseAllVideos();
        mTts.stopSpeaking();
        setAudioFocus(true);
        // Settings are read again from preferences on every start, which is why the setters say a
        // change applies next time. Speed is 25 times the stored level, so the default level 2
        // gives "50".
        mTts.setParameter(SpeechConstant.VOICE_NAME, isMaleVoice() ? "xiaoyu" : "xiaoyan");
        mTts.setParameter(SpeechConstant.SPEED, String.valueOf(25 * getSpeakSpeed()));
        mTts.setParameter(SpeechConstant.BACKGROUND_SOUND, allowBackgroundSound() ? "1" : "0");
        mTts.startSpeaking(data.getContent(), mSpeakListener);
        showFloatingView(data);
        speakDataMutableLiveData.postValue(data);
        currentSpeakState.postValue(SpeakState.SPEAKING);
        currentProgress.postValue(0);
        nextState.postValue(hasNext());
        // Prefetch the next page once playback reaches the second-to-last entry, e.g. with 10
        // entries the fetch starts when index 8 begins; with a single entry it starts at once.
        if (mIndex >= speakList.size() - 2) {
            getPlayListFromNet();
        }
    }

    /**
     * 获取接下来需要播放的列表 主要用于预取
     */

    private void getPlayListFromNet() {
        getPlayListFromNet(null);
    }

    /**
     * Pages are appended to speakList in order. A call made while another request is running
     * returns at once without ever calling httpCallback.
     */
    public void getPlayListFromNet(HttpCallback<List<SpeakContentEntity>> httpCallback) {
        if (isGettingPlayList) {
            return;
        }
        isGettingPlayList = true;
        GetSpeakListService getSpeakListService = new GetSpeakListService();
        getSpeakListService.getSpeakList(pageIndex, zwId, columnId, searchWord, currentDataType, new HttpCallback<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> data) {
                List<SpeakContentEntity> transform = transform(data);
                speakList.addAll(transform);
                // The caller receives the filtered entries once they are appended to speakList.
                if (httpCallback != null) {
                    httpCallback.onSuccess(transform);
                }
                // New entries may make a next entry available, so next availability is published
                // again before the page counter moves on.
                nextState.postValue(hasNext());
                pageIndex++;
                isGettingPlayList = false;
            }

            @Override
            public void onError(String msg) {
                if (httpCallback != null) {
                    httpCallback.onError(msg);
                }
                isGettingPlayList = false;
            }
        });
    }


    /**
     * PAUSE is posted at once rather than waiting for onSpeakPaused, so observers update
     * immediately; focus is released afterwards.
     */
    public void pause() {
        mTts.pauseSpeaking();
        currentSpeakState.postValue(SpeakState.PAUSE);
        setAudioFocus(false);
    }

    /**
     * Resets the index and paging but keeps speakList and zwId, and afterwards resume() does
     * nothing because mIndex is -1. Every floating view is removed, not only this manager's.
     */
    public void stop() {
        mTts.stopSpeaking();
        mIndex = -1;
        pageIndex = 1;
        columnId = "";
        searchWord = "";
        unInstallFloatingView();
        speakDataMutableLiveData.postValue(null);
        currentSpeakState.postValue(SpeakState.END);
        setAudioFocus(false);
    }

    public void resume() {
        setAudioFocus(true);
        // A paused or playing utterance is continued in place. After END or ERROR nothing is left
        // to resume, so the entry at mIndex is started again; after stop() there is none.
        if (!SpeakState.END.equals(currentSpeakState.getValue()) && !SpeakState.ERROR.equals(currentSpeakState.getValue())) {
            mTts.resumeSpeaking();
            currentSpeakState.postValue(SpeakState.SPEAKING);
        } else if (mIndex >= 0) {
            start(speakList.get(mIndex));
        }

    }

    /**
     * At the last entry only a toast is shown and mIndex is left unchanged.
     */
    public void playNext() {
        if (hasNext()) {
            mIndex++;
            start(speakList.get(mIndex));
        } else {
            Toast.makeText(APPLICATION.getInstance(), "已经是最后一篇文章了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Mirrors playNext and stops at index 0.
     */
    public void playPrevious() {
        if (hasPrevious()) {
            mIndex--;
            start(speakList.get(mIndex));
        } else {
            Toast.makeText(APPLICATION.getInstance(), "已经是第一篇文章了", Toast.LENGTH_SHORT).show();
        }
    }


    public MutableLiveData<SpeakContentEntity> getSpeakData() {
        return speakDataMutableLiveData;
    }

    /**
     * Keeps only items whose tag-free content is non-empty, since the others have nothing to
     * speak; TextUtils.isEmpty treats null content as empty too.
     */
    private List<SpeakContentEntity> transform(List<NewsListEntity> data) {
        List<SpeakContentEntity> speakContentEntities = new ArrayList<>();
        for (NewsListEntity newsListEntity : data) {
            if (!TextUtils.isEmpty(newsListEntity.getContentNoTag())) {
                speakContentEntities.add(new SpeakContentEntity(newsListEntity));
            }
        }
        return speakContentEntities;
    }

    /**
     * With mIndex at -1 after stop(), this is true whenever speakList holds an entry; with an
     * empty list it is false.
     */
    public boolean hasNext() {
        return mIndex < speakList.size() - 1;
    }

    public boolean hasPrevious() {
        return mIndex > 0;
    }

    /**
     * Applies the voice to the synthesizer now and stores it under text_speak_name, which start()
     * reads back through isMaleVoice().
     */
    public void setVoiceName(boolean isMale) {
        mTts.setParameter(SpeechConstant.VOICE_NAME, isMale ? "xiaoyu" : "xiaoyan");
        SPUtils.getInstance().put("text_speak_name", isMale);
        Toast.makeText(APPLICATION.getInstance(), "切换将在下次播放时生效", Toast.LENGTH_SHORT).show();
    }


    /**
     * The level is stored unscaled, and start() multiplies it by 25 again, so level 3 becomes
     * "75".
     */
    public void changeVoiceSpeed(int speed) {
        mTts.setParameter(SpeechConstant.SPEED, String.valueOf(25 * speed));
        SPUtils.getInstance().put("text_speak_speed", speed);
        Toast.makeText(APPLICATION.getInstance(), "切换将在下次播放时生效", Toast.LENGTH_SHORT).show();
    }

    /**
     * Stored as a boolean and sent to the synthesizer as "1" or "0".
     */
    public void setBackSound(boolean allow) {
        mTts.setParameter(SpeechConstant.BACKGROUND_SOUND, allow ? "1" : "0");
        SPUtils.getInstance().put("text_speak_back_sound", allow);
        Toast.makeText(APPLICATION.getInstance(), "切换将在下次播放时生效", Toast.LENGTH_SHORT).show();
    }


    /**
     * Tag under which the floating control is installed and then looked up.
     */
    private final String FLOAT_TAG = "float_tag";

    /**
     * Installs the floating control on first use, then shows it on the current activity if it is
     * hidden, so repeated starts reuse one view.
     */
    private void showFloatingView(SpeakContentEntity data) {
        if (!FloatingX.isInstalled(FLOAT_TAG)) {
            installFloatingView();
        }
        if (!FloatingX.control(FLOAT_TAG).isShow()) {
            FloatingX.control(FLOAT_TAG).show(APPLICATION.getInstance().getCurrentActivity());
        }
    }

    private void unInstallFloatingView() {
        FloatingX.uninstallAll();
    }

    /**
     * A full-width, content-height SpeakFloatingView, anchored at the bottom with a 100 margin and
     * built on the application context; SpeakControlActivity is registered as an install black
     * class.
     */
    private void installFloatingView() {
        FloatingX.install(AppHelper.builder()
                .setTag(FLOAT_TAG)
                .setLayoutView(new SpeakFloatingView(APPLICATION.getInstance()))
                .addInstallBlackClass(SpeakControlActivity.class)
                .setGravity(FxGravity.BOTTOM_OR_CENTER)
                .setBottomBorderMargin(100F)
                .setManagerParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setContext(APPLICATION.getInstance())
                .enableFx()
                .build());

    }

    public MutableLiveData<SpeakState> getCurrentSpeakState() {
        return currentSpeakState;
    }

    public MutableLiveData<Boolean> getNextState() {
        return nextState;
    }

    public MutableLiveData<Integer> getCurrentProgress() {
        return currentProgress;
    }

    /**
     * Returns the live queue rather than a copy, so changes made by a caller alter playback order
     * and hasNext().
     */
    public List<SpeakContentEntity> getSpeakList() {
        return speakList;
    }

    public int getCurrentPlayIndex() {
        return mIndex;
    }

    public boolean isMaleVoice() {
        return SPUtils.getInstance().getBoolean("text_speak_name");
    }

    /**
     * Stored speed level, 2 when unset, which start() multiplies by 25.
     */
    public int getSpeakSpeed() {
        return SPUtils.getInstance().getInt("text_speak_speed", 2);
    }

    /**
     * Backs getLifecycle() so that the manager can be passed wherever a LifecycleOwner is
     * expected.
     */
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public boolean allowBackgroundSound() {
        return SPUtils.getInstance().getBoolean("text_speak_back_sound");
    }
}
