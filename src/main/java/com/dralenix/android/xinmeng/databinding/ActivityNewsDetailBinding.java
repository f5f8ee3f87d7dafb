/*
 * Binds the news-detail screen's layout. inflate builds R.layout.activity_news_detail and passes
 * the root to bind. bind resolves eight required children in a fixed order. The included error
 * layout is wrapped in its own LayoutErrorViewBinding instead of being stored as a raw View. The
 * results go into final public fields through a private constructor, so a returned instance has
 * every view set. A missing ID makes bind throw, and the root must be a ConstraintLayout.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sum.slike.SuperLikeLayout;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.view.ListVideoPlayer;
import com.dralenix.android.xinmeng.view.SpeakAnimView;
import com.dralenix.android.xinmeng.view.TitleBar;

public final class ActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the error layout's binding, not a View. Callers reach that layout's children through
   * this object.
   */
  @NonNull
  public final LayoutErrorViewBinding errorView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SpeakAnimView speechAnim;

  @NonNull
  public final ImageView speechNormal;

  @NonNull
  public final SuperLikeLayout superLikeLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ListVideoPlayer videoplayer;

  private ActivityNewsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutErrorViewBinding errorView, @NonNull FrameLayout flBottom,
      @NonNull RecyclerView recyclerView, @NonNull SpeakAnimView speechAnim,
      @NonNull ImageView speechNormal, @NonNull SuperLikeLayout superLikeLayout,
      @NonNull TitleBar titleBar, @NonNull ListVideoPlayer videoplayer) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.flBottom = flBottom;
    this.recyclerView = recyclerView;
    this.speechAnim = speechAnim;
    this.speechNormal = speechNormal;
    this.superLikeLayout = superLikeLayout;
    this.titleBar = titleBar;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which is what bind expects. Attaching to
    // the parent happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Stops at the first null lookup. Views after it, including the player and like layout, are
    // then not searched.
    missingId: {
      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The found view is handed to LayoutErrorViewBinding.bind, and that wrapper is what gets
      // stored. This runs before fl_bottom and the remaining views are looked up.
      LayoutErrorViewBinding binding_errorView = LayoutErrorViewBinding.bind(errorView);

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.speech_anim;
      SpeakAnimView speechAnim = ViewBindings.findChildViewById(rootView, id);
      if (speechAnim == null) {
        break missingId;
      }

      id = R.id.speech_normal;
      ImageView speechNormal = ViewBindings.findChildViewById(rootView, id);
      if (speechNormal == null) {
        break missingId;
      }

      id = R.id.super_like_layout;
      SuperLikeLayout superLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (superLikeLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      ListVideoPlayer videoplayer = ViewBindings.findChildViewById(rootView, id);
      if (videoplayer == null) {
        break missingId;
      }

      return new ActivityNewsDetailBinding((ConstraintLayout) rootView, binding_errorView, flBottom,
          recyclerView, speechAnim, speechNormal, superLikeLayout, titleBar, videoplayer);
    }
    // id holds whichever lookup failed. For example, if speech_anim is missing, the message
    // carries the resource name for R.id.speech_anim.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
