/*
 * Base for bottom sheets: a subclass supplies the layout and wires its views. This class drops the
 * dialog title and sets outside-tap cancelling when the view is created, then on start widens the
 * window to the screen and pins it to the bottom.
 */
package com.dralenix.android.xinmeng.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** A full-width sheet at the bottom of the screen, made from getLayoutRes() and set up in bindView. */
public abstract class BaseBottomDialog extends DialogFragment {

    public abstract int getLayoutRes();

    public abstract void bindView(View v);

    /** Whether a tap outside the sheet closes it. */
    public boolean getCancelOutside() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature is requested before the fragment puts this view into the dialog,
        // because window features must be requested before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(getCancelOutside());
        View v = inflater.inflate(getLayoutRes(), container, false);
        bindView(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // A transparent window background lets the layout's own background show at the edges.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    public void show(FragmentManager fragmentManager) {
        // The subclass's simple name becomes the fragment tag, so two instances of one subclass
        // share a tag.
        show(fragmentManager, getClass().getSimpleName());
    }
}
