/*
 * Loads area codes from a raw JSON resource into a RecyclerView adapter and returns the tapped
 * row's code as an activity result. initView builds the binding and the adapter that initListener
 * and initData use, so it must run before them.
 */
package com.dralenix.android.xinmeng.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.adapter.PhoneCodeAdapter;
import com.dralenix.android.xinmeng.api.entity.PhoneCodeEntity;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.base.BaseActivityNew;
import com.dralenix.android.xinmeng.databinding.ActivityPhonecodeBinding;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The area codes of res/raw/phone_code.json by initial; the tapped one goes back under RESULT_CODE. */
public class PhoneCodeActivity extends BaseActivityNew {
    /**
     * Set only when a row is tapped; closing from the title bar returns no result.
     */
    public static final String RESULT_CODE = "code";
    private ActivityPhonecodeBinding binding;
    private LinearLayoutManager mLayoutManager;
    private PhoneCodeAdapter mAdapter;

    @Override
    protected void initArgs(Bundle bundle) {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_phonecode;
    }

    @Override
    protected void initView() {
        // The layout from initLayout is already the single child of the content frame, so the
        // binding attaches to that view rather than inflating a second copy.
        binding = ActivityPhonecodeBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // getSkin must hold a form Color.parseColor accepts, such as #1E88E5; anything else throws
        // here while the screen is built.
        binding.titleBar.setCenterTextColor(Color.parseColor(GlobalConfig.getAppStyle().getValue().getSkin()));
        mLayoutManager = new LinearLayoutManager(this);
        binding.colRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new PhoneCodeAdapter(this);
        binding.colRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        binding.titleBar.setOnLeftClickListener(v -> finish());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            setResult(RESULT_OK, new Intent().putExtra(RESULT_CODE, mAdapter.getDatas().get(position).getCode()));
            finish();
        });
        // A letter no area code starts with leaves the list where it is.
        binding.indexBar.setOnIndexPressedListener((index, text) -> {
            List<PhoneCodeEntity.ListData> codes = mAdapter.getDatas();
            for (int i = 0; i < codes.size(); i++) {
                // The first match wins, so rows of one letter must lie together for the jump to
                // reach the top row of their group.
                if (text.equals(codes.get(i).getLetter())) {
                    mLayoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // UTF-8 is given so the result does not depend on the device charset.
        try (Reader reader = new InputStreamReader(getResources().openRawResource(R.raw.phone_code), StandardCharsets.UTF_8)) {
            mAdapter.setDatas(new Gson().fromJson(reader, PhoneCodeEntity.class).getList());
        } catch (IOException e) {
            // Gson's parse errors are unchecked and pass through; only a read failure is wrapped
            // here.
            throw new IllegalStateException("phone_code: " + e, e);
        }
    }

    @Override
    public View initStatusBarView() {
        return binding.titleBar;
    }
}
