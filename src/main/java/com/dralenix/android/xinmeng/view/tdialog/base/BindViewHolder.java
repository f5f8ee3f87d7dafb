/*
 * Caches the views of one inflated root by id. getView checks the SparseArray first and calls
 * findViewById only on a miss, storing what it finds for later calls.
 */
package com.dralenix.android.xinmeng.view.tdialog.base;

import android.util.SparseArray;
import android.view.View;

/** The views of a TDialog's layout, looked up once by id. */
public class BindViewHolder {
    private final View mRoot;
    private final SparseArray<View> mViews = new SparseArray<>();

    public BindViewHolder(View root) {
        mRoot = root;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = mRoot.findViewById(id);
            // A null result is stored too, but get then returns null for it, so an id that is not
            // in the layout is looked up again on every call.
            mViews.put(id, view);
        }
        return (T) view;
    }
}
