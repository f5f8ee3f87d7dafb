/*
 * Lists selectable languages, binding only each entry's label into the row text; the row layout
 * and the initial list come from the caller.
 */
package com.dralenix.android.xinmeng.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.api.entity.LanguageEntity;

import java.util.List;

public class TranslateChoseLanguageAdapter extends BaseQuickAdapter<LanguageEntity, BaseViewHolder> {
    public TranslateChoseLanguageAdapter(int layoutResId, @Nullable List<LanguageEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LanguageEntity item) {
        helper.setText(R.id.tv_language_name, item.getLabel());
    }
}
