/*
 * Binds R.layout.view_title_bar, a ConstraintLayout root with six required child views. inflate
 * inflates without attaching, adds the root to parent only when attachToParent is true, and passes
 * it to bind. bind resolves iv_center, iv_left, iv_right, tv_center, tv_left and tv_right in that
 * order, stopping at the first absent one with a NullPointerException naming it; otherwise the
 * private constructor stores them as final fields beside the root returned by getRoot.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bilibili.magicasakura.widgets.TintTextView;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.view.AutoWidthImageView;

public final class ViewTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AutoWidthImageView, so the view with id iv_center must be that class or bind
   * throws ClassCastException at its lookup.
   */
  @NonNull
  public final AutoWidthImageView ivCenter;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * The three text fields are TintTextView; a layout using another class for tv_center, tv_left or
   * tv_right fails the same way.
   */
  @NonNull
  public final TintTextView tvCenter;

  @NonNull
  public final TintTextView tvLeft;

  @NonNull
  public final TintTextView tvRight;

  private ViewTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoWidthImageView ivCenter, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull TintTextView tvCenter, @NonNull TintTextView tvLeft, @NonNull TintTextView tvRight) {
    this.rootView = rootView;
    this.ivCenter = ivCenter;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvCenter = tvCenter;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_center;
      AutoWidthImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TintTextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TintTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TintTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // ivLeft and ivRight share a type, as do the three text views, so swapping arguments
      // compiles but binds the wrong views.
      return new ViewTitleBarBinding((ConstraintLayout) rootView, ivCenter, ivLeft, ivRight,
          tvCenter, tvLeft, tvRight);
    }
    // Reached only after a break; for example, a layout lacking tv_left passes four lookups and
    // reports tv_left's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
