/*
 * Binds the collection screen layout, a ConstraintLayout root with a RecyclerView, a
 * SmartRefreshLayout and a TitleBar, to typed fields. inflate creates the views and bind resolves
 * each one by id. If any is absent, bind throws with that view's resource name.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.view.TitleBar;

public final class ActivityCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView colRecyclerView;

  @NonNull
  public final SmartRefreshLayout colRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView colRecyclerView, @NonNull SmartRefreshLayout colRefreshLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.colRecyclerView = colRecyclerView;
    this.colRefreshLayout = colRefreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root. The root is added to
    // parent only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Checks the three ids in order. The first absent one leaves id set to that value and jumps
    // past the return to the throw.
    missingId: {
      id = R.id.col_recyclerView;
      RecyclerView colRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colRecyclerView == null) {
        break missingId;
      }

      id = R.id.col_refreshLayout;
      SmartRefreshLayout colRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (colRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast succeeds only if the view given to bind is a ConstraintLayout.
      return new ActivityCollectionBinding((ConstraintLayout) rootView, colRecyclerView,
          colRefreshLayout, titleBar);
    }
    // The message carries the resource name of the missing id rather than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
