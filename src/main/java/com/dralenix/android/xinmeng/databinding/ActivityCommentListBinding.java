/*
 * Binds the comment list layout to typed fields: a ConstraintLayout root, an ImageView, a
 * RecyclerView, a SmartRefreshLayout, a TitleBar and two plain Views. inflate creates the tree,
 * and bind looks up all six children by id in field order. It throws with the resource name of the
 * first child that is absent.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.view.TitleBar;

public final class ActivityCommentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconComment;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Declared as a plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewBottom;

  /**
   * The field name follows the layout id view_commnet, spelling included.
   */
  @NonNull
  public final View viewCommnet;

  private ActivityCommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconComment, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar titleBar,
      @NonNull View viewBottom, @NonNull View viewCommnet) {
    this.rootView = rootView;
    this.ivIconComment = ivIconComment;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.viewBottom = viewBottom;
    this.viewCommnet = viewCommnet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root itself rather than parent, so bind
    // always receives the ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_comment_list, parent, false);
    // Attaching by hand requires a non-null parent; a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break carries whichever id failed to the exception
    // below.
    missingId: {
      id = R.id.iv_icon_comment;
      ImageView ivIconComment = ViewBindings.findChildViewById(rootView, id);
      if (ivIconComment == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_commnet;
      View viewCommnet = ViewBindings.findChildViewById(rootView, id);
      if (viewCommnet == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; any other view type throws ClassCastException.
      return new ActivityCommentListBinding((ConstraintLayout) rootView, ivIconComment,
          recyclerView, refreshLayout, titleBar, viewBottom, viewCommnet);
    }
    // For example, if view_bottom is absent, the four earlier lookups succeed and id still holds
    // R.id.view_bottom, so its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
