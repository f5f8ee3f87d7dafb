/*
 * Feeds a RecyclerView of news entries through per-type item providers, using one of three layout
 * sets picked by a style number. Each row's type comes from the entity itself, and the library
 * matches it to the registered provider that renders that type. Tapping a row saves it to read
 * history, marks it read, redraws it with a title-color payload, then opens either a web page or a
 * detail screen. When the lifecycle owner is destroyed, attached row holders that are
 * LifecycleViewHolder instances get onDestroyed called.
 */
package com.dralenix.android.xinmeng.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.activity.NewsDetailActivity;
import com.dralenix.android.xinmeng.activity.WebViewActivity;
import com.dralenix.android.xinmeng.adapter.item.AdPicItemProvider;
import com.dralenix.android.xinmeng.adapter.item.CarouseItemProvider;
import com.dralenix.android.xinmeng.adapter.item.LargeImgItemProvider;
import com.dralenix.android.xinmeng.adapter.item.LifecycleViewHolder;
import com.dralenix.android.xinmeng.adapter.item.SmallImgRightItemProvider;
import com.dralenix.android.xinmeng.adapter.item.SmallLeftImgItemProvider;
import com.dralenix.android.xinmeng.adapter.item.TextItemProvider;
import com.dralenix.android.xinmeng.adapter.item.ThreeImgProvider;
import com.dralenix.android.xinmeng.adapter.item.TwoImgItemProvider;
import com.dralenix.android.xinmeng.adapter.item.VideoImgItemProvider;
import com.dralenix.android.xinmeng.api.entity.NewsListEntity;
import com.dralenix.android.xinmeng.api.entity.ReadHistoryEntity;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.utils.ReadHistoryUtils;
import com.dralenix.android.xinmeng.utils.StringUtil;

import java.util.List;

public class NewsListAdapter extends BaseProviderMultiAdapter<NewsListEntity> implements LoadMoreModule, DraggableModule {
    /**
     * Payload tag passed to notifyItemChanged so a partial rebind knows what changed; 1 marks a
     * title color change after a row is read.
     */
    public static int PAYLOAD_TITLE_COLOR = 1;
    /**
     * Payload tag 2, distinct from the title-color tag, for rebinding a row's speak state.
     */
    public static int PAYLOAD_SPEAK_STATE = 2;

    /**
     * Owner whose lifecycle is observed once the adapter is attached; its destroy event is
     * forwarded to the visible row holders.
     */
    private LifecycleOwner lifecycleOwner;

    /**
     * Uses the app-wide list style from GlobalConfig, so every list built this way follows that
     * one setting.
     */
    public NewsListAdapter(LifecycleOwner lifecycleOwner) {
        super();
        this.lifecycleOwner = lifecycleOwner;
        initAdapter(GlobalConfig.getListViewStyle());
    }

    /**
     * Lets a caller force one layout set regardless of the global setting.
     */
    public NewsListAdapter(LifecycleOwner lifecycleOwner, int style) {
        super();
        this.lifecycleOwner = lifecycleOwner;
        initAdapter(style);
    }

