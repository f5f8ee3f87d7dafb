/*
 * Holds typed references into the item_news_list_three_img_style4 layout. Besides the three
 * ImageViews, three TextViews and nested layoutContent, this layout has two Guideline views,
 * guideLeft and guideRight. inflate loads the layout and hands the root to bind. bind looks up all
 * nine children by id, stores them in final fields and wraps the root. The first child it fails to
 * find aborts the whole bind with an exception naming that id.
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

public final class ItemNewsListThreeImgStyle4Binding implements ViewBinding {
  /**
   * Private root, returned by getRoot as the same ConstraintLayout that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delete;

  /**
   * Guidelines are required views as well, so a layout without guide_left or guide_right fails
   * bind even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView ivThreeimgCenter;

  @NonNull
  public final ImageView ivThreeimgLeft;

  @NonNull
  public final ImageView ivThreeimgRight;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView tvTab;

  @NonNull
  public final TextView tvThreeimgTitle;

  /**
   * Reached only from bind, so every argument is non-null and each field is set exactly once.
   */
  private ItemNewsListThreeImgStyle4Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView delete, @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
      @NonNull ImageView ivThreeimgCenter, @NonNull ImageView ivThreeimgLeft,
      @NonNull ImageView ivThreeimgRight, @NonNull ConstraintLayout layoutContent,
      @NonNull TextView tvTab, @NonNull TextView tvThreeimgTitle) {
    this.rootView = rootView;
    this.delete = delete;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.ivThreeimgCenter = ivThreeimgCenter;
    this.ivThreeimgLeft = ivThreeimgLeft;
    this.ivThreeimgRight = ivThreeimgRight;
    this.layoutContent = layoutContent;
    this.tvTab = tvTab;
    this.tvThreeimgTitle = tvThreeimgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListThreeImgStyle4Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListThreeImgStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated root itself, which bind then
    // casts. Here parent serves only as a source of layout params.
    View root = inflater.inflate(R.layout.item_news_list_three_img_style4, parent, false);
    // When this flag is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The guidelines are checked right after delete. For example, if both guide_left and tv_tab are
   * absent, the error names guide_left.
   */
  @NonNull
  public static ItemNewsListThreeImgStyle4Binding bind(@NonNull View rootView) {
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

      id = R.id.iv_threeimg_center;
      ImageView ivThreeimgCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeimgCenter == null) {
        break missingId;
      }

      id = R.id.iv_threeimg_left;
      ImageView ivThreeimgLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeimgLeft == null) {
        break missingId;
      }

      id = R.id.iv_threeimg_right;
      ImageView ivThreeimgRight = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeimgRight == null) {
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

      id = R.id.tv_threeimg_title;
      TextView tvThreeimgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeimgTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other type throws a ClassCastException here,
      // after all nine lookups have succeeded.
      return new ItemNewsListThreeImgStyle4Binding((ConstraintLayout) rootView, delete, guideLeft,
          guideRight, ivThreeimgCenter, ivThreeimgLeft, ivThreeimgRight, layoutContent, tvTab,
          tvThreeimgTitle);
    }
    // The name has the form package:type/entry, for example
    // "com.dralenix.android.xinmeng:id/guide_right".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
