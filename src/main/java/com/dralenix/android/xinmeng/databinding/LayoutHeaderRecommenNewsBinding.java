/*
 * Binds the recommended-news header layout: a top divider, a more text view and a title text view,
 * held in final fields. Each inflate overload creates the layout and hands its root to bind. bind
 * looks up the three IDs in order and builds the binding only when all exist, otherwise throwing
 * with the first missing ID's resource name.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenix.android.xinmeng.R;

public final class LayoutHeaderRecommenNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type, so the lookup accepts any widget class under this ID.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView xinwenPullListNewsetTv;

  private LayoutHeaderRecommenNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerTop, @NonNull TextView tvMore,
      @NonNull TextView xinwenPullListNewsetTv) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.tvMore = tvMore;
    this.xinwenPullListNewsetTv = xinwenPullListNewsetTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderRecommenNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached and receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderRecommenNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach off, the inflater returns the header root instead of the parent; addView does
    // any requested attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_header_recommen_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderRecommenNewsBinding bind(@NonNull View rootView) {
    int id;
    // The IDs here mix camelCase and snake_case names, and bind looks them up exactly as declared;
    // e.g. a layout lacking tvMore stops at the second check with id equal to R.id.tvMore.
    missingId: {
      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.xinwen_pull_list_newset_tv;
      TextView xinwenPullListNewsetTv = ViewBindings.findChildViewById(rootView, id);
      if (xinwenPullListNewsetTv == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; otherwise the cast throws ClassCastException.
      return new LayoutHeaderRecommenNewsBinding((ConstraintLayout) rootView, dividerTop, tvMore,
          xinwenPullListNewsetTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
