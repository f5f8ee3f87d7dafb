/*
 * Builds the settings screen: an account header tied to the shared login status, and a list of
 * rows that come from GlobalConfig's setting list. Until that list has a value, the rows saved in
 * the database are shown. A tap on a row is routed by the row's ident to an activity, a dialog, a
 * cache clear or a version check. Rows the adapter handles itself, such as switches, are left to
 * MenuAdapter.
 */
package com.dralenix.android.xinmeng.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.activity.CollectionActivity;
import com.dralenix.android.xinmeng.activity.ColumnManageActivity;
import com.dralenix.android.xinmeng.activity.FeedbackActivity;
import com.dralenix.android.xinmeng.activity.LocalWebViewActivity;
import com.dralenix.android.xinmeng.activity.LoginActivity;
import com.dralenix.android.xinmeng.activity.UserInfoActivity;
import com.dralenix.android.xinmeng.adapter.MenuAdapter;
import com.dralenix.android.xinmeng.api.GetAppVersionService;
import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.entity.AppVersionEntity;
import com.dralenix.android.xinmeng.api.entity.LoginResponseEntity;
import com.dralenix.android.xinmeng.api.entity.SettingEntity;
import com.dralenix.android.xinmeng.app.APPLICATION;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.base.BaseFragmentNew;
import com.dralenix.android.xinmeng.dao.GreenDaoManager;
import com.dralenix.android.xinmeng.utils.CacheDataManager;
import com.dralenix.android.xinmeng.view.ShareDialog;
import com.dralenix.android.xinmeng.view.TextSizeDialog;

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
        initAccountHeader(view);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts empty and gets its rows in initData.
        mMenuAdapter = new MenuAdapter(R.layout.item_setting_menu);
        recyclerView.setAdapter(mMenuAdapter);
    }

    /** The account header: a login prompt when logged out, else the user's name and avatar. */
    private void initAccountHeader(View view) {
        ImageView head = view.findViewById(R.id.iv_account_head);
        TextView name = view.findViewById(R.id.tv_account_name);
        // The screen to open is chosen on each tap from the current login value, so a login made
        // after the view was built opens the user info screen.
        view.findViewById(R.id.ll_account).setOnClickListener(v -> {
            LoginResponseEntity login = GlobalConfig.getLoginStatus().getValue();
            startActivity(new Intent(context, login != null && login.isLogin() ? UserInfoActivity.class : LoginActivity.class));
        });
        // One observer serves both the first fill of the header and every later change of the
        // login status.
        Observer<LoginResponseEntity> showLogin = login -> {
            if (login != null && login.isLogin()) {
                name.setText(login.getUser().getUsername());
                // If the avatar fails to load, the login icon is shown in its place.
                Glide.with(this).load(login.getUser().getPicture()).error(R.mipmap.setting_login_icon).into(head);
            } else {
                name.setText("登录/注册");
                // Clearing Glide's request on head first stops a pending avatar load from landing
                // on top of the logged-out icon set next.
                Glide.with(this).clear(head);
                head.setImageResource(R.mipmap.setting_login_icon);
            }
        };
        // Called once by hand so the header shows the current login state at once, before LiveData
        // makes its first delivery when the view's lifecycle starts.
        showLogin.onChanged(GlobalConfig.getLoginStatus().getValue());
        // Bound to the view's lifecycle, so the observer is removed when the view is destroyed and
        // never writes into old views.
        GlobalConfig.getLoginStatus().observe(getViewLifecycleOwner(), showLogin);
    }

    @Override
    protected void initData(Context context) {
        // The rows saved from the last start show until the server's arrive.
        if (GlobalConfig.getAppSettingList().getValue() == null) {
            // The database rows are used only while the shared list is still null.
            mMenuAdapter.setNewInstance(GreenDaoManager.getInstance().getSession().getSettingEntityDao().loadAll());
        }
        // Each list that arrives replaces the adapter's rows whole. If the list already has a
        // value, the observer delivers it as well, so it replaces the database rows.
        GlobalConfig.getAppSettingList().observe(this, settingEntities -> mMenuAdapter.setNewInstance(settingEntities));
    }

    @Override
    protected void initListener() {
        // The row is looked up by position at tap time, so it always matches the adapter's current
        // list.
        mMenuAdapter.setOnItemClickListener((adapter, view, position) -> onRowClick(mMenuAdapter.getItem(position), position));
    }

    /** Does what the row's ident names; the switch rows are handled by MenuAdapter. */
    private void onRowClick(SettingEntity row, int position) {
        // An ident with no case here does nothing, because there is no default branch.
        switch (row.getIdent()) {
            case "collection":
                startActivity(new Intent(context, CollectionActivity.class));
                break;
            case "columnManage":
                startActivity(new Intent(context, ColumnManageActivity.class));
                break;
            case "feedback":
                startActivity(new Intent(context, FeedbackActivity.class));
                break;
            case "textSize":
                // Shown through the child fragment manager, so the dialog belongs to this
                // fragment.
                new TextSizeDialog().show(getChildFragmentManager());
                break;
            case "shareApp":
                String name = getString(R.string.app_name);
                // The app's name serves both as the share title and as the share text, with
                // TYPE_SHARE_APP choosing the app-sharing form.
                ShareDialog.newInstance(name, null, name, "", ShareDialog.TYPE_SHARE_APP).show(getChildFragmentManager());
                break;
            case "agreement":
            case "privacy":
                // Both rows open the same screen with the row's name as its title. args_type is 3
                // for privacy and 2 for agreement.
                startActivity(new Intent(context, LocalWebViewActivity.class).putExtra("args_title", row.getName())
                        .putExtra("args_type", "privacy".equals(row.getIdent()) ? 3 : 2));
                break;
            case "clearCache":
                CacheDataManager.clearAllCache(context);
                // Rebinds only the tapped row once the cache files are deleted.
                mMenuAdapter.notifyItemChanged(position);
                showShortToast("缓存已清除");
                break;
            case "version":
                new GetAppVersionService(context).getAppVersion(new HttpCallback<AppVersionEntity>() {
                    @Override
                    public void onSuccess(AppVersionEntity data) {
                        // Either flag brings up the application's update dialog. Only when both
                        // are false is the user told the app is up to date.
                        if (data.isNeedUpdate() || data.isForceUpdate()) {
                            APPLICATION.getInstance().showUpdateDialog(data);
                        } else {
                            showShortToast("已是最新");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // The error text from the service is shown as it is.
                        showShortToast(msg);
                    }
                });
                break;
        }
    }
}
