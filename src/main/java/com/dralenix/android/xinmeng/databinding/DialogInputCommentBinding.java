/*
 * Binds the dialog_input_comment layout: a text input, two text views used as buttons, an inner
 * LinearLayout and the RelativeLayout root. inflate inflates the layout and calls bind. bind finds
 * the four children, reuses the root as rlOutsideView, and then builds the binding, so rootView
 * and rlOutsideView always refer to the same object.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenix.android.xinmeng.R;

public final class DialogInputCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnChange;

  @NonNull
  public final EditText etText;

  @NonNull
  public final LinearLayout rlInputdlgView;

  /**
   * The same view as the root that getRoot returns, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlOutsideView;

  private DialogInputCommentBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnChange, @NonNull EditText etText, @NonNull LinearLayout rlInputdlgView,
      @NonNull RelativeLayout rlOutsideView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChange = btnChange;
    this.etText = etText;
    this.rlInputdlgView = rlInputdlgView;
    this.rlOutsideView = rlOutsideView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so that bind receives the layout root, then adds it to parent only when
   * attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static DialogInputCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four lookups run in order: btn_cancel, btn_change, et_text and then rl_inputdlg_view. The
   * first one that returns null decides which id appears in the exception.
   */
  @NonNull
  public static DialogInputCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_change;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.rl_inputdlg_view;
      LinearLayout rlInputdlgView = ViewBindings.findChildViewById(rootView, id);
      if (rlInputdlgView == null) {
        break missingId;
      }

      // The root view fills this field, so it is taken by cast instead of being searched for among
      // the children. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlOutsideView = (RelativeLayout) rootView;

      return new DialogInputCommentBinding((RelativeLayout) rootView, btnCancel, btnChange, etText,
          rlInputdlgView, rlOutsideView);
    }
    // Reached only through a break, with id still naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
