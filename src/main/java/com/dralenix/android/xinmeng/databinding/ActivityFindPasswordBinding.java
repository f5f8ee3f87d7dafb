/*
 * Binds the find-password screen's layout. inflate builds the view tree from
 * R.layout.activity_find_password and passes its root to bind. bind finds nine required child
 * views by ID and stores them in final public fields, so callers reach them without calling
 * findViewById. A constructed instance never holds a null view: bind either finds every view or
 * throws. The root must be a ConstraintLayout, because bind casts it before calling the private
 * constructor.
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
import com.dralenix.android.xinmeng.view.TitleBar;

public final class ActivityFindPasswordBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. It is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider4;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final EditText etVerification;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final TextView spLoginLocalcode;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvGetVerifyCode;

  private ActivityFindPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRegister, @NonNull View divider1, @NonNull View divider4,
      @NonNull EditText etUsername, @NonNull EditText etVerification, @NonNull ImageView ivDown,
      @NonNull TextView spLoginLocalcode, @NonNull TitleBar titleBar,
      @NonNull TextView tvGetVerifyCode) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.divider1 = divider1;
    this.divider4 = divider4;
    this.etUsername = etUsername;
    this.etVerification = etVerification;
    this.ivDown = ivDown;
    this.spLoginLocalcode = spLoginLocalcode;
    this.titleBar = titleBar;
    this.tvGetVerifyCode = tvGetVerifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only supplies the root's LayoutParams.
    // Attaching is done separately below, which makes inflate return the layout's own root rather
    // than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_find_password, parent, false);
    // A true attachToParent requires a non-null parent despite the @Nullable mark; otherwise
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPasswordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup leaves this labeled block on the first null. Only the first missing ID in this
    // order is reported, and later views are not searched. Reaching the return means all nine were
    // found.
    missingId: {
      id = R.id.btn_register;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.et_verification;
      EditText etVerification = ViewBindings.findChildViewById(rootView, id);
      if (etVerification == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.sp_login_localcode;
      TextView spLoginLocalcode = ViewBindings.findChildViewById(rootView, id);
      if (spLoginLocalcode == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      return new ActivityFindPasswordBinding((ConstraintLayout) rootView, btnRegister, divider1,
          divider4, etUsername, etVerification, ivDown, spLoginLocalcode, titleBar,
          tvGetVerifyCode);
    }
    // For example, if et_username is absent, id still holds R.id.et_username. getResourceName
    // turns it into a name of the form package:id/et_username, so the message names that exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
