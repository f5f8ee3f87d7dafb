/*
 * Binds the drawer layout screen to typed fields: two fragment containers, a search row with a
 * ViewFlipper, header images, a logo, a TitleBar and a search button. Either inflate overload
 * builds the tree from R.layout.fragment_drawerlayout and passes it to bind. bind looks up
 * fourteen ids in a fixed order and stops at the first one missing. The root is used directly as
 * the drawer, so no lookup is needed for it. The result only holds references into that one tree.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.view.AutoWidthImageView;
import com.dralenix.android.xinmeng.view.TitleBar;

public final class FragmentDrawerlayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView cetSearch;

  /**
   * The same object as the root. It is set from rootView in bind and not found by id lookup, so
   * getRoot() and drawerLayout always refer to one DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView fragmentContainerDrawer;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final AutoWidthImageView mainLogo;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final ViewFlipper vfSearch;

  @NonNull
  public final RelativeLayout xwSearchBtn;

  /**
   * Only bind calls this, once every lookup has succeeded, so none of the fifteen fields is null.
   */
  private FragmentDrawerlayoutBinding(@NonNull DrawerLayout rootView, @NonNull TextView cetSearch,
      @NonNull DrawerLayout drawerLayout, @NonNull FragmentContainerView fragmentContainerDrawer,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView ivAction,
      @NonNull ImageView ivSearch, @NonNull ImageView ivTopBg, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llSearch, @NonNull AutoWidthImageView mainLogo,
      @NonNull TitleBar titleBar, @NonNull ImageView topBg, @NonNull ViewFlipper vfSearch,
      @NonNull RelativeLayout xwSearchBtn) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.drawerLayout = drawerLayout;
    this.fragmentContainerDrawer = fragmentContainerDrawer;
    this.fragmentContainerView = fragmentContainerView;
    this.ivAction = ivAction;
    this.ivSearch = ivSearch;
    this.ivTopBg = ivTopBg;
    this.llHeader = llHeader;
    this.llSearch = llSearch;
    this.mainLogo = mainLogo;
    this.titleBar = titleBar;
    this.topBg = topBg;
    this.vfSearch = vfSearch;
    this.xwSearchBtn = xwSearchBtn;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawerlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the drawer root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawerlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is left to the check below so the
    // inflater returns the DrawerLayout root itself.
    View root = inflater.inflate(R.layout.fragment_drawerlayout, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawerlayoutBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so after a break it identifies the missing view.
    int id;
    missingId: {
      // cet_search is checked first, so if it is absent the error names it before any cast of the
      // root is tried.
      id = R.id.cet_search;
      TextView cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      // Precondition: the root must be a DrawerLayout, or this cast throws ClassCastException. It
      // does not go through the missing-id path, and id keeps the last looked-up value.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fragment_container_drawer;
      // Both fragment containers must be in the tree; a missing one breaks out here like any other
      // view.
      FragmentContainerView fragmentContainerDrawer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerDrawer == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.main_logo;
      // AutoWidthImageView and TitleBar are the app's own view classes, so the layout must use
      // these exact types at these ids or the assignment fails.
      AutoWidthImageView mainLogo = ViewBindings.findChildViewById(rootView, id);
      if (mainLogo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.vf_search;
      ViewFlipper vfSearch = ViewBindings.findChildViewById(rootView, id);
      if (vfSearch == null) {
        break missingId;
      }

      id = R.id.xw_search_btn;
      RelativeLayout xwSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (xwSearchBtn == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as drawerLayout, which is why those
      // two fields hold the same object.
      return new FragmentDrawerlayoutBinding((DrawerLayout) rootView, cetSearch, drawerLayout,
          fragmentContainerDrawer, fragmentContainerView, ivAction, ivSearch, ivTopBg, llHeader,
          llSearch, mainLogo, titleBar, topBg, vfSearch, xwSearchBtn);
    }
    // Example: if every view up to main_logo is present but title_bar is absent, id is left at
    // R.id.title_bar and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
