/*
 * Binds the two-image item layout. It inflates or accepts a ConstraintLayout root, looks up one
 * ImageView and one TextView by id, and returns a holder with final references to them. If a view
 * is missing, it throws instead, naming the first missing id.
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

public final class ItemTwoimgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTwoimgLeft;

  @NonNull
  public final TextView tvTwoImgTitle;

  private ItemTwoimgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTwoimgLeft,
      @NonNull TextView tvTwoImgTitle) {
    this.rootView = rootView;
    this.ivTwoimgLeft = ivTwoimgLeft;
    this.tvTwoImgTitle = tvTwoImgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoimgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoimgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps root as the inflated view itself, which is
    // what bind must receive. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_twoimg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoimgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_twoimg_left;
      // The lookup result is cast to ImageView on assignment. A view with this id but of another
      // widget type therefore throws ClassCastException rather than breaking out.
      ImageView ivTwoimgLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoimgLeft == null) {
        break missingId;
      }

      // If both views are missing, only iv_twoimg_left is reported, because it is checked first.
      id = R.id.tv_twoImg_title;
      TextView tvTwoImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoImgTitle == null) {
        break missingId;
      }

      return new ItemTwoimgBinding((ConstraintLayout) rootView, ivTwoimgLeft, tvTwoImgTitle);
    }
    // getResourceName expands the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
