/*
 * Binds the feedback screen layout, a ConstraintLayout root with a Button, two EditTexts and a
 * TitleBar, to typed fields. inflate builds the views and bind resolves them by id, throwing if
 * any is absent.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.view.TitleBar;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFeedback;

  @NonNull
  public final EditText etFeedbackcontent;

  @NonNull
  public final EditText etFeedbackphone;

  @NonNull
  public final TitleBar titleBar;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFeedback,
      @NonNull EditText etFeedbackcontent, @NonNull EditText etFeedbackphone,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.etFeedbackcontent = etFeedbackcontent;
    this.etFeedbackphone = etFeedbackphone;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root. If attachToParent is
    // true, the root is added to parent afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Runs the four lookups in order. The first null exits the labeled block with id still set to
    // that view's id.
    missingId: {
      id = R.id.btn_feedback;
      Button btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.et_feedbackcontent;
      EditText etFeedbackcontent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackcontent == null) {
        break missingId;
      }

      id = R.id.et_feedbackphone;
      EditText etFeedbackphone = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackphone == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast holds only when the view passed to bind is a ConstraintLayout.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, btnFeedback,
          etFeedbackcontent, etFeedbackphone, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
