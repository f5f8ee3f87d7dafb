package com.dralenix.android.xinmeng.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.adapter.MenuAdapter;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.base.BaseFragmentNew;
import com.dralenix.android.xinmeng.dao.GreenDaoManager;

/** The settings: the rows the server sends. In the drawer, SettingActivity, or a bottom tab. */
public class SettingFragment extends BaseFragmentNew {
    public static final String ARGS_IS_TAB = "args_is_tab";
    private boolean isTab;
    private MenuAdapter mMenuAdapter;

    public static SettingFragment newInstance(boolean isTab) {
        Bundle args = new Bundle();
        args.putBoolean(ARGS_IS_TAB, isTab);
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        isTab = bundle.getBoolean(ARGS_IS_TAB);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mMenuAdapter = new MenuAdapter(R.layout.item_setting_menu);
        recyclerView.setAdapter(mMenuAdapter);
    }

    @Override
    protected void initData(Context context) {
        // The rows saved from the last start show until the server's arrive.
        if (GlobalConfig.getAppSettingList().getValue() == null) {
            mMenuAdapter.setNewInstance(GreenDaoManager.getInstance().getSession().getSettingEntityDao().loadAll());
        }
        GlobalConfig.getAppSettingList().observe(this, settingEntities -> mMenuAdapter.setNewInstance(settingEntities));
    }

    @Override
    protected void initListener() {
    }
}
