/*
 * Gives typed access to the item_news_list_twoimg_style4 layout. Alongside the two ImageViews,
 * three TextViews and nested layoutContent, this layout has two Guideline views, guideLeft and
 * guideRight. inflate loads the layout and forwards its root to bind. bind finds all eight
 * children by id in a single pass, fills the final fields and wraps the root. The first child
 * missing from the tree stops bind with an exception naming its id.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenix.android.xinmeng.R;

public final class ItemNewsListTwoimgStyle4Binding implements ViewBinding {
  /**
   * The same view that was handed to bind; callers read it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delete;

  /**
   * Both guidelines count as required views, so a layout without them cannot be bound here.
   */
  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView ivTwoimgLeft;

  @NonNull
  public final ImageView ivTwoimgRight;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView tvTab;

  @NonNull
  public final TextView tvTwoImgTitle;

  /**
   * Private; bind is the sole caller and passes only non-null views.
   */
  private ItemNewsListTwoimgStyle4Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView delete, @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
      @NonNull ImageView ivTwoimgLeft, @NonNull ImageView ivTwoimgRight,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView tvTab,
      @NonNull TextView tvTwoImgTitle) {
    this.rootView = rootView;
    this.delete = delete;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.ivTwoimgLeft = ivTwoimgLeft;
    this.ivTwoimgRight = ivTwoimgRight;
    this.layoutContent = layoutContent;
    this.tvTab = tvTab;
    this.tvTwoImgTitle = tvTwoImgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListTwoimgStyle4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListTwoimgStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the layout root itself. With true it would return
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_news_list_twoimg_style4, parent, false);
    // A null parent is allowed only when this flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is delete, guide_left, guide_right, the two images, layout_content, tv_tab,
   * tv_twoImg_title. When several are absent, only the earliest in that order is reported.
   */
  @NonNull
  public static ItemNewsListTwoimgStyle4Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.iv_twoimg_left;
      ImageView ivTwoimgLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoimgLeft == null) {
        break missingId;
      }

      id = R.id.iv_twoimg_right;
      ImageView ivTwoimgRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoimgRight == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.tv_twoImg_title;
      TextView tvTwoImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoImgTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the cast runs only after all eight lookups
      // succeed.
      return new ItemNewsListTwoimgStyle4Binding((ConstraintLayout) rootView, delete, guideLeft,
          guideRight, ivTwoimgLeft, ivTwoimgRight, layoutContent, tvTab, tvTwoImgTitle);
    }
    // The name has the form package:type/entry, for example
    // "com.dralenix.android.xinmeng:id/guide_left".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
