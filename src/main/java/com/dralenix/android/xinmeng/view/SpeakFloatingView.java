/*
 * Floating quick-control bar for text-to-speech playback. It shows the current item's picture, a
 * progress ring and a scrolling title, with play/pause, next and close buttons. In init it
 * subscribes to four streams of the TextSpeechManager singleton, using the view itself as
 * lifecycle owner. The screen is driven only by those streams: content, state, progress and
 * whether a next item exists. Clicks either open an activity or call the manager, and the state
 * changes this causes come back through the same streams. Attaching to a window activates the
 * observers, and the close button ends the lifecycle for good.
 */
package com.dralenix.android.xinmeng.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.activity.NewsDetailActivity;
import com.dralenix.android.xinmeng.activity.SpeakControlActivity;
import com.dralenix.android.xinmeng.api.entity.SpeakContentEntity;
import com.dralenix.android.xinmeng.api.entity.SpeakState;
import com.dralenix.android.xinmeng.utils.TextSpeechManager;

/**
 * 语音快捷控制
 */
public class SpeakFloatingView extends FrameLayout implements LifecycleOwner, View.OnClickListener {

    private FrameLayout flHeader;
    private CircleImageView mIvLogo;
    /**
     * Bar animation that is visible and running only in the SPEAKING state; changeState always
     * pairs setVisibility with stop or start.
     */
    private BarChartView mAnimPlay;
    /**
     * Ring fed a 0–100 percent: reset to 0 by new content and by END, and updated by the progress
     * stream in between.
     */
    private TasksCompletedView mProgressBar;
    private ConstraintLayout clContainer;
    private MarqueeTextView mTvTitle;
    private ImageView mIvPlay;
    private ImageView mIvNext;
    private ImageView mIvClose;
    /**
     * The view is its own lifecycle owner, so the LiveData observers registered in init deliver
     * only while this registry is at least STARTED. Attaching moves it to RESUMED. Detaching moves
     * it back to CREATED, and closing ends it.
     */
    private final LifecycleRegistry mRegistry = new LifecycleRegistry(this);
    /**
     * Shared by changeContent and the END reset, so a missing or failed picture shows the default
     * speech background.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.mipmap.default_bg_speech)
            .error(R.mipmap.default_bg_speech);
    /**
     * Last non-null item from the content stream. The title click reads its id. END does not clear
     * it.
     */
    private SpeakContentEntity mEntity;

