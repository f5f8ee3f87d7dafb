/*
 * Binds the main screen's layout, whose only required child is the fragment container. inflate
 * builds R.layout.activity_main_new and hands the root to bind. bind either finds the container
 * and returns an instance, or throws a NullPointerException naming the missing ID. The root must
 * be a ConstraintLayout, because bind casts it.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenix.android.xinmeng.R;

public final class ActivityMainNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerMain;

  private ActivityMainNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerMain) {
    this.rootView = rootView;
    this.fragmentContainerMain = fragmentContainerMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent. A true attachToParent
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With a single lookup, the labeled block either returns or falls through to the error path
    // with id equal to R.id.fragment_container_main.
    missingId: {
      id = R.id.fragment_container_main;
      FragmentContainerView fragmentContainerMain = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerMain == null) {
        break missingId;
      }

      return new ActivityMainNewBinding((ConstraintLayout) rootView, fragmentContainerMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
