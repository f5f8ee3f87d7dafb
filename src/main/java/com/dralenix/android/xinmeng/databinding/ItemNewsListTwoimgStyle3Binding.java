/*
 * Binds the item_news_list_twoimg_style3 layout to typed fields, with the same six children as the
 * plain two-image binding: delete, two ImageViews, layoutContent, tvTab and tvTwoImgTitle. inflate
 * loads the layout and delegates to bind. bind resolves the children by id once, in declaration
 * order, and returns a holder with final fields around the root ConstraintLayout. If a child is
 * not found, bind throws.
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

public final class ItemNewsListTwoimgStyle3Binding implements ViewBinding {
  /**
   * Returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delete;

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
   * Called only from bind, with views already known to be non-null.
   */
  private ItemNewsListTwoimgStyle3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView delete, @NonNull ImageView ivTwoimgLeft, @NonNull ImageView ivTwoimgRight,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView tvTab,
      @NonNull TextView tvTwoImgTitle) {
    this.rootView = rootView;
    this.delete = delete;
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
  public static ItemNewsListTwoimgStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving it to the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListTwoimgStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the item root that bind needs; a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_news_list_twoimg_style3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before it runs, so after a break id holds exactly the id that
   * returned null. For example, with delete present and iv_twoimg_left absent, id is
   * R.id.iv_twoimg_left when the block exits.
   */
  @NonNull
  public static ItemNewsListTwoimgStyle3Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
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

      // Requires a ConstraintLayout root; a root of another type passes the lookups and fails
      // here.
      return new ItemNewsListTwoimgStyle3Binding((ConstraintLayout) rootView, delete, ivTwoimgLeft,
          ivTwoimgRight, layoutContent, tvTab, tvTwoImgTitle);
    }
    // getResourceName returns the full package:type/entry name for the id left by the break, such
    // as "com.dralenix.android.xinmeng:id/delete".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