    /**
     * Styles 0 and 1 share the base layouts, 2 uses the style3 layouts and 3 the style4 layouts.
     * The carousel provider takes no layout or style in any branch. Any other value registers no
     * providers, though the click setup below still runs.
     */
    private void initAdapter(int itemStyle) {
        if(itemStyle==0 || itemStyle==1) {
            addItemProvider(new TextItemProvider(R.layout.item_news_list_text_item, itemStyle));
            addItemProvider(new LargeImgItemProvider(R.layout.item_news_list_large_img, itemStyle));
            addItemProvider(new SmallImgRightItemProvider(R.layout.item_news_list_smallimgright, itemStyle));
            addItemProvider(new ThreeImgProvider(R.layout.item_news_list_three_img, itemStyle));
            addItemProvider(new TwoImgItemProvider(R.layout.item_news_list_twoimg, itemStyle));
            addItemProvider(new VideoImgItemProvider(R.layout.item_news_list_video, itemStyle));
            addItemProvider(new SmallLeftImgItemProvider(R.layout.item_news_list_smallimgleft, itemStyle));
            addItemProvider(new CarouseItemProvider());
            addItemProvider(new AdPicItemProvider(R.layout.item_news_list_ad_pic, itemStyle));
        } else if(itemStyle==2) {
            addItemProvider(new TextItemProvider(R.layout.item_news_list_text_style3, itemStyle));
            addItemProvider(new LargeImgItemProvider(R.layout.item_news_list_large_img_style3, itemStyle));
            addItemProvider(new SmallImgRightItemProvider(R.layout.item_news_list_smallimgright_style3, itemStyle));
            addItemProvider(new ThreeImgProvider(R.layout.item_news_list_three_img_style3, itemStyle));
            addItemProvider(new TwoImgItemProvider(R.layout.item_news_list_twoimg_style3, itemStyle));
            addItemProvider(new VideoImgItemProvider(R.layout.item_news_list_video_style3, itemStyle));
            addItemProvider(new SmallLeftImgItemProvider(R.layout.item_news_list_smallimgleft_style3, itemStyle));
            addItemProvider(new CarouseItemProvider());
            addItemProvider(new AdPicItemProvider(R.layout.item_news_list_ad_pic_style3, itemStyle));
        } else if(itemStyle==3) {
            addItemProvider(new TextItemProvider(R.layout.item_news_list_text_style4, itemStyle));
            addItemProvider(new LargeImgItemProvider(R.layout.item_news_list_large_img_style4, itemStyle));
            addItemProvider(new SmallImgRightItemProvider(R.layout.item_news_list_smallimgright_style4, itemStyle));
            addItemProvider(new ThreeImgProvider(R.layout.item_news_list_three_img_style4, itemStyle));
            addItemProvider(new TwoImgItemProvider(R.layout.item_news_list_twoimg_style4, itemStyle));
            addItemProvider(new VideoImgItemProvider(R.layout.item_news_list_video_style4, itemStyle));
            addItemProvider(new SmallLeftImgItemProvider(R.layout.item_news_list_smallimgleft_style4, itemStyle));
            addItemProvider(new CarouseItemProvider());
            addItemProvider(new AdPicItemProvider(R.layout.item_news_list_ad_pic_style4, itemStyle));
        }
        //设置Item点击事件
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position is a data index here, so it reads straight from getData; the header
                // offset is added only when notifying below.
                NewsListEntity entity = (NewsListEntity) adapter.getData().get(position);
                //添加到已读列表
                ReadHistoryEntity historyEntity = new ReadHistoryEntity();
                historyEntity.setId(entity.getId());
                historyEntity.setPubTime(entity.getPubtime());
                historyEntity.setSource(entity.getSource());
                historyEntity.setTitle(entity.getTitle());
                // The record is saved and the entity flagged read before any screen is opened.
                ReadHistoryUtils.addRecord(historyEntity);
                entity.setRead(true);
                // notifyItemChanged takes adapter positions, which count header views; with one
                // header, data index 3 is adapter position 4. The payload lets a provider that
                // handles it redraw only the title color instead of doing a full bind.
                notifyItemChanged(position+getHeaderLayoutCount(), PAYLOAD_TITLE_COLOR);

                // A non-empty corner link takes priority: it opens in the web view under args_url,
                // otherwise the detail screen loads the article by id under newsId.
                if(!StringUtil.isEmpty(entity.getLinkCornerUrl())) {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("args_url", entity.getLinkCornerUrl());
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                    intent.putExtra("newsId", entity.getId());
                    getContext().startActivity(intent);
                }
            }
        });
        // Taps on the speak icon go to the child-click listener, not the item-click listener
        // above.
        addChildClickViewIds(R.id.iv_logo_speak);
    }

    @Override
    protected int getItemType(@NonNull List<? extends NewsListEntity> list, int position) {
        // The type is whatever the entity reports and must equal the type of a registered
        // provider.
        return list.get(position).getItemType();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A new observer is added on every attach, and it keeps a reference to the RecyclerView
        // passed in here.
        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                switch (event) {
                    case ON_DESTROY:
                        // Only children currently laid out are visited; holders already detached
                        // into the recycled pool are not reached.
                        for (int i = 0; i < recyclerView.getChildCount(); i++) {
                            View child = recyclerView.getChildAt(i);
                            if (child != null && recyclerView.getChildViewHolder(child) instanceof LifecycleViewHolder) {
                                ((LifecycleViewHolder) recyclerView.getChildViewHolder(child)).onDestroyed();
                            }
                        }
                        break;
                }
            }
        });
    }

    /** Shows the rows in this list. */
    public void setRecyclerView(RecyclerView recyclerView) {
        // Setting the adapter attaches it, which runs onAttachedToRecyclerView and so registers
        // the lifecycle observer.
        recyclerView.setAdapter(this);
    }
}
