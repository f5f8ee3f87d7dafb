/*
 * Binds the like-button detail layout: a border view, a like icon and a like count text, under a
 * ConstraintLayout root. Each inflate overload hands the new root to bind. bind finds the three
 * IDs in order, returning a binding only when all exist and otherwise throwing with the first
 * missing ID's name.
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

public final class LayoutLikeViewDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so only its presence under R.id.border is checked, not its class.
   */
  @NonNull
  public final View border;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView tvLike;

  private LayoutLikeViewDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull ImageView ivLike, @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.border = border;
    this.ivLike = ivLike;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLikeViewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLikeViewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done afterwards by addView so the inflater returns this root; a true flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_like_view_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLikeViewDetailBinding bind(@NonNull View rootView) {
    int id;
    // If border exists but iv_like does not, the block exits with id equal to R.id.iv_like and
    // tv_like is skipped.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      // Throws ClassCastException if the top element is not a ConstraintLayout.
      return new LayoutLikeViewDetailBinding((ConstraintLayout) rootView, border, ivLike, tvLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
