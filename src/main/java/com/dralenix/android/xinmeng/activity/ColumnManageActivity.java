/*
 * Lets the user choose and order top-level columns. initData merges the locally stored server
 * columns with the user's saved rows into two lists: the selected ones (myColumns) and the rest
 * (otherColumns). The adapter shows and edits these lists in place, and the drag callback reorders
 * them. Both lists are shared by reference with the adapter, so one notifyDataSetChanged after
 * filling them is enough. When the activity finishes, onPause writes both lists back to the
 * database with fresh order numbers and pushes the new selection into GlobalConfig's tab list.
 */
package com.dralenix.android.xinmeng.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.adapter.ColumnManageStyleAdapter;
import com.dralenix.android.xinmeng.api.entity.NetColumnEntity;
import com.dralenix.android.xinmeng.api.entity.UserColumnEntity;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.base.BaseActivityNew;
import com.dralenix.android.xinmeng.dao.DaoSession;
import com.dralenix.android.xinmeng.dao.GreenDaoManager;
import com.dralenix.android.xinmeng.databinding.ActivityColumnManageBinding;
import com.dralenix.android.xinmeng.view.UpDownDragCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The user's top-level columns: reorder (drag in edit mode), remove and add. The choice is saved
 * as the user's column rows, which the next start merges with the server's, and the tabs follow.
 */
public class ColumnManageActivity extends BaseActivityNew {
    private ActivityColumnManageBinding binding;
    private ColumnManageStyleAdapter mAdapter;
    /**
     * Handed by reference to the adapter, which moves columns between this list and otherColumns;
     * onPause reads the result from these same lists.
     */
    private final List<UserColumnEntity> myColumns = new ArrayList<>();
    private final List<UserColumnEntity> otherColumns = new ArrayList<>();
    private boolean isEditState;

    @Override
    protected void initArgs(Bundle bundle) {
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_column_manage;
    }

    @Override
    protected void initView() {
        binding = ActivityColumnManageBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ColumnManageStyleAdapter("0", myColumns, otherColumns);
        binding.recyclerView.setAdapter(mAdapter);
        new ItemTouchHelper(new UpDownDragCallback(mAdapter)).attachToRecyclerView(binding.recyclerView);
    }

    @Override
    protected void initListener() {
        binding.titleBar.setOnLeftClickListener(v -> finish());
        binding.titleBar.setOnRightClickListener(v -> {
            // Toggles edit mode: the right text switches between its two labels and the adapter
            // gets the same flag.
            isEditState = !isEditState;
            binding.titleBar.setRightText(isEditState ? "完成" : "编辑");
            mAdapter.setEditState(isEditState);
        });
    }

    @Override
    protected void initData() {
        DaoSession session = GreenDaoManager.getInstance().getNewSession();
        List<UserColumnEntity> saved = session.getUserColumnEntityDao().loadAll();
        // Only level-0 columns that are not disabled are offered; all others are skipped before
        // the merge.
        for (NetColumnEntity net : session.getNetColumnEntityDao().loadAll()) {
            if (net.getLevel() != 0 || net.getDisabled()) {
                continue;
            }
            // indexOf compares with equals, so a saved row matching this server column is reused
            // with its stored selection and order. Without a match, a new row is built from the
            // server column.
            int index = saved.indexOf(net);
            UserColumnEntity column = index < 0 ? new UserColumnEntity(net) : saved.get(index);
            (column.getIsSelected() ? myColumns : otherColumns).add(column);
        }
        // Selected columns are put in UserColumnEntity's natural order; the others keep the order
        // in which they were loaded.
        Collections.sort(myColumns);
        mAdapter.notifyDataSetChanged();
    }

    /** Saves the columns; the open main screen follows at once. */
    @Override
    protected void onPause() {
        super.onPause();
        // Saving happens only when the screen is being closed; a pause for another screen or the
        // home button skips it.
        if (!isFinishing()) {
            return;
        }
        List<UserColumnEntity> all = new ArrayList<>();
        for (int i = 0; i < myColumns.size(); i++) {
            UserColumnEntity column = myColumns.get(i);
            column.setIsSelected(true);
            // Order numbers for myColumns [A fixed, B, C]: displayOrder becomes 1, 3, 4 and
            // userDisplayOrder 1, 2, 3. A fixed column gets displayOrder 1 wherever it sits.
            column.setDisplayOrder(column.getIsFixed() ? 1 : i + 2);
            column.setUserDisplayOrder(i + 1);
            all.add(column);
        }
        for (UserColumnEntity column : otherColumns) {
            column.setIsSelected(false);
            all.add(column);
        }
        // Selected and unselected rows are written in one transaction, replacing existing rows
        // with the same key.
        GreenDaoManager.getInstance().getNewSession().getUserColumnEntityDao().insertOrReplaceInTx(all);
        int style = GlobalConfig.getAppStyle().getValue().getStyle();
        List<UserColumnEntity> tabs = GlobalConfig.getTabColumnList().getValue();
        // For these styles, the tab list is rebuilt in the new column order and set as a new
        // value. Where an existing tab equals a column, that tab object is reused so its own state
        // carries over.
        if ((style == 1 || style == 5) && tabs != null) {
            List<UserColumnEntity> newTabs = new ArrayList<>();
            for (UserColumnEntity column : myColumns) {
                int index = tabs.indexOf(column);
                newTabs.add(index < 0 ? column : tabs.get(index));
            }
            GlobalConfig.getTabColumnList().setValue(newTabs);
        } else if (tabs != null) {
            // Style 4's tabs are the first two columns, and the tabs of styles 2, 3 and 6 hold
            // theirs as children; the main screen is then built again from the changed tabs.
            if (style == 4) {
                tabs.clear();
                // Takes at most two columns; with one selected column the tab list holds one tab.
                tabs.addAll(myColumns.subList(0, Math.min(2, myColumns.size())));
            }
            for (UserColumnEntity tab : tabs) {
                List<UserColumnEntity> children = new ArrayList<>();
                for (UserColumnEntity column : myColumns) {
                    if (tab.getId() != null && tab.getId().equals(column.getParentId())) {
                        int index = tab.getChildrenColumnList().indexOf(column);
                        children.add(index < 0 ? column : tab.getChildrenColumnList().get(index));
                    }
                }
                // Each tab's children are replaced in myColumns order, reusing the tab's existing
                // child object where one is equal.
                tab.getChildrenColumnList().clear();
                tab.getChildrenColumnList().addAll(children);
            }
            // Setting the current style value again notifies the style's observers even though
            // nothing in the value changed.
            GlobalConfig.getAppStyle().setValue(GlobalConfig.getAppStyle().getValue());
        }
    }

    @Override
    public View initStatusBarView() {
        return binding.titleBar;
    }
}
