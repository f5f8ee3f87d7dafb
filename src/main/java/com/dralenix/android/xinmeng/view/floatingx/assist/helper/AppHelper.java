/*
 * Immutable settings for one floating view, filled through the Builder and read by FloatingX and
 * FxAppControl. The tag keys the registry, the view and its params are what gets attached, the
 * class set lists screens to skip, and context supplies the lifecycle callbacks.
 */
package com.dralenix.android.xinmeng.view.floatingx.assist.helper;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.dralenix.android.xinmeng.view.floatingx.assist.FxGravity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The settings of an app-wide floating view: its view, where it sits, and the screens it avoids. */
public class AppHelper {
    public final String tag;
    public final View layoutView;
    /**
     * This is the builder's own set, not a copy, so classes added to the builder after build also
     * appear here.
     */
    public final Set<Class<? extends Activity>> blackList;
    public final FxGravity gravity;
    public final float bottomBorderMargin;
    public final FrameLayout.LayoutParams managerParams;
    /**
     * FxAppControl uses this without a null check when the control is created, so it must be set
     * before install.
     */
    public final Application context;
    /**
     * False by default; in that case FxAppControl.show only clears its flag.
     */
    public final boolean enableFx;

    private AppHelper(Builder builder) {
        tag = builder.tag;
        layoutView = builder.layoutView;
        blackList = builder.blackList;
        gravity = builder.gravity;
        bottomBorderMargin = builder.bottomBorderMargin;
        managerParams = builder.managerParams;
        context = builder.context;
        enableFx = builder.enableFx;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String tag;
        private View layoutView;
        private final Set<Class<? extends Activity>> blackList = new HashSet<>();
        private FxGravity gravity = FxGravity.BOTTOM_OR_CENTER;
        private float bottomBorderMargin;
        /**
         * Copied into fresh params at attach time, where the helper's gravity and bottom margin
         * replace the copied values.
         */
        private FrameLayout.LayoutParams managerParams;
        private Application context;
        private boolean enableFx;

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLayoutView(View view) {
            layoutView = view;
            return this;
        }

        @SafeVarargs
        public final Builder addInstallBlackClass(Class<? extends Activity>... classes) {
            // Duplicate classes collapse into one entry in the set.
            blackList.addAll(Arrays.asList(classes));
            return this;
        }

        public Builder setGravity(FxGravity gravity) {
            this.gravity = gravity;
            return this;
        }

        /** In pixels. */
        public Builder setBottomBorderMargin(float margin) {
            bottomBorderMargin = margin;
            return this;
        }

        public Builder setManagerParams(FrameLayout.LayoutParams params) {
            managerParams = params;
            return this;
        }

        public Builder setContext(Application context) {
            this.context = context;
            return this;
        }

        /** Shows the view once installed, following the user from screen to screen. */
        public Builder enableFx() {
            enableFx = true;
            return this;
        }

        public AppHelper build() {
            return new AppHelper(this);
        }
    }
}
