/*
 * Binds R.layout.view_speak_control, whose root must be a ConstraintLayout holding an ImageView
 * with id ivPoster. inflate inflates without attaching, adds the root to parent only when asked,
 * and hands it to bind, which resolves ivPoster and stores it with the root, or throws a
 * NullPointerException naming the id when it is absent.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenix.android.xinmeng.R;

public final class ViewSpeakControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPoster;

  private ViewSpeakControlBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPoster) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpeakControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpeakControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the layout's root rather than parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.view_speak_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpeakControlBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivPoster;
      // ivPoster is looked up before the root is cast, so a missing ivPoster reports the
      // missing-view error even when the root is not a ConstraintLayout.
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      return new ViewSpeakControlBinding((ConstraintLayout) rootView, ivPoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
