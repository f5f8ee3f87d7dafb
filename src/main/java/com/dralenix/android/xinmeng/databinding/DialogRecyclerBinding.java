/*
 * Gives a typed handle to the dialog_recycler layout, whose root view is itself the RecyclerView.
 * No child lookup is done, so bind only checks for null and then casts.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dralenix.android.xinmeng.R;

public final class DialogRecyclerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogRecyclerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecyclerBinding bind(@NonNull View rootView) {
    // An explicit null check, so a null root fails here with the message "rootView" and not later
    // inside the cast or the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Precondition: the layout's root must be a RecyclerView, or this throws ClassCastException.
    // Both fields then refer to the same object.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new DialogRecyclerBinding((RecyclerView) rootView, recyclerView);
  }
}
