/*
 * Turns the video player layout into a holder of seventeen child views under a RelativeLayout
 * root. They are six ImageViews, four TextViews, three LinearLayouts, two RelativeLayouts, a
 * ProgressBar and a FrameLayout. Both inflate overloads end in bind, which looks each child up
 * once in a fixed order. At the first absent child it stops and throws a NullPointerException with
 * that child's resource name. All fields are final, so a holder stays tied to the one view tree it
 * was built from; inflating again gives a separate tree and holder.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenix.android.xinmeng.R;

public final class LayoutCustomVideoplayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView batteryLevel;

  @NonNull
  public final LinearLayout batteryTimeLayout;

  /**
   * customStart and start are separate ImageViews under different ids; one is never an alias of
   * the other.
   */
  @NonNull
  public final ImageView customStart;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView replayText;

  /**
   * retryBtn is typed as a TextView, so only TextView and View members are available on it without
   * a cast.
   */
  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final ImageView start;

  @NonNull
  public final LinearLayout startLayout;

  /**
   * Typed as FrameLayout, so views placed in it follow FrameLayout layout rules.
   */
  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoCurrentTime;

  /**
   * Only bind calls this constructor, and the arguments are positional in field order. Many share
   * a type (six ImageViews, four TextViews), so swapping two of them still compiles but wires
   * fields to the wrong views.
   */
  private LayoutCustomVideoplayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView batteryLevel, @NonNull LinearLayout batteryTimeLayout,
      @NonNull ImageView customStart, @NonNull ImageView fullscreen,
      @NonNull RelativeLayout layoutBottom, @NonNull RelativeLayout layoutTop,
      @NonNull ProgressBar loading, @NonNull ImageView poster, @NonNull TextView replayText,
      @NonNull TextView retryBtn, @NonNull LinearLayout retryLayout, @NonNull ImageView start,
      @NonNull LinearLayout startLayout, @NonNull FrameLayout surfaceContainer,
      @NonNull TextView title, @NonNull TextView videoCurrentTime) {
    this.rootView = rootView;
    this.back = back;
    this.batteryLevel = batteryLevel;
    this.batteryTimeLayout = batteryTimeLayout;
    this.customStart = customStart;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.poster = poster;
    this.replayText = replayText;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.start = start;
    this.startLayout = startLayout;
    this.surfaceContainer = surfaceContainer;
    this.title = title;
    this.videoCurrentTime = videoCurrentTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomVideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the player root comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomVideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so root stays the RelativeLayout that bind casts. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_custom_videoplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomVideoplayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order matches the argument list, from back to video_current_time. If loading and
      // title are both missing, the break happens at loading and only loading is named; once
      // loading is present, the next call names title.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.battery_level;
      ImageView batteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevel == null) {
        break missingId;
      }

      id = R.id.battery_time_layout;
      LinearLayout batteryTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryTimeLayout == null) {
        break missingId;
      }

      id = R.id.custom_start;
      ImageView customStart = ViewBindings.findChildViewById(rootView, id);
      if (customStart == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.replay_text;
      TextView replayText = ViewBindings.findChildViewById(rootView, id);
      if (replayText == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_current_time;
      TextView videoCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (videoCurrentTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all seventeen lookups. A wrong root
      // type therefore surfaces as ClassCastException only when every child was found.
      return new LayoutCustomVideoplayerBinding((RelativeLayout) rootView, back, batteryLevel,
          batteryTimeLayout, customStart, fullscreen, layoutBottom, layoutTop, loading, poster,
          replayText, retryBtn, retryLayout, start, startLayout, surfaceContainer, title,
          videoCurrentTime);
    }
    // Reached only via a break, so id is the one failed lookup, expanded to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
