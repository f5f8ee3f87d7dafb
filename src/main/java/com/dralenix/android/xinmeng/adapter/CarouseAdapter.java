/*
 * Binds each CarouselEntity of a banner to a slide showing its image and title. onCreateHolder
 * inflates item_carouse once per holder and MyViewHolder caches its two views. onBindView then
 * loads the image with Glide and sets the title for the slide at each position.
 */
package com.dralenix.android.xinmeng.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.api.entity.CarouselEntity;

import java.util.List;

public class CarouseAdapter extends BannerAdapter<CarouselEntity, CarouseAdapter.MyViewHolder> {
    /**
     * Shared by every bind; the same default picture is shown while loading and when the load
     * fails.
     */
    private RequestOptions option = new RequestOptions()
            .placeholder(R.mipmap.news_list_big_img_default)
            .error(R.mipmap.news_list_big_img_default);

    public CarouseAdapter(List<CarouselEntity> mDatas) {
        super(mDatas);
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(BannerUtils.getView(parent, R.layout.item_carouse));
    }

    @Override
    public void onBindView(MyViewHolder holder, CarouselEntity data, int position, int size) {
        Glide.with(holder.imageView).load(data.getImgUrl())
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .apply(option)
                .dontAnimate()
                .into(holder.imageView);
        holder.tvTitle.setText(data.getTitle());
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView tvTitle;

        public MyViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            imageView = view.findViewById(R.id.image_view);
        }
    }
}
