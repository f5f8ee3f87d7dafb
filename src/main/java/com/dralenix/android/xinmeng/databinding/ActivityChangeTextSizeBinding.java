/*
 * Binds the change-text-size layout, a LinearLayout root holding a TitleBar and five TextViews, to
 * typed fields. inflate builds the view tree and hands it to bind. bind looks up each child by id,
 * and if any is absent it throws with that id's resource name; otherwise the binding holds the
 * views it found.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.view.TitleBar;

public final class ActivityChangeTextSizeBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which returns the narrower LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSizeHuge;

  @NonNull
  public final TextView tvSizeLarge;

  @NonNull
  public final TextView tvSizeLittle;

  @NonNull
  public final TextView tvSizeSmall;

  @NonNull
  public final TextView tvSizeStandard;

  private ActivityChangeTextSizeBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar, @NonNull TextView tvSizeHuge, @NonNull TextView tvSizeLarge,
      @NonNull TextView tvSizeLittle, @NonNull TextView tvSizeSmall,
      @NonNull TextView tvSizeStandard) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvSizeHuge = tvSizeHuge;
    this.tvSizeLarge = tvSizeLarge;
    this.tvSizeLittle = tvSizeLittle;
    this.tvSizeSmall = tvSizeSmall;
    this.tvSizeStandard = tvSizeStandard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeTextSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeTextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false always returns the layout's own root rather than the
    // parent, which is what bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_change_text_size, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeTextSizeBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so the error path can name the view that was missing.
    int id;
    // Lookups run in field order. The first null breaks out of the block, skipping construction
    // and going straight to the throw.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_size_huge;
      TextView tvSizeHuge = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeHuge == null) {
        break missingId;
      }

      id = R.id.tv_size_large;
      TextView tvSizeLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeLarge == null) {
        break missingId;
      }

      id = R.id.tv_size_little;
      TextView tvSizeLittle = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeLittle == null) {
        break missingId;
      }

      id = R.id.tv_size_small;
      TextView tvSizeSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeSmall == null) {
        break missingId;
      }

      id = R.id.tv_size_standard;
      TextView tvSizeStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeStandard == null) {
        break missingId;
      }

      // The cast assumes the view passed in is the layout's LinearLayout root; any other type
      // throws ClassCastException.
      return new ActivityChangeTextSizeBinding((LinearLayout) rootView, titleBar, tvSizeHuge,
          tvSizeLarge, tvSizeLittle, tvSizeSmall, tvSizeStandard);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
