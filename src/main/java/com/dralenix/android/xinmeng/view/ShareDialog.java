/*
 * Shows a bottom sheet of share targets read from the local database and sends a tap to the
 * matching share routine. The factory methods pack the title, image, text, link and an optional
 * type into arguments. bindView unpacks them, builds the list (enabled rows sorted, then a
 * system-share entry appended) and wires the copy-link, collect and font buttons. SDK-based shares
 * report back through umShareListener, which forwards results to the ShareCallback set by the
 * host, while collect and font taps go to the OnKeyClickListener. setCollectStatue may be called
 * before or after the view exists, because the flag is stored and reapplied in bindView.
 */
package com.dralenix.android.xinmeng.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.adapter.ShareInfoAdapter;
import com.dralenix.android.xinmeng.api.entity.ShareInfoEntity;
import com.dralenix.android.xinmeng.dao.GreenDaoManager;
import com.dralenix.android.xinmeng.dao.ShareInfoEntityDao;
import com.dralenix.android.xinmeng.delegate.DetailToolInterface;
import com.dralenix.android.xinmeng.delegate.OnKeyClickListener;
import com.dralenix.android.xinmeng.utils.StringUtil;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ShareDialog extends BaseBottomDialog implements DetailToolInterface {


    /**
     * Passing this as type hides the copy-link, collect and font buttons; any other value,
     * including the default 0 from the four-argument factory, keeps them visible.
     */
    public static final int TYPE_SHARE_APP = 1;//区分分享来源

    /**
     * Filled only from the arguments in bindView; each stays null if the dialog was created
     * without arguments.
     */
    private String shareTitle, imgUrl, shareContent, shareUrl;

    /**
     * Remembered so that a status set before the view is built can be applied once ivCollect
     * exists.
     */
    private boolean isCollect = false;

    private int mType;

    /**
     * Each method receives a platform name: the SDK platform's NAME constant for start events,
     * platform.getName() for SDK results, and the literal "system" for the system chooser.
     */
    public interface ShareCallback {
        void onShareStart(String platform);

        void onShareSuccess(String platform);

        void onShareError(String platform);

        void onShareCancel(String platform);
    }

    public ShareDialog() {
        super();
    }

    private ShareCallback mShareCallback;

    private OnKeyClickListener mOnKeyClickListener;

    /**
     * Leaves type unset, so bindView reads 0 and shows every button.
     */
    public static ShareDialog newInstance(String shareTitle, String imgUrl, String shareContent, String shareUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("shareTitle", shareTitle);
        bundle.putString("imgUrl", imgUrl);
        bundle.putString("shareContent", shareContent);
        bundle.putString("shareUrl", shareUrl);
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setArguments(bundle);
        return shareDialog;
    }

    public static ShareDialog newInstance(String shareTitle, String imgUrl, String shareContent, String shareUrl, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("shareTitle", shareTitle);
        bundle.putString("imgUrl", imgUrl);
        bundle.putString("shareContent", shareContent);
        bundle.putString("shareUrl", shareUrl);
        bundle.putInt("type", type);
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setArguments(bundle);
        return shareDialog;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_share_dialog;
    }

    @Override
    public void bindView(View v) {

        // Arguments are read here, when the view is bound; if there are none, all share fields
        // stay null and mType keeps 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            shareTitle = arguments.getString("shareTitle");
            imgUrl = arguments.getString("imgUrl");
            // A null or empty image URL is replaced with a fixed default image address passed
            // through StringUtil.getHttpStr, so the SDK shares always get an image URL.
            if(StringUtil.isEmpty(imgUrl))
                imgUrl = StringUtil.getHttpStr("//image.chinanews.com/hmcp/2021/10-22/d5e3a524-f97b-436c-aed3-4122edec3c5a.png");
            shareContent = arguments.getString("shareContent");
            shareUrl = arguments.getString("shareUrl");
            mType = arguments.getInt("type", 0);
        }

        RecyclerView rvShare = v.findViewById(R.id.rv_share);
        rvShare.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        List<ShareInfoEntity> shareInfoEntityList;
        ShareInfoEntityDao shareInfoEntityDao = GreenDaoManager.getInstance().getSession().getShareInfoEntityDao();
        // Only rows whose Status is true are offered, so disabled platforms never appear in the
        // list.
        QueryBuilder<ShareInfoEntity> queryBuilder = shareInfoEntityDao.queryBuilder().where(ShareInfoEntityDao.Properties.Status.eq(true));
        shareInfoEntityList = queryBuilder.build().list();
        if (shareInfoEntityList != null) {
            for (ShareInfoEntity shareInfoEntity : shareInfoEntityList) {
                // Maps each known ident to its icon. A row with any other ident keeps its stored
                // picId and is still listed, but tapping it does nothing because the click handler
                // has no branch for it.
                if (shareInfoEntity.getIdent().equals("tencent"))
                    shareInfoEntity.setPicId(R.mipmap.umeng_socialize_qq);
                else if (shareInfoEntity.getIdent().equals("sina"))
                    shareInfoEntity.setPicId(R.mipmap.umeng_socialize_sina);
                else if (shareInfoEntity.getIdent().equals("wechat"))
                    shareInfoEntity.setPicId(R.mipmap.umeng_socialize_wechat);
                else if (shareInfoEntity.getIdent().equals("twitter"))
                    shareInfoEntity.setPicId(R.mipmap.umeng_socialize_twitter);
                else if (shareInfoEntity.getIdent().equals("wechatCircle"))
                    shareInfoEntity.setPicId(R.mipmap.umeng_socialize_wxcircle);
                else if (shareInfoEntity.getIdent().equals("facebook"))
                    shareInfoEntity.setPicId(R.mipmap.umeng_socialize_facebook);
                else if (shareInfoEntity.getIdent().equals("tencentCircle"))
                    shareInfoEntity.setPicId(R.mipmap.umeng_socialize_qzone);
            }
        }else
            shareInfoEntityList = new ArrayList<>();

        // Sorting uses ShareInfoEntity's own ordering and happens before the system entry is
        // added, so that entry always ends up last.
        Collections.sort(shareInfoEntityList);
        // The system entry is built in memory only and is never written to the database.
        ShareInfoEntity shareSystem = new ShareInfoEntity();
        shareSystem.setName("系统分享");
        shareSystem.setIdent("system");
        shareSystem.setPicId(R.mipmap.system_share_icon);
        shareInfoEntityList.add(shareSystem);
        ShareInfoAdapter shareInfoAdapter = new ShareInfoAdapter(R.layout.item_share_dialog, shareInfoEntityList);
        rvShare.setAdapter(shareInfoAdapter);
        v.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Dispatches by ident rather than by position, so the order produced by sorting does not
        // affect which share runs; "system" is the entry appended above.
        shareInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ShareInfoEntity shareInfoEntity = (ShareInfoEntity) adapter.getData().get(position);
                if (shareInfoEntity.getIdent().equals("tencent"))
                    QqShare();
                else if (shareInfoEntity.getIdent().equals("sina"))
                    SinaWeiboShare();
                else if (shareInfoEntity.getIdent().equals("wechat"))
                    WeChatShare();
                else if (shareInfoEntity.getIdent().equals("twitter"))
                    TwitterShare();
                else if (shareInfoEntity.getIdent().equals("wechatCircle"))
                    WeChatCircleShare();
                else if (shareInfoEntity.getIdent().equals("facebook"))
                    FacebookShare();
                else if (shareInfoEntity.getIdent().equals("tencentCircle"))
                    QzoneShare();
                else if (shareInfoEntity.getIdent().equals("system"))
                    SystemShare();
            }
        });


        //复制链接
        v.findViewById(R.id.view_copy_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSystemService may return null, hence the check below; the toast still appears
                // when nothing was copied.
                ClipboardManager mClipboard = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
                // Only the link goes to the clipboard, not the title or content.
                ClipData clip = ClipData.newPlainText("Label", shareUrl);

                if (mClipboard != null) {
                    mClipboard.setPrimaryClip(clip);
                }
                Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
            }
        });

        //收藏
        ivCollect = v.findViewById(R.id.iv_collection);
        v.findViewById(R.id.view_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnKeyClickListener != null) {
                    // The dialog stays open, so the host can call
                    // setCollectStatue to update the icon in place.
                    mOnKeyClickListener.onClick(OnKeyClickListener.CODE_COLLECT);
                }
            }
        });

        //字体大小
        v.findViewById(R.id.view_font).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnKeyClickListener != null) {
                    // Unlike collect, the dialog closes afterwards.
                    mOnKeyClickListener.onClick(OnKeyClickListener.CODE_FONT);
                }
                dismiss();
            }
        });

        // Applies any status set before the view existed, such as one set by the host right after
        // creating the dialog.
        setCollectStatue(isCollect);

        // Checked after all listeners are attached, so the hidden buttons keep their listeners but
        // cannot be tapped.
        if (mType == TYPE_SHARE_APP) {
            v.findViewById(R.id.view_copy_link).setVisibility(View.GONE);
            v.findViewById(R.id.view_collect).setVisibility(View.GONE);
            v.findViewById(R.id.view_font).setVisibility(View.GONE);
        }
    }

    /**
     * 调用系统分享
     */
    private void SystemShare() {
        // Unlike the SDK shares, the start event fires before launching here.
        if (mShareCallback != null)
            mShareCallback.onShareStart("system");

        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
        // Title "A", url "u" and content "c" give "A\nu\nc"; a null field appears as the text
        // "null" through string concatenation.
        share_intent.putExtra(Intent.EXTRA_TEXT, shareTitle + "\n" + shareUrl + "\n" + shareContent);//添加分享内容
        share_intent.setType("text/plain");//设置分享内容的类型
        startActivity(Intent.createChooser(share_intent, "分享到"));

        // Success is reported as soon as startActivity returns, because the chooser sends no
        // result back to this dialog.
        if (mShareCallback != null)
            mShareCallback.onShareSuccess("system");
    }

    /**
     * 设置分享回调监听
     *
     * @param shareCallback 监听
     */
    public ShareDialog setShareCallback(ShareCallback shareCallback) {
        // Returns this so the call can be chained onto newInstance.
        this.mShareCallback = shareCallback;
        return this;
    }

    private ImageView ivCollect;

    @Override
    public void setOnClickListener(OnKeyClickListener clickListener) {
        this.mOnKeyClickListener = clickListener;
    }

    /**
     * Stores the flag first so bindView can reapply it; before the view is bound, only the flag
     * changes.
     */
    @Override
    public void setCollectStatue(boolean isCollect) {
        this.isCollect = isCollect;
        if (ivCollect == null) return;
        ivCollect.setImageResource(isCollect ? R.mipmap.icon_collect_detail : R.mipmap.icon_uncollect_dialog);
    }

    /**
     * Comment and like counts have no view in this dialog, so these interface methods do nothing.
     */
    @Override
    public void setCommentNum(int num) {

    }

    @Override
    public void setLikeNum(int num) {

    }

    /**
     * Web-page share with link, text, title and image as separate fields. Results arrive later
     * through umShareListener, while onShareStart fires only after share() has been called.
     */
    public void FacebookShare() {
        Platform plat = ShareSDK.getPlatform(Facebook.NAME);
        Platform.ShareParams paramsToShare = new Platform.ShareParams();
        paramsToShare.setUrl(shareUrl);
        paramsToShare.setText(shareContent);
        paramsToShare.setTitle(shareTitle);
        paramsToShare.setImageUrl(imgUrl);
        paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
        plat.setPlatformActionListener(umShareListener);
        plat.share(paramsToShare);

        if (mShareCallback != null)
            mShareCallback.onShareStart(Facebook.NAME);
    }

    /**
     * The platform gets one text made of the title, the content in 【】 and the link, e.g. "T【c】u",
     * plus the image, with no share type set.
     */
    public void TwitterShare() {
        Platform plat = ShareSDK.getPlatform(Twitter.NAME);
        Platform.ShareParams paramsToShare = new Platform.ShareParams();
        paramsToShare.setText(shareTitle + "【" + shareContent + "】" + shareUrl);
        paramsToShare.setImageUrl(imgUrl);
        plat.setPlatformActionListener(umShareListener);
        plat.share(paramsToShare);

        if (mShareCallback != null)
            mShareCallback.onShareStart(Twitter.NAME);
    }

    /**
     * Uses the same field layout as FacebookShare, including setUrl and the web-page share type.
     */
    public void WeChatShare() {
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams paramsToShare = new Platform.ShareParams();
        paramsToShare.setUrl(shareUrl);
        paramsToShare.setText(shareContent);
        paramsToShare.setTitle(shareTitle);
        paramsToShare.setImageUrl(imgUrl);
        paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
        plat.setPlatformActionListener(umShareListener);
        plat.share(paramsToShare);

        if (mShareCallback != null)
            mShareCallback.onShareStart(Wechat.NAME);
    }

    /**
     * Passes the link through setTitleUrl instead of setUrl and fires no onShareStart; results
     * still come through umShareListener.
     */
    public void QqShare() {
        Platform plat = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams paramsToShare = new Platform.ShareParams();
        paramsToShare.setTitleUrl(shareUrl);
        paramsToShare.setText(shareContent);
        paramsToShare.setTitle(shareTitle);
        paramsToShare.setImageUrl(imgUrl);
        paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
        plat.setPlatformActionListener(umShareListener);
        plat.share(paramsToShare);
    }

    public void SinaWeiboShare() {
        // Same text shape as TwitterShare: the title, then the content in 【】, then the link.
        String weiboText = shareTitle + "【" + shareContent + "】" + shareUrl;
        Platform plat = ShareSDK.getPlatform(SinaWeibo.NAME);
        Platform.ShareParams paramsToShare = new Platform.ShareParams();
        paramsToShare.setText(weiboText);
        paramsToShare.setImageUrl(imgUrl);
        plat.setPlatformActionListener(umShareListener);
        plat.share(paramsToShare);

        if (mShareCallback != null)
            mShareCallback.onShareStart(SinaWeibo.NAME);
    }

    /**
     * Fills the same fields as QqShare. The listener is set before the share type, but both happen
     * before share(), so the order has no effect. No onShareStart is fired here either.
     */
    public void QzoneShare() {
        Platform plat = ShareSDK.getPlatform(QZone.NAME);
        Platform.ShareParams paramsToShare = new Platform.ShareParams();
        paramsToShare.setTitleUrl(shareUrl);
        paramsToShare.setText(shareContent);
        paramsToShare.setTitle(shareTitle);
        paramsToShare.setImageUrl(imgUrl);
        plat.setPlatformActionListener(umShareListener);
        paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
        plat.share(paramsToShare);
    }

    /**
     * Takes the same fields as WeChatShare; the start event names WechatMoments.NAME.
     */
    public void WeChatCircleShare() {
        Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams paramsToShare = new Platform.ShareParams();
        paramsToShare.setUrl(shareUrl);
        paramsToShare.setText(shareContent);
        paramsToShare.setTitle(shareTitle);
        paramsToShare.setImageUrl(imgUrl);
        paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
        plat.setPlatformActionListener(umShareListener);
        plat.share(paramsToShare);

        if (mShareCallback != null)
            mShareCallback.onShareStart(WechatMoments.NAME);
    }


    /**
     * Platform callbacks are re-posted to the UI thread before reaching mShareCallback, so
     * listeners may touch views, also once the dialog is closed; the name passed on is whatever
     * platform.getName() returns.
     */
    private PlatformActionListener umShareListener = new PlatformActionListener() {
        // The int code and the result map from the SDK are not forwarded; only the platform name
        // reaches the host.
        @Override
        public void onComplete(Platform platform, final int i, HashMap<String, Object> hashMap) {
            // Creates a new main-looper Handler for each event. The runnable reads mShareCallback
            // when it runs, so a callback replaced in between receives the event.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    String platformName = platform.getName();
                    if (mShareCallback != null)
                        mShareCallback.onShareSuccess(platformName);
                }
            });
        }

        @Override
        public void onError(Platform platform, final int i, Throwable throwable) {
            // The Throwable is dropped, so the host learns only which platform failed, not why.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    String platformName = platform.getName();
                    if (mShareCallback != null)
                        mShareCallback.onShareError(platformName);
                }
            });
        }

        @Override
        public void onCancel(Platform platform, final int i) {
            // A cancel is reported through its own method, so the host can tell it apart from an
            // error.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    String platformName = platform.getName();
                    if (mShareCallback != null)
                        mShareCallback.onShareCancel(platformName);
                }
            });
        }
    };
}
