/*
 * Binds the news label strip layout, whose root is a TintHorizontalScrollView holding one
 * LinearLayout. The inflate overloads create the layout and pass its root to bind. bind requires
 * the linear child and the scroll-view root type before building the binding.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.view.TintHorizontalScrollView;

public final class LayoutLableNewsListBinding implements ViewBinding {
  @NonNull
  private final TintHorizontalScrollView rootView;

  /**
   * The single required child; bind throws naming R.id.linear when it is absent.
   */
  @NonNull
  public final LinearLayout linear;

  private LayoutLableNewsListBinding(@NonNull TintHorizontalScrollView rootView,
      @NonNull LinearLayout linear) {
    this.rootView = rootView;
    this.linear = linear;
  }

  @Override
  @NonNull
  public TintHorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLableNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLableNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the scroll-view root because attach is off; any attach happens through
    // addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_lable_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLableNewsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a
      // TintHorizontalScrollView, matching the root type getRoot returns.
      return new LayoutLableNewsListBinding((TintHorizontalScrollView) rootView, linear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
