/*
 * Binds the register image-code dialog layout to seven typed view fields, so callers can reach
 * each view without looking it up again. Both inflate overloads build the layout and pass its root
 * to bind. bind finds every required child by ID and creates the binding only when all of them are
 * present. The fields are final and set once in the private constructor, so a binding always
 * refers to the one view tree it was bound from.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenix.android.xinmeng.R;

public final class LayoutDialogRegisterImagecodeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the incoming view to ConstraintLayout,
   * so a layout whose top element has another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView registerClose;

  @NonNull
  public final EditText registerCodeTxt;

  @NonNull
  public final TextView registerConfirm;

  @NonNull
  public final ImageView registerImageCode;

  @NonNull
  public final TextView registerPrompt;

  @NonNull
  public final TextView registerPromptResult;

  @NonNull
  public final ImageView registerRefresh;

  private LayoutDialogRegisterImagecodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView registerClose, @NonNull EditText registerCodeTxt,
      @NonNull TextView registerConfirm, @NonNull ImageView registerImageCode,
      @NonNull TextView registerPrompt, @NonNull TextView registerPromptResult,
      @NonNull ImageView registerRefresh) {
    this.rootView = rootView;
    this.registerClose = registerClose;
    this.registerCodeTxt = registerCodeTxt;
    this.registerConfirm = registerConfirm;
    this.registerImageCode = registerImageCode;
    this.registerPrompt = registerPrompt;
    this.registerPromptResult = registerPromptResult;
    this.registerRefresh = registerRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRegisterImagecodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRegisterImagecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, because the inflater would otherwise
    // return the parent instead of the new root that bind needs; the parent still supplies layout
    // params, and addView does the attach, which throws NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.layout_dialog_register_imagecode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRegisterImagecodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the first view not
    // found; e.g. if register_close is found but register_code_txt is not, id holds
    // R.id.register_code_txt and the five later views are never searched.
    missingId: {
      id = R.id.register_close;
      ImageView registerClose = ViewBindings.findChildViewById(rootView, id);
      if (registerClose == null) {
        break missingId;
      }

      id = R.id.register_code_txt;
      EditText registerCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (registerCodeTxt == null) {
        break missingId;
      }

      id = R.id.register_confirm;
      TextView registerConfirm = ViewBindings.findChildViewById(rootView, id);
      if (registerConfirm == null) {
        break missingId;
      }

      id = R.id.register_image_code;
      ImageView registerImageCode = ViewBindings.findChildViewById(rootView, id);
      if (registerImageCode == null) {
        break missingId;
      }

      id = R.id.register_prompt;
      TextView registerPrompt = ViewBindings.findChildViewById(rootView, id);
      if (registerPrompt == null) {
        break missingId;
      }

      id = R.id.register_prompt_result;
      TextView registerPromptResult = ViewBindings.findChildViewById(rootView, id);
      if (registerPromptResult == null) {
        break missingId;
      }

      id = R.id.register_refresh;
      ImageView registerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (registerRefresh == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so all constructor arguments are non-null
      // as the annotations require.
      return new LayoutDialogRegisterImagecodeBinding((ConstraintLayout) rootView, registerClose,
          registerCodeTxt, registerConfirm, registerImageCode, registerPrompt, registerPromptResult,
          registerRefresh);
    }
    // Converts the numeric ID into its package:type/entry resource name, so the exception names
    // the absent view rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
