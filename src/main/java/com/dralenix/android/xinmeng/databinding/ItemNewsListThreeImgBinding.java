/*
 * Gives typed access to the views of the item_news_list_three_img layout. The layout has a root
 * ConstraintLayout holding a TextView named delete, three ImageViews, a nested ConstraintLayout
 * and two more TextViews. Both inflate overloads load the layout and pass its root to bind. bind
 * finds each child by id once and stores it in a final public field. If a child is missing from
 * the inflated tree, bind throws and names the first id it could not find.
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

public final class ItemNewsListThreeImgBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a ConstraintLayout so callers
   * need no cast.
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
   * Only bind calls this, and only after every lookup has returned a view, so none of the final
   * fields can hold null.
   */
  private ItemNewsListThreeImgBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * With no parent the root comes back unattached, and the caller must add getRoot() to a
   * container.
   */
  @NonNull
  public static ItemNewsListThreeImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListThreeImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item root rather than the parent, so bind gets the
    // layout's own root; when attaching is asked for, it is done by hand afterwards.
    View root = inflater.inflate(R.layout.item_news_list_three_img, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListThreeImgBinding bind(@NonNull View rootView) {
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

      // The cast needs the passed view to be a ConstraintLayout, and it is checked only after all
      // seven children were found.
      return new ItemNewsListThreeImgBinding((ConstraintLayout) rootView, delete, ivThreeimgCenter,
          ivThreeimgLeft, ivThreeimgRight, layoutContent, tvTab, tvThreeimgTitle);
    }
    // The name has the form package:type/entry, for example "com.dralenix.android.xinmeng:id/tv_tab".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
