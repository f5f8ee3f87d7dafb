/*
 * Binds the activity_user_set_psd layout to typed fields: two text inputs, a commit view, a title
 * bar, a rule text and two dividers. inflate creates the view tree and hands it to bind. bind
 * checks that each of the seven views exists and then passes them to the private constructor. The
 * fields are final after construction.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.view.TitleBar;

public final class ActivityUserSetPsdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCommit;

  /**
   * Typed only as View, so any view with this id is accepted. The same holds for divider4.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider4;

  @NonNull
  public final EditText edtConfirmPsd;

  @NonNull
  public final EditText edtEnterPsd;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvRulePsd;

  /**
   * Only bind calls this constructor, once all seven lookups have returned non-null views.
   */
  private ActivityUserSetPsdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCommit,
      @NonNull View divider1, @NonNull View divider4, @NonNull EditText edtConfirmPsd,
      @NonNull EditText edtEnterPsd, @NonNull TitleBar titleBar, @NonNull TextView tvRulePsd) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.divider1 = divider1;
    this.divider4 = divider4;
    this.edtConfirmPsd = edtConfirmPsd;
    this.edtEnterPsd = edtEnterPsd;
    this.titleBar = titleBar;
    this.tvRulePsd = tvRulePsd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSetPsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and added by hand, so that bind receives the layout root and
   * not the parent. A null parent combined with attachToParent true fails at addView.
   */
  @NonNull
  public static ActivityUserSetPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_set_psd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSetPsdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id it is about to look up, so the exception below can name the first
    // view that is missing. Views after the first failure are not checked.
    missingId: {
      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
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

      id = R.id.edt_confirm_psd;
      EditText edtConfirmPsd = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPsd == null) {
        break missingId;
      }

      id = R.id.edt_enter_psd;
      EditText edtEnterPsd = ViewBindings.findChildViewById(rootView, id);
      if (edtEnterPsd == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_rule_psd;
      TextView tvRulePsd = ViewBindings.findChildViewById(rootView, id);
      if (tvRulePsd == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityUserSetPsdBinding((ConstraintLayout) rootView, btnCommit, divider1,
          divider4, edtConfirmPsd, edtEnterPsd, titleBar, tvRulePsd);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
