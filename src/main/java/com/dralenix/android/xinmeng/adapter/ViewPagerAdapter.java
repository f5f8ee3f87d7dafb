/*
 * Supplies ViewPager2 with one fragment per user column, choosing an H5 fragment or a news list
 * fragment from the column's aggregation type. setData rebuilds the page list while reusing
 * fragments for columns already shown. Each fragment's hash code serves as its item id, so
 * ViewPager2 can tell kept pages from new ones.
 */
package com.dralenix.android.xinmeng.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dralenix.android.xinmeng.api.entity.UserColumnEntity;
import com.dralenix.android.xinmeng.base.BaseFragmentNew;
import com.dralenix.android.xinmeng.fragment.H5Fragment;
import com.dralenix.android.xinmeng.fragment.NewsListFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentStateAdapter {

    /**
     * Filled in step with idList, so index i in both refers to the same page.
     */
    private List<BaseFragmentNew> fragmentList = new ArrayList<>();
    private List<UserColumnEntity> mData;
    private List<Integer> idList = new ArrayList<>();

    public ViewPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public void setData(List<UserColumnEntity> list) {
        List<BaseFragmentNew> newList = new ArrayList<>();
        idList.clear();
        // On the first call, or when the old list is empty, every column gets a fresh fragment;
        // later calls reuse fragments by equality with the old columns. For example, old [A,B] and
        // new [B,C] keeps B's fragment and id and creates one for C.
        if(mData!=null && mData.size()>0) {
            //添加旧元素
            for(int i=0; i<list.size(); i++) {
                UserColumnEntity entity = list.get(i);
                //如果在旧数据中存在，则复用
                if(mData.contains(entity)) {
                    for(int j=0; j<mData.size(); j++) {
                        if(mData.get(j).equals(entity)) {
                            if(j<fragmentList.size()) {
                                newList.add(fragmentList.get(j));
                                idList.add(fragmentList.get(j).hashCode());
                                break;
                            }
                        }
                    }
                } else {
                    BaseFragmentNew newFragment = getFragment(entity);
                    newList.add(newFragment);
                    idList.add(newFragment.hashCode());
                }
            }
        } else {
            for(int i=0; i<list.size(); i++) {
                UserColumnEntity entity = list.get(i);
                BaseFragmentNew newFragment = getFragment(entity);
                newList.add(newFragment);
                idList.add(newFragment.hashCode());
            }
        }
        this.mData = list;
        fragmentList.clear();
        fragmentList.addAll(newList);
        // ViewPager2 then checks ids through containsItem: fragments whose id is gone are removed,
        // and kept ids keep their existing fragment and saved state.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList==null ? 0 : fragmentList.size();
    }

    @Override
    public long getItemId(int position) {
        return idList.get(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        // Ids were stored as int hash codes, so the long is narrowed back to int before the
        // lookup.
        return idList.contains((int) itemId);
    }

    private  BaseFragmentNew getFragment(UserColumnEntity entity) {
        // Aggregation type 1 selects the H5 fragment; every other value gets a news list.
        if(entity.getAggregationType()==1) {
            return H5Fragment.newInstance(entity);
        } else {
            return NewsListFragment.newInstance(entity);
        }
    }

    public BaseFragmentNew getItem(int position) {
        // Returns null for an index past the end instead of throwing.
        return fragmentList.size()>position ? fragmentList.get(position) : null;
    }
}
