/*
 * Lists phone country codes in a RecyclerView, showing each entry's name beside its code with a
 * leading plus sign. Data is swapped in whole through setDatas, which triggers a full refresh, and
 * row taps are passed to a listener set from outside.
 */
package com.dralenix.android.xinmeng.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.api.entity.PhoneCodeEntity;

import java.util.List;

public class PhoneCodeAdapter extends RecyclerView.Adapter<PhoneCodeAdapter.ViewHolder> {

    protected Activity mContext;
    protected LayoutInflater mInflater;
    /**
     * Null until setDatas is called; getItemCount reports zero in that case.
     */
    protected List<PhoneCodeEntity.ListData> mDatas;
    private OnItemClickListener onClickListener;

    public PhoneCodeAdapter(Activity context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public List<PhoneCodeEntity.ListData> getDatas() {
        return mDatas;
    }

    /**
     * Replaces the list reference and redraws every row; returns this so calls can be chained.
     */
    public PhoneCodeAdapter setDatas(List<PhoneCodeEntity.ListData> mDatas) {
        this.mDatas = mDatas;
        this.notifyDataSetChanged();
        return this;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_phonecode, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        PhoneCodeEntity.ListData data = mDatas.get(position);
        viewHolder.tvCity.setText(data.getName());
        // A code of 86 is shown as +86.
        viewHolder.tvCode.setText("+"+data.getCode());

        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives null for the adapter argument, so it must work from the
                // view and position; position is the value captured when the row was bound.
                onClickListener.onItemClick(null, view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCity, tvCode;
        View content;

        public ViewHolder(View view) {
            super(view);
            tvCity = view.findViewById(R.id.tvCity);
            tvCode = view.findViewById(R.id.tv_code);
            content = view.findViewById(R.id.content);
        }
    }

    /**
     * The click handler calls this listener without a null check, so it needs to be set before
     * rows can be tapped.
     */
    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
