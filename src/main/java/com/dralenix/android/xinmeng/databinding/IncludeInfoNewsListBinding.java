/*
 * Looks up the five child views of the include_info_news_list layout once and keeps them in final
 * fields, so callers reach them without repeated lookups. inflate creates the view tree and hands
 * it to bind, which fails with the name of the first id it cannot find.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.view.SpeakAnimView;

/**
 * Binds the footer line of a news row from include_info_news_list: corner label, source, time and
 * the speak icon with its animation.
 */
public final class IncludeInfoNewsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogoSpeak;

  @NonNull
  public final SpeakAnimView speakAnim;

  @NonNull
  public final TextView tvPubtime;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so an instance only comes from bind, after every view has been found.
   */
  private IncludeInfoNewsListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLogoSpeak, @NonNull SpeakAnimView speakAnim,
      @NonNull TextView tvPubtime, @NonNull TextView tvSource, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivLogoSpeak = ivLogoSpeak;
    this.speakAnim = speakAnim;
    this.tvPubtime = tvPubtime;
    this.tvSource = tvSource;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInfoNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInfoNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so the root passed to bind is always
    // the layout's own root view, not the parent; parent must be non-null whenever attachToParent
    // is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.include_info_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInfoNewsListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below, with id
    // still holding the id that was missing.
    missingId: {
      id = R.id.iv_logo_speak;
      ImageView ivLogoSpeak = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoSpeak == null) {
        break missingId;
      }

      id = R.id.speak_anim;
      SpeakAnimView speakAnim = ViewBindings.findChildViewById(rootView, id);
      if (speakAnim == null) {
        break missingId;
      }

      id = R.id.tv_pubtime;
      TextView tvPubtime = ViewBindings.findChildViewById(rootView, id);
      if (tvPubtime == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new IncludeInfoNewsListBinding((LinearLayout) rootView, ivLogoSpeak, speakAnim,
          tvPubtime, tvSource, tvType);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tv_type is
    // reported by a name ending in id/tv_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
