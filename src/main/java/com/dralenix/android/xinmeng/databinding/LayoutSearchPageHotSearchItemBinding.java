/*
 * Binds one hot-search entry layout, a hot word text and an index text, inside a LinearLayout
 * root. Each inflate overload creates the layout and passes its root to bind. bind checks
 * tv_hot_word then tv_index and returns a binding only when both are found.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenix.android.xinmeng.R;

public final class LayoutSearchPageHotSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHotWord;

  @NonNull
  public final TextView tvIndex;

  private LayoutSearchPageHotSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHotWord, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.tvHotWord = tvHotWord;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchPageHotSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The entry is created detached; callers such as list code must add or return getRoot()
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchPageHotSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the inflater from attaching so it returns the entry root; addView attaches only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_page_hot_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchPageHotSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned ahead of each lookup, so a missing tv_index after a found tv_hot_word reports
    // R.id.tv_index by resource name.
    missingId: {
      id = R.id.tv_hot_word;
      TextView tvHotWord = ViewBindings.findChildViewById(rootView, id);
      if (tvHotWord == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // Throws ClassCastException if the entry layout's top element is not a LinearLayout.
      return new LayoutSearchPageHotSearchItemBinding((LinearLayout) rootView, tvHotWord, tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
