/*
 * Binds the item_news_list_three_img_style3 layout to typed fields: the root ConstraintLayout, the
 * TextViews delete, tvTab and tvThreeimgTitle, three ImageViews and the nested ConstraintLayout
 * layoutContent. Callers either call inflate, which loads the layout and forwards its root to
 * bind, or call bind on a view that is already inflated. bind resolves each child by id in one
 * pass and returns a binding whose fields are final. If any child is absent it throws rather than
 * returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenix.android.xinmeng.R;

public final class ItemNewsListThreeImgStyle3Binding implements ViewBinding {
  /**
   * This is the same view that was given to bind, and getRoot is its only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delete;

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
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null.
   */
  private ItemNewsListThreeImgStyle3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView delete, @NonNull ImageView ivThreeimgCenter,
      @NonNull ImageView ivThreeimgLeft, @NonNull ImageView ivThreeimgRight,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView tvTab,
      @NonNull TextView tvThreeimgTitle) {
    this.rootView = rootView;
    this.delete = delete;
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
  public static ItemNewsListThreeImgStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the result is the bare layout root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListThreeImgStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so its return value is the layout root and never parent;
    // that root is what bind expects.
    View root = inflater.inflate(R.layout.item_news_list_three_img_style3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order delete, iv_threeimg_center, iv_threeimg_left, iv_threeimg_right,
   * layout_content, tv_tab, tv_threeimg_title and stop at the first null. For example, a layout
   * lacking only tv_threeimg_title still runs all seven lookups before throwing.
   */
  @NonNull
  public static ItemNewsListThreeImgStyle3Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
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

      // A root that is not a ConstraintLayout passes every lookup and then fails this cast with a
      // ClassCastException instead of the missing-view error.
      return new ItemNewsListThreeImgStyle3Binding((ConstraintLayout) rootView, delete,
          ivThreeimgCenter, ivThreeimgLeft, ivThreeimgRight, layoutContent, tvTab,
          tvThreeimgTitle);
    }
    // The name reads package:type/entry, for example
    // "com.dralenix.android.xinmeng:id/iv_threeimg_left".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
