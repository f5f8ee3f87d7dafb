/*
 * Binds the phone-code screen's layout. inflate builds R.layout.activity_phonecode and passes the
 * root to bind. bind finds three required children, a RecyclerView, an IndexBar and a TitleBar,
 * and passes them to a private constructor that stores them in final public fields. A missing ID
 * makes bind throw a NullPointerException naming it. The root must be a ConstraintLayout, because
 * bind casts it.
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

import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.view.TitleBar;
import com.dralenix.android.xinmeng.view.indexlib.IndexBar.widget.IndexBar;

public final class ActivityPhonecodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView colRecyclerView;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final TitleBar titleBar;

  private ActivityPhonecodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView colRecyclerView, @NonNull IndexBar indexBar,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.colRecyclerView = colRecyclerView;
    this.indexBar = indexBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonecodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return this layout's root, not the parent. The
    // optional addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phonecode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhonecodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in this order and the block is left on the first null. So if both
    // col_recyclerView and indexBar are missing, only col_recyclerView is reported.
    missingId: {
      id = R.id.col_recyclerView;
      RecyclerView colRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colRecyclerView == null) {
        break missingId;
      }

      id = R.id.indexBar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityPhonecodeBinding((ConstraintLayout) rootView, colRecyclerView, indexBar,
          titleBar);
    }
    // id is left at the failed lookup, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
