/*
 * A title bar built from left, centre and right image and text views that are inflated from a
 * layout and configured from XML attributes or setters. The constructors read the attributes into
 * fields, then init inflates the layout and applies visibility, text, icons, colours and
 * background from those fields. Text, icon and colour setters write straight to the child views.
 * Most IsShow setters only store their flag, and those flags decide which views receive click
 * listeners. Images given by URL are fetched on an io thread with Glide and placed on the main
 * thread.
 */
package com.dralenix.android.xinmeng.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bilibili.magicasakura.widgets.TintConstraintLayout;
import com.bilibili.magicasakura.widgets.TintTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.utils.StringUtil;
import com.dralenix.android.xinmeng.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TitleBar extends TintConstraintLayout {
    private Context mContext;  //上下文
    private ImageView mLeftIv;  //左边的图片
    private ImageView mRightIv;  //右边的图片
    private ImageView mCenterIv;  //中间的图片
    private TintTextView mLeftTv;  //左边的文字
    private TintTextView mRightTv;  //右边的文字
    private TintTextView mCenterTv; //中间的文字

    /**
     * These hold colour resource ids, not colour values; 0 means none was given.
     */
    private int leftTextColor;  //左边文字的颜色
    private int rightTextColor;  //右边文字的颜色
    private int centerTextColor; //中间文字的颜色
    private int backColor;  //背景颜色
    private boolean leftIconIsShow = false;  //左边图片的出现与否
    private boolean rightIconIsShow = false;  //右边图片的出现与否
    private boolean leftTextIsShow = true;  //左边文字的出现与否
    private boolean rightTextIsShow = true;  //右边文字的出现与否
    private boolean centerIconIsShow = true;  //中间图片是否显示
    private boolean centerTextIsShow = false;  //中间文字是否显示
    private String leftText;  //左边文字的字
    private String centerText;  //中间文字内容
    private String rightText;  //右边文字内容
    private int leftIconSrc;  //左边图片的资源
    private int rightIconSrc;  //右边图片的资源
    private int centerIconSrc; //中间图片资源

    public void setLeftTextColor(int leftTextColor) {
        // Takes a colour value and applies it directly; the stored colour resource id is left
        // unchanged.
        mLeftTv.setTextColor(leftTextColor);
    }

    public void setRightTextColor(int rightTextColor) {
        mRightTv.setTextColor(rightTextColor);
    }

    public void setCenterTextColor(int centerTextColor) {
        mCenterTv.setTextColor(centerTextColor);
    }

    public void setBackColor(int color){
        this.setBackgroundColor(color);
    }

    /**
     * Only stores the flag; the view's visibility is not changed, but setOnLeftClickListener reads
     * it, so set it before adding a listener.
     */
    public void setLeftIconIsShow(boolean leftIconIsShow) {
        this.leftIconIsShow = leftIconIsShow;
    }

    /**
     * Unlike the other IsShow setters, this one updates the view at once and reapplies the stored
     * icon when its id is non-zero.
     */
    public void setRightIconIsShow(boolean rightIconIsShow) {
        this.rightIconIsShow = rightIconIsShow;
        if (rightIconIsShow) {
            mRightIv.setVisibility(VISIBLE);
            if (rightIconSrc != 0) {
                mRightIv.setImageResource(rightIconSrc);
            }
        } else {
            mRightIv.setVisibility(GONE);
        }
    }

    public void setLeftTextIsShow(boolean leftTextIsShow) {
        this.leftTextIsShow = leftTextIsShow;
    }

    public void setRightTextIsShow(boolean rightTextIsShow) {
        this.rightTextIsShow = rightTextIsShow;
    }

    public void setCenterIconIsShow(boolean centerIconIsShow) {
        this.centerIconIsShow = centerIconIsShow;
    }

    public void setCenterTextIsShow(boolean centerTextIsShow) {
        this.centerTextIsShow = centerTextIsShow;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
        // The text is shown even if leftTextIsShow is false, because the view's visibility is not
        // touched.
        mLeftTv.setText(leftText);
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
        mCenterTv.setText(centerText);
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        mRightTv.setText(rightText);
    }

    public void setLeftIconSrc(int leftIconSrc) {
        this.leftIconSrc = leftIconSrc;
        mLeftIv.setImageResource(leftIconSrc);
    }

    public void setRightIconSrc(int rightIconSrc) {
        this.rightIconSrc = rightIconSrc;
        mRightIv.setImageResource(rightIconSrc);
    }

    public void setCenterIconSrc(int centerIconSrc) {
        this.centerIconSrc = centerIconSrc;
        mCenterIv.setImageResource(centerIconSrc);
    }

    /**
     * No attributes are read here, so the colour ids and the icon sources stay 0 and init applies
     * none of them, while the three text fields stay null.
     */
    public TitleBar(Context context) {
        super(context);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unset flags default to false here. That differs from the field
        // initialisers, which only apply with the one-argument constructor.
        TypedArray tx = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        //自定义文字颜色
        leftTextColor = tx.getResourceId(R.styleable.TitleBar_leftTextColor, 0);
        rightTextColor = tx.getResourceId(R.styleable.TitleBar_rightTextColor, 0);
        centerTextColor = tx.getResourceId(R.styleable.TitleBar_centerTextColor, 0);
        backColor = tx.getResourceId(R.styleable.TitleBar_titleBarBackColor, 0);
        leftIconIsShow = tx.getBoolean(R.styleable.TitleBar_leftIconIsShow, false);
        rightIconIsShow = tx.getBoolean(R.styleable.TitleBar_rightIconIsShow, false);
        leftTextIsShow = tx.getBoolean(R.styleable.TitleBar_leftTextIsShow, false);
        rightTextIsShow = tx.getBoolean(R.styleable.TitleBar_rightTextIsShow, false);
        centerIconIsShow = tx.getBoolean(R.styleable.TitleBar_centerIconIsShow, false);
        centerTextIsShow = tx.getBoolean(R.styleable.TitleBar_centerTextIsShow, false);

        //三个文字内容
        leftText = tx.getString(R.styleable.TitleBar_leftText);
        centerText = tx.getString(R.styleable.TitleBar_centerText);
        rightText = tx.getString(R.styleable.TitleBar_rightText);

        //三个图标资源本身
        leftIconSrc = tx.getResourceId(R.styleable.TitleBar_leftIconSrc, 0);
        rightIconSrc = tx.getResourceId(R.styleable.TitleBar_rightIconSrc, 0);
        centerIconSrc = tx.getResourceId(R.styleable.TitleBar_centerIconSrc, 0);
        // Recycled only after every value has been copied into a field, because init reads the
        // fields and not the array.
        tx.recycle();
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleAttr is passed only to super; these attributes are read without it, exactly as
        // in the two-argument constructor.
        TypedArray tx = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        //自定义文字颜色
        leftTextColor = tx.getResourceId(R.styleable.TitleBar_leftTextColor, 0);
        rightTextColor = tx.getResourceId(R.styleable.TitleBar_rightTextColor, 0);
        centerTextColor = tx.getResourceId(R.styleable.TitleBar_centerTextColor, 0);
        backColor = tx.getResourceId(R.styleable.TitleBar_titleBarBackColor, 0);
        leftIconIsShow = tx.getBoolean(R.styleable.TitleBar_leftIconIsShow, false);
        rightIconIsShow = tx.getBoolean(R.styleable.TitleBar_rightIconIsShow, false);
        leftTextIsShow = tx.getBoolean(R.styleable.TitleBar_leftTextIsShow, false);
        rightTextIsShow = tx.getBoolean(R.styleable.TitleBar_rightTextIsShow, false);
        centerIconIsShow = tx.getBoolean(R.styleable.TitleBar_centerIconIsShow, false);
        centerTextIsShow = tx.getBoolean(R.styleable.TitleBar_centerTextIsShow, false);

        //三个文字内容
        leftText = tx.getString(R.styleable.TitleBar_leftText);
        centerText = tx.getString(R.styleable.TitleBar_centerText);
        rightText = tx.getString(R.styleable.TitleBar_rightText);

        //三个图标资源本身
        leftIconSrc = tx.getResourceId(R.styleable.TitleBar_leftIconSrc, 0);
        rightIconSrc = tx.getResourceId(R.styleable.TitleBar_rightIconSrc, 0);
        centerIconSrc = tx.getResourceId(R.styleable.TitleBar_centerIconSrc, 0);
        tx.recycle();
        init(context);
    }

    private void init(Context mContext) {
        this.mContext = mContext;
        initView(mContext);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout's children are added to this bar, and the returned
        // view is the bar itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);  //绑定XML
        //绑定布局中的控件们
        mLeftIv = view.findViewById(R.id.iv_left);  //左边的图片
        mRightIv = view.findViewById(R.id.iv_right);  //右边的图片
        mCenterIv = view.findViewById(R.id.iv_center);  //中间的图片
        mLeftTv = view.findViewById(R.id.tv_left);  //左边的文字
        mRightTv = view.findViewById(R.id.tv_right);  //右边的文字
        mCenterTv = view.findViewById(R.id.tv_center);  //中间的文字
        // A background colour set in the layout replaces the bar's own.
        if (backColor != 0) {
            // backColor is a resource id, so it is applied as a resource and not as a colour
            // value.
            setBackgroundResource(backColor);
        }

        // A flag can only switch a view to VISIBLE; when it is false, the view keeps whatever
        // visibility the layout gives it, and an icon id of 0 leaves the layout's image in place.
        if (leftIconIsShow) {
            mLeftIv.setVisibility(VISIBLE);
            if (leftIconSrc != 0) {
                mLeftIv.setImageResource(leftIconSrc);
            }
        }
        if (rightIconIsShow) {
            mRightIv.setVisibility(VISIBLE);
            if (rightIconSrc != 0) {
                mRightIv.setImageResource(rightIconSrc);
            }
        }
        if (centerIconIsShow) {
            mCenterIv.setVisibility(VISIBLE);
            if (centerIconSrc != 0) {
                mCenterIv.setImageResource(centerIconSrc);
            }
        }
        if (leftTextIsShow) {
            mLeftTv.setVisibility(VISIBLE);
            mLeftTv.setText(leftText);
            // The stored colour resource id is resolved by the tint text view.
            mLeftTv.setTextColorById(leftTextColor);
        }
        if (rightTextIsShow) {
            mRightTv.setVisibility(VISIBLE);
            mRightTv.setText(rightText);
            mRightTv.setTextColorById(rightTextColor);
        }
        if (centerTextIsShow) {
            mCenterTv.setVisibility(VISIBLE);
            mCenterTv.setText(centerText);
            mCenterTv.setTextColorById(centerTextColor);
        }
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        // The listener is attached only to views whose flag is set at the time of this call;
        // changing a flag later does not move an existing listener.
        if (leftIconIsShow) {
            mLeftIv.setOnClickListener(listener);
        }
        if (leftTextIsShow) {
            mLeftTv.setOnClickListener(listener);
        }
    }

    public void setOnRightClickListener(OnClickListener listener) {
        if (rightIconIsShow) {
            mRightIv.setOnClickListener(listener);
        }
        if (rightTextIsShow) {
            mRightTv.setOnClickListener(listener);
        }
    }

    //通过url设置图标或图片
    @SuppressLint("CheckResult")
    public void setLeftImageUrl(String url) {
        setImage(url, mLeftIv);
    }

    @SuppressLint("CheckResult")
    private void setImage(String url, ImageView imageView) {
        // Only GONE views are skipped, so an INVISIBLE view still loads its image.
        if (imageView.getVisibility() != GONE) {
            // just(0) is only a trigger, so that map runs on an io thread, where submit().get()
            // can block until Glide finishes without stalling the UI.
            Observable.just(0).subscribeOn(Schedulers.io()).map(i -> {
                return Glide.with(Utils.getApp()).asDrawable().load(StringUtil.getHttpStr(url)).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false in both callbacks lets Glide carry on with its normal
                        // handling of the result.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).submit().get();
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(drawable -> {
                // The drawable is applied on the main thread because views may only be touched
                // there.
                imageView.setImageDrawable(drawable);
            }, throwable -> {

            });
        }
    }

    public void setRightImageUrl(String url) {
        setImage(url, mRightIv);
    }

    public void setCenterImageUrl(String url) {
        setImage(url, mCenterIv);
    }

}
