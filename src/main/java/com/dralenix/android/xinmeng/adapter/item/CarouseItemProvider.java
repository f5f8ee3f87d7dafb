/*
 * Binds the carousel row (view type 6). It builds a Banner over the entity's carousel list, styles
 * the banner's circle indicator, applies an optional gallery look from GlobalConfig, and opens
 * either a web page or a news detail screen when a slide is clicked. Each bind installs a new
 * CarouseAdapter and a new click listener, so the banner follows whichever entity is bound at that
 * moment.
 */
package com.dralenix.android.xinmeng.adapter.item;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.activity.NewsDetailActivity;
import com.dralenix.android.xinmeng.activity.WebViewActivity;
import com.dralenix.android.xinmeng.adapter.CarouseAdapter;
import com.dralenix.android.xinmeng.api.entity.CarouselEntity;
import com.dralenix.android.xinmeng.api.entity.NewsListEntity;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.utils.DisplayUtils;

public class CarouseItemProvider extends BaseItemProvider<NewsListEntity> {
    @Override
    public int getItemViewType() {
        return 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_news_list_carousel;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsListEntity newsListEntity) {
        // List style 2 adds the white card background; no other style sets a background here.
        if (GlobalConfig.getListViewStyle() == 2) {
            helper.itemView.setBackgroundResource(R.drawable.shape_bg_news_list);
        }
        //轮播图数据绑定
        Banner<CarouselEntity, CarouseAdapter> banner = helper.getView(R.id.banner);
        // The banner follows the host's lifecycle only when the context is a LifecycleOwner, such
        // as an AppCompatActivity.
        if (context instanceof LifecycleOwner) {//增加生命周期感应
            banner.addBannerLifecycleObserver((LifecycleOwner) context);//添加生命周期观察者
        }
        banner.setAdapter(new CarouseAdapter(newsListEntity.getCarouselList()))
                .setIndicator(new CircleIndicator(context))
                .setIndicatorNormalColorRes(R.color.white)
                .setIndicatorSelectedColorRes(R.color.color_B11914)
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        // Carousel style 1 switches to the gallery effect and adds a 10dp top margin and 10dp
        // bottom padding. The cast requires the banner's parent to be a ConstraintLayout.
        if (GlobalConfig.getAppStyle().getValue().getCarousel() == 1) {
            banner.setBannerGalleryEffect(10, 8);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) banner.getLayoutParams();
            layoutParams.setMargins(0, DisplayUtils.dp2px(10), 0, 0);
            banner.setLayoutParams(layoutParams);
            banner.setPadding(0, 0, 0, DisplayUtils.dp2px(10));
        }
        banner.setOnBannerListener(new OnBannerListener<CarouselEntity>() {
            @Override
            public void OnBannerClick(CarouselEntity data, int position) {
                // Slides whose type equals "广告" open WebViewActivity, passing their H5 address as
                // args_url; every other slide opens NewsDetailActivity with its id as newsId.
                if (data.getType().equals("广告")) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("args_url", data.getH5());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, NewsDetailActivity.class);
                    intent.putExtra("newsId", data.getId());
                    context.startActivity(intent);
                }
            }
        });
    }
}
