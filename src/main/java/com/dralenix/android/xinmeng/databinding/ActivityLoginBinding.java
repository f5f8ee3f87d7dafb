/*
 * Binds the login screen's layout. Both inflate overloads build R.layout.activity_login and
 * delegate to bind. bind resolves nine required children, two ConstraintLayout barriers among
 * them, and passes them to a private constructor that stores them in final public fields. bind
 * either returns a fully populated instance or throws, naming the first view it could not find.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.view.TitleBar;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Barrier bottomBarrier2;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUserPhone;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvFindpwd;

  @NonNull
  public final TextView tvLoginLocalcode;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bottomBarrier,
      @NonNull Barrier bottomBarrier2, @NonNull Button btnLogin, @NonNull EditText etPassword,
      @NonNull EditText etUserPhone, @NonNull ImageView ivDown, @NonNull TitleBar titleBar,
      @NonNull TextView tvFindpwd, @NonNull TextView tvLoginLocalcode) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.bottomBarrier2 = bottomBarrier2;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etUserPhone = etUserPhone;
    this.ivDown = ivDown;
    this.titleBar = titleBar;
    this.tvFindpwd = tvFindpwd;
    this.tvLoginLocalcode = tvLoginLocalcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no container layout parameters
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that inflate returns the layout's root, not the parent. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block ends at the first null lookup. The code after it then reports that ID, and
    // views later in the order are never searched.
    missingId: {
      // Barrier helpers are looked up like ordinary views, so removing either barrier's ID from
      // the layout makes bind throw.
      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_barrier_2;
      Barrier bottomBarrier2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier2 == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_userPhone;
      EditText etUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (etUserPhone == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_findpwd;
      TextView tvFindpwd = ViewBindings.findChildViewById(rootView, id);
      if (tvFindpwd == null) {
        break missingId;
      }

      id = R.id.tv_login_localcode;
      TextView tvLoginLocalcode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginLocalcode == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, bottomBarrier, bottomBarrier2,
          btnLogin, etPassword, etUserPhone, ivDown, titleBar, tvFindpwd, tvLoginLocalcode);
    }
    // id still holds the ID of the lookup that failed, for example R.id.tv_findpwd. Its resource
    // name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