    public SpeakFloatingView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SpeakFloatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpeakFloatingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SpeakFloatingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Called by all four constructors. It inflates the layout into this view, binds the children
     * and sends five click targets to onClick, then subscribes to the manager's streams.
     */
    private void init(@NonNull Context context) {
        inflate(context, R.layout.fragment_quick_controls, this);
        // Gives an instance created in code full width and wrap-content height before any parent
        // lays it out.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        flHeader = findViewById(R.id.fl_header);
        mIvLogo = findViewById(R.id.iv_logo);
        mAnimPlay = findViewById(R.id.anim_play);
        mProgressBar = findViewById(R.id.pb);
        clContainer = findViewById(R.id.cl_container);
        mTvTitle = findViewById(R.id.tv_title);
        mIvPlay = findViewById(R.id.iv_play);
        mIvNext = findViewById(R.id.iv_next);
        mIvClose = findViewById(R.id.iv_close);

        flHeader.setOnClickListener(this);
        mTvTitle.setOnClickListener(this);
        mIvPlay.setOnClickListener(this);
        mIvNext.setOnClickListener(this);
        mIvClose.setOnClickListener(this);

        //开启刷新
        TextSpeechManager.getInstance().getSpeakData().observe(this, new Observer<SpeakContentEntity>() {
            @Override
            public void onChanged(SpeakContentEntity speakContentEntity) {
                // Null items are ignored, so the bar keeps showing the previous item.
                if (speakContentEntity != null) {
                    mEntity = speakContentEntity;
                    changeContent(speakContentEntity);
                }

            }
        });
        TextSpeechManager.getInstance().getCurrentSpeakState().observe(this, new Observer<SpeakState>() {
            @Override
            public void onChanged(SpeakState speakState) {
                changeState(speakState);
            }
        });
        TextSpeechManager.getInstance().getCurrentProgress().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Unboxed and passed as a percent; setPercent scales it to the ring's internal
                // units.
                mProgressBar.setPercent(integer);
            }
        });
        TextSpeechManager.getInstance().getNextState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // One flag drives both the enabled state and the icon, so a grey icon always means
                // the button is disabled.
                mIvNext.setEnabled(aBoolean);
                mIvNext.setImageResource(aBoolean ? R.mipmap.next : R.mipmap.next_grey);
            }
        });

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mRegistry;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // From INITIALIZED this single event steps the registry through CREATED and STARTED to
        // RESUMED, which is what activates the observers.
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }


    /**
     * PAUSE and ERROR differ only in the order of their steps: both show the play icon and hide
     * and stop the bars. END also clears the item display: the logo is reloaded through
     * requestOptions, the title is emptied, the ring is set to 0, and next is greyed and disabled.
     */
    private void changeState(SpeakState speakState) {

        switch (speakState) {
            case PAUSE:
                mIvPlay.setImageResource(R.mipmap.speak_play_small);
                mAnimPlay.setVisibility(GONE);
                mAnimPlay.stop();
                break;
            case SPEAKING:
                mIvPlay.setImageResource(R.mipmap.speak_pause_small);
                mAnimPlay.setVisibility(VISIBLE);
                mAnimPlay.start();

                break;
            case ERROR:
                mAnimPlay.setVisibility(GONE);
                mAnimPlay.stop();
                mIvPlay.setImageResource(R.mipmap.speak_play_small);
                break;
            case END:
                Glide.with(getContext()).load("").apply(requestOptions).into(mIvLogo);
                mTvTitle.setTextMarquee("");
                mProgressBar.setPercent(0);
                mIvNext.setImageResource(R.mipmap.next_grey);
                mIvNext.setEnabled(false);
                mAnimPlay.setVisibility(GONE);
                mAnimPlay.stop();
                mIvPlay.setImageResource(R.mipmap.speak_play_small);
                break;
        }
    }

    /**
     * Each new item restarts the ring at 0 until the progress stream reports for it.
     */
    private void changeContent(SpeakContentEntity speakContentEntity) {
        Glide.with(getContext()).load(speakContentEntity.getPicture()).apply(requestOptions).into(mIvLogo);
        mTvTitle.setTextMarquee(speakContentEntity.getTitle());
        mProgressBar.setPercent(0);
    }


    /**
     * INVISIBLE rather than GONE keeps clContainer's space in the layout, so hiding the details
     * does not change the bar's size.
     */
    public void setSimple(boolean isHide) {
        if (clContainer != null) {
            clContainer.setVisibility(isHide ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Both activity launches add FLAG_ACTIVITY_NEW_TASK, which Android requires when
        // startActivity is called from a context that is not an Activity.
        switch (v.getId()) {
            case R.id.fl_header:
                Intent intent = new Intent(getContext(), SpeakControlActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);

                break;

            case R.id.tv_title:
                // Before any content has arrived there is no article to open.
                if (mEntity == null) {
                    break;
                }
                Intent detailIntent = new Intent(getContext(), NewsDetailActivity.class);
                // Passes the id of the last item received under the key newsId.
                detailIntent.putExtra("newsId",mEntity.getId());
                detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(detailIntent);
                break;

            case R.id.iv_play:
                // equals is called on the constant, so a null state, before any has been posted,
                // takes the resume branch.
                if (SpeakState.SPEAKING.equals(TextSpeechManager.getInstance().getCurrentSpeakState().getValue())) {
                    TextSpeechManager.getInstance().pause();
                } else {
                    TextSpeechManager.getInstance().resume();
                }
                break;

            case R.id.iv_next:
                // Asks the manager directly before playNext, independent of the button's enabled
                // flag.
                if (TextSpeechManager.getInstance().hasNext()) {
                    TextSpeechManager.getInstance().playNext();
                }
                break;

            case R.id.iv_close:
                // Stopping uninstalls this view for good, so its lifecycle ends and the manager's
                // streams let go of its observers.
                TextSpeechManager.getInstance().stop();
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                break;
        }
    }
}
