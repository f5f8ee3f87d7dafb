/*
 * Binds the error-state layout, an image and a reload text view, under a ConstraintLayout root.
 * The inflate overloads pass the new root to bind, which finds both children by ID and throws
 * naming the first absent one. bind checks only those IDs and the root type, so any tree with
 * image and tv_reload under a ConstraintLayout root binds here, whichever layout file it came
 * from.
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

public final class LayoutErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvReload;

  private LayoutErrorViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.image = image;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to addView so the inflater returns this layout's root, which bind needs;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // The order is image then tv_reload; id is set first at each step so the failure message below
    // names whichever lookup came back null.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      // Reached only with both views found; the cast still fails if the root is not a
      // ConstraintLayout.
      return new LayoutErrorViewBinding((ConstraintLayout) rootView, image, tvReload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
