/*
 * Wraps the inflated activity_user_info layout and holds direct, typed references to fourteen of
 * its child views, so callers need no findViewById calls of their own. A caller gets an instance
 * either from inflate, which inflates the layout and then calls bind, or from bind on a root view
 * that already exists. bind looks up every view, and only when all are present does it call the
 * private constructor, which just stores them. After that the fields are final and never change,
 * and each one points to a view inside the tree that getRoot returns.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.view.CircleImageView;
import com.dralenix.android.xinmeng.view.TitleBar;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * The layout root. It is private and reached only through getRoot, and every public field below
   * refers to a view inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final CircleImageView iconHead;

  @NonNull
  public final TextView iconHeadTv;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final RelativeLayout rlChangePwd;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlNickName;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSex;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded. The
   * constructor does no checking of its own.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnLogin, @NonNull EditText edtName, @NonNull CircleImageView iconHead,
      @NonNull TextView iconHeadTv, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView ivArrowRight, @NonNull TextView nicknameTv,
      @NonNull RelativeLayout rlChangePwd, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlNickName, @NonNull TitleBar titleBar, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLogin = btnLogin;
    this.edtName = edtName;
    this.iconHead = iconHead;
    this.iconHeadTv = iconHeadTv;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivArrowRight = ivArrowRight;
    this.nicknameTv = nicknameTv;
    this.rlChangePwd = rlChangePwd;
    this.rlHeader = rlHeader;
    this.rlNickName = rlNickName;
    this.titleBar = titleBar;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent. The root's layout_* attributes then get no LayoutParams from a
   * container, and the caller must place the view itself, for example through setContentView.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
   * return the parent rather than the layout root, and bind would search the wrong view. The
   * non-null parent still gives the root matching LayoutParams. If attachToParent is true with a
   * null parent, addView throws NullPointerException.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout; any other type makes the final cast throw
   * ClassCastException. The lookups run in a fixed order, and the binding is built only if none of
   * them returns null.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the view that failed. Only
    // the first missing view is reported: if both btn_cancel and tv_sex are absent, the block
    // exits at btn_cancel and tv_sex is never checked.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.icon_head;
      CircleImageView iconHead = ViewBindings.findChildViewById(rootView, id);
      if (iconHead == null) {
        break missingId;
      }

      id = R.id.icon_head_tv;
      TextView iconHeadTv = ViewBindings.findChildViewById(rootView, id);
      if (iconHeadTv == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.rl_change_pwd;
      RelativeLayout rlChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (rlChangePwd == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_nick_name;
      RelativeLayout rlNickName = ViewBindings.findChildViewById(rootView, id);
      if (rlNickName == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      return new ActivityUserInfoBinding((LinearLayout) rootView, btnCancel, btnLogin, edtName,
          iconHead, iconHeadTv, iv2, iv3, ivArrowRight, nicknameTv, rlChangePwd, rlHeader,
          rlNickName, titleBar, tvSex);
    }
    // Reached only through a break, because the success path returns inside the block. It turns
    // the integer id into its resource name in package:type/entry form, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
