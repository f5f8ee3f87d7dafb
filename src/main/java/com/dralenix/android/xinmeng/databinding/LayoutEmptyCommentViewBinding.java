/*
 * Binds the empty-comment layout to its image, its message text and a write-comment text view,
 * held in final fields. Either inflate overload creates the layout and passes its root to bind.
 * bind checks the three IDs in order and returns a binding only when all are present; otherwise it
 * throws naming the first absent one.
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

public final class LayoutEmptyCommentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoComment;

  @NonNull
  public final TextView tvNoComment;

  @NonNull
  public final TextView writeComment;

  /**
   * Private, so every instance comes through bind and holds views that were found in rootView's
   * tree.
   */
  private LayoutEmptyCommentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoComment, @NonNull TextView tvNoComment,
      @NonNull TextView writeComment) {
    this.rootView = rootView;
    this.ivNoComment = ivNoComment;
    this.tvNoComment = tvNoComment;
    this.writeComment = writeComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no parent layout params, and the root is not in any
    // hierarchy until added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the new root for bind; addView performs any
    // attach, and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_empty_comment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyCommentViewBinding bind(@NonNull View rootView) {
    int id;
    // Checks run image, message, write_comment; when a lookup returns null, id still holds that
    // lookup's ID and the exception below names it.
    missingId: {
      id = R.id.iv_no_comment;
      ImageView ivNoComment = ViewBindings.findChildViewById(rootView, id);
      if (ivNoComment == null) {
        break missingId;
      }

      id = R.id.tv_no_comment;
      TextView tvNoComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNoComment == null) {
        break missingId;
      }

      id = R.id.write_comment;
      TextView writeComment = ViewBindings.findChildViewById(rootView, id);
      if (writeComment == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top element is not a ConstraintLayout.
      return new LayoutEmptyCommentViewBinding((ConstraintLayout) rootView, ivNoComment,
          tvNoComment, writeComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
