/*
 * Wraps a second news-item placeholder layout and keeps final references to its ConstraintLayout
 * root and four children found by id. Each inflate overload ends in bind. bind resolves the
 * children in one fixed order and returns a new holder. It throws a NullPointerException naming
 * the first child it could not find, and builds nothing in that case.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenix.android.xinmeng.R;

public final class ItemSkeletonNewsStyle4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The children are declared as plain View, so any widget-specific call needs a cast by the
   * caller.
   */
  @NonNull
  public final View imgNews;

  @NonNull
  public final View tvContent;

  @NonNull
  public final View tvContent1;

  @NonNull
  public final View tvTitle;

  private ItemSkeletonNewsStyle4Binding(@NonNull ConstraintLayout rootView,
      @NonNull View imgNews, @NonNull View tvContent, @NonNull View tvContent1,
      @NonNull View tvTitle) {
    this.rootView = rootView;
    this.imgNews = imgNews;
    this.tvContent = tvContent;
    this.tvContent1 = tvContent1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonNewsStyle4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root has no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonNewsStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so bind always receives the inflated root itself.
    // A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_skeleton_news_style4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonNewsStyle4Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is set before its lookup, so if img_news and tv_content1 are both missing, the
      // break leaves id at img_news and only that one is reported.
      id = R.id.img_news;
      View imgNews = ViewBindings.findChildViewById(rootView, id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.tv_content;
      View tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      View tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      View tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four children were found, so a wrong root
      // type shows up as ClassCastException, not as a missing id.
      return new ItemSkeletonNewsStyle4Binding((ConstraintLayout) rootView, imgNews, tvContent,
          tvContent1, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
