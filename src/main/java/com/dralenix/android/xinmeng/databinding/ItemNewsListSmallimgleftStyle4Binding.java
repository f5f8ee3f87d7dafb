/*
 * Keeps direct references to the views of the item_news_list_smallimgleft_style4 layout, so
 * callers can reach them without repeating lookups. Both inflate methods build the view tree from
 * that layout and pass its root to bind. bind looks up eight ids in a fixed order, wraps the
 * layout_bottom include in an IncludeInfoNewsListBinding and hands everything to the private
 * constructor. Because bind is the only caller of that constructor, a returned object holds
 * non-null views for every id it checked; a missing id ends in a NullPointerException instead.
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

public final class ItemNewsListSmallimgleftStyle4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayStyle0;

  @NonNull
  public final ImageView ivSmallImgleftIcon;

  /**
   * The include is stored as its own binding object rather than a bare View, so callers work with
   * it through that binding's members.
   */
  @NonNull
  public final IncludeInfoNewsListBinding layoutBottom;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView tvSmallImgleftTitle;

  @NonNull
  public final TextView tvTab;

  /**
   * Private, so the only way to get an instance is through bind, after the required views have
   * been checked.
   */
  private ItemNewsListSmallimgleftStyle4Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView delete, @NonNull ImageView ivPlay, @NonNull ImageView ivPlayStyle0,
      @NonNull ImageView ivSmallImgleftIcon, @NonNull IncludeInfoNewsListBinding layoutBottom,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView tvSmallImgleftTitle,
      @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.delete = delete;
    this.ivPlay = ivPlay;
    this.ivPlayStyle0 = ivPlayStyle0;
    this.ivSmallImgleftIcon = ivSmallImgleftIcon;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.tvSmallImgleftTitle = tvSmallImgleftTitle;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from the view it was given; this is the view to
    // attach to a container when inflate ran without attaching.
    return rootView;
  }

  @NonNull
  public static ItemNewsListSmallimgleftStyle4Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListSmallimgleftStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the parent only supplies
    // layout params. If attachToRoot were true, inflate would return the parent, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.item_news_list_smallimgleft_style4, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListSmallimgleftStyle4Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. For
    // example, if delete is found but iv_play is absent, id holds R.id.iv_play and no later ids
    // are tried.
    missingId: {
      id = R.id.delete;
      // findChildViewById searches below the root and returns null on no match; the result type
      // comes from the local variable, so a view of another class with this id fails with
      // ClassCastException, not null.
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

      id = R.id.iv_smallImgleft_icon;
      ImageView ivSmallImgleftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallImgleftIcon == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // Kept as a plain View because it is only handed on to IncludeInfoNewsListBinding.bind.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Bound straight after the lookup and before layout_content is checked, so anything thrown
      // while binding the include surfaces before the later ids are tried.
      IncludeInfoNewsListBinding binding_layoutBottom = IncludeInfoNewsListBinding.bind(layoutBottom);

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_smallImgleft_title;
      TextView tvSmallImgleftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallImgleftTitle == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ItemNewsListSmallimgleftStyle4Binding((ConstraintLayout) rootView, delete, ivPlay,
          ivPlayStyle0, ivSmallImgleftIcon, binding_layoutBottom, layoutContent,
          tvSmallImgleftTitle, tvTab);
    }
    // getResourceName gives the "package:type/entry" form of the id, so the message ends in
    // something like id/iv_play instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
