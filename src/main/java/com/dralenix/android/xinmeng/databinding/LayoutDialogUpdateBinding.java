/*
 * Binds the update dialog layout to five text views and two plain views held in typed final
 * fields. Either inflate overload creates the layout and hands its root to bind. bind checks the
 * seven IDs in a fixed order and throws on the first one it cannot find, so a binding exists only
 * for a complete tree.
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

public final class LayoutDialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvVersion;

  /**
   * Typed as plain View, so any widget class in the layout satisfies the lookup; only its presence
   * under this ID is required.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewDivider;

  private LayoutDialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvVersion, @NonNull View view, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvVersion = tvVersion;
    this.view = view;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params; the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the inflater from attaching so it returns the inflated root, not the parent; when
    // attachToParent is true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned just before each lookup so that after a break it identifies the failed
    // view; e.g. a layout without tv_version stops at the fifth check, and view and view_divider
    // are not searched.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the top element to be a ConstraintLayout and throws ClassCastException
      // otherwise, even after every child was found.
      return new LayoutDialogUpdateBinding((ConstraintLayout) rootView, title, tvCancel, tvConfirm,
          tvContent, tvVersion, view, viewDivider);
    }
    // Only the first absent ID is reported, because the block is left at the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
