/*
 * The Builder creates the TDialog at once and writes straight into its fields, and show then adds
 * it to the fragment manager under the tag. When the view is created, the layout is inflated, each
 * listed id gets a click handler that passes on the holder, the view and the dialog, and the bind
 * listener runs last. onStart applies outside-tap cancelling, key handling and the window's width,
 * gravity and dim.
 */
package com.dralenix.android.xinmeng.view.tdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dralenix.android.xinmeng.view.tdialog.base.BindViewHolder;
import com.dralenix.android.xinmeng.view.tdialog.listener.OnBindViewListener;
import com.dralenix.android.xinmeng.view.tdialog.listener.OnViewClickListener;

/**
 * A dialog on a layout of the caller's: the Builder names the layout, its width as a share of the
 * screen, where it sits, and the views whose taps go to an OnViewClickListener.
 */
public class TDialog extends DialogFragment {
    private FragmentManager mFragmentManager;
    private int mLayoutRes;
    /**
     * Window width in pixels; it stays wrap-content unless setScreenWidthAspect sets it.
     */
    private int mWidth = WindowManager.LayoutParams.WRAP_CONTENT;
    private int mGravity = Gravity.CENTER;
    private String mTag = "TDialog";
    private float mDimAmount = 0.2f;
    private boolean mCancelableOutside = true;
    /**
     * Starts empty, so no views are wired for clicks until addOnClickListener is called.
     */
    private int[] mClickIds = new int[0];
    private OnViewClickListener mOnViewClickListener;
    private OnBindViewListener mOnBindViewListener;
    private DialogInterface.OnKeyListener mOnKeyListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the style in onCreate, before the dialog is built, keeps a title from taking
        // space.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(mLayoutRes, container, false);
        BindViewHolder viewHolder = new BindViewHolder(view);
        for (int id : mClickIds) {
            View clickable = view.findViewById(id);
            // Ids not found in the layout are skipped, and if no click listener is set, no view is
            // wired.
            if (clickable != null && mOnViewClickListener != null) {
                clickable.setOnClickListener(v -> mOnViewClickListener.onViewClick(viewHolder, v, this));
            }
        }
        if (mOnBindViewListener != null) {
            // Runs after the click wiring, so the bind listener can replace a handler set above.
            mOnBindViewListener.bindView(viewHolder);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, after the dialog exists, and again on every start.
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(mCancelableOutside);
        if (mOnKeyListener != null) {
            dialog.setOnKeyListener(mOnKeyListener);
        }
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = mWidth;
        // Height always follows the content.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = mGravity;
        // 0 leaves the screen behind undimmed and 1 makes it fully dark; the default is 0.2.
        params.dimAmount = mDimAmount;
        window.setAttributes(params);
    }

    public TDialog show() {
        // Uses the FragmentManager given to the Builder.
        show(mFragmentManager, mTag);
        return this;
    }

    /**
     * Each Builder owns one dialog, so repeated create calls return the same object.
     */
    public static class Builder {
        private final TDialog mDialog = new TDialog();

        public Builder(FragmentManager fragmentManager) {
            mDialog.mFragmentManager = fragmentManager;
        }

        public Builder setLayoutRes(int layoutRes) {
            mDialog.mLayoutRes = layoutRes;
            return this;
        }

        public Builder setScreenWidthAspect(Context context, float widthAspect) {
            // Example: a screen width of 1080 px at 0.8 gives 864 px.
            mDialog.mWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * widthAspect);
            return this;
        }

        public Builder setGravity(int gravity) {
            mDialog.mGravity = gravity;
            return this;
        }

        public Builder setTag(String tag) {
            mDialog.mTag = tag;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            mDialog.mDimAmount = dimAmount;
            return this;
        }

        public Builder setCancelableOutside(boolean cancelableOutside) {
            mDialog.mCancelableOutside = cancelableOutside;
            return this;
        }

        public Builder addOnClickListener(int... ids) {
            // Replaces any ids from an earlier call rather than adding to them.
            mDialog.mClickIds = ids;
            return this;
        }

        public Builder setOnViewClickListener(OnViewClickListener listener) {
            mDialog.mOnViewClickListener = listener;
            return this;
        }

        public Builder setOnBindViewListener(OnBindViewListener listener) {
            mDialog.mOnBindViewListener = listener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            mDialog.mOnKeyListener = listener;
            return this;
        }

        /**
         * Returns the same instance the setters wrote into, so setters called after create still
         * change it.
         */
        public TDialog create() {
            return mDialog;
        }
    }
}
