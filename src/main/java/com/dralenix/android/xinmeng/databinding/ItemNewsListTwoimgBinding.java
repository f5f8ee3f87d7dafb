/*
 * Exposes the views of the item_news_list_twoimg layout as typed final fields. These are the root
 * ConstraintLayout, a TextView named delete, the ImageViews ivTwoimgLeft and ivTwoimgRight, the
 * nested ConstraintLayout layoutContent, and the TextViews tvTab and tvTwoImgTitle. inflate builds
 * the view tree and passes its root to bind. bind finds the six children by id and constructs the
 * binding, or throws on the first one missing.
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

public final class ItemNewsListTwoimgBinding implements ViewBinding {
  /**
   * Not public; getRoot hands it out as a ConstraintLayout.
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
   * Only bind constructs a binding, and it does so only once all six lookups have returned views.
   */
  private ItemNewsListTwoimgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView delete,
      @NonNull ImageView ivTwoimgLeft, @NonNull ImageView ivTwoimgRight,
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
  public static ItemNewsListTwoimgBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListTwoimgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own top view and not
    // parent.
    View root = inflater.inflate(R.layout.item_news_list_twoimg, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListTwoimgBinding bind(@NonNull View rootView) {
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

      // The id keeps its mixed case, tv_twoImg_title. It is checked last, so any earlier missing
      // id is the one reported.
      id = R.id.tv_twoImg_title;
      TextView tvTwoImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoImgTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; otherwise a ClassCastException
      // follows the successful lookups.
      return new ItemNewsListTwoimgBinding((ConstraintLayout) rootView, delete, ivTwoimgLeft,
          ivTwoimgRight, layoutContent, tvTab, tvTwoImgTitle);
    }
    // The name reads package:type/entry, for example "com.dralenix.android.xinmeng:id/tv_twoImg_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
