/*
 * Keeps direct references to the views of the item_news_list_smallimgright layout. The two inflate
 * methods create the view tree and feed its root to bind. bind checks seven ids in a fixed order
 * and only then calls the private constructor, so a returned binding has all seven views non-null.
 * The first absent id is reported by name in a NullPointerException.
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

public final class ItemNewsListSmallimgrightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayStyle0;

  @NonNull
  public final ImageView ivSmallImgRightIcon;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView tvSmallImgRightTitle;

  @NonNull
  public final TextView tvTab;

  /**
   * Private, so bind is the only route to an instance, and it runs only after all seven lookups
   * succeed.
   */
  private ItemNewsListSmallimgrightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView delete, @NonNull ImageView ivPlay, @NonNull ImageView ivPlayStyle0,
      @NonNull ImageView ivSmallImgRightIcon, @NonNull ConstraintLayout layoutContent,
      @NonNull TextView tvSmallImgRightTitle, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.delete = delete;
    this.ivPlay = ivPlay;
    this.ivPlayStyle0 = ivPlayStyle0;
    this.ivSmallImgRightIcon = ivSmallImgRightIcon;
    this.layoutContent = layoutContent;
    this.tvSmallImgRightTitle = tvSmallImgRightTitle;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout; callers attach this view themselves
    // when inflate did not.
    return rootView;
  }

  @NonNull
  public static ItemNewsListSmallimgrightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListSmallimgrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, which bind
    // needs; attaching, if asked for, is done separately below.
    View root = inflater.inflate(R.layout.item_news_list_smallimgright, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListSmallimgrightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id on the first view that
    // could not be found, e.g. R.id.iv_smallImgRight_icon when the first three succeed and that
    // one fails.
    missingId: {
      id = R.id.delete;
      // The lookup covers the root's descendants, not the root itself, and yields null when no
      // view has the id; a view of the wrong class throws ClassCastException on assignment.
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_style0;
      ImageView ivPlayStyle0 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStyle0 == null) {
        break missingId;
      }

      id = R.id.iv_smallImgRight_icon;
      ImageView ivSmallImgRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallImgRightIcon == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_smallImgRight_title;
      TextView tvSmallImgRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallImgRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, else ClassCastException after all
      // lookups have passed.
      return new ItemNewsListSmallimgrightBinding((ConstraintLayout) rootView, delete, ivPlay,
          ivPlayStyle0, ivSmallImgRightIcon, layoutContent, tvSmallImgRightTitle, tvTab);
    }
    // The resource name, in "package:type/entry" form, makes the message readable, for example
    // ending in id/tv_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
