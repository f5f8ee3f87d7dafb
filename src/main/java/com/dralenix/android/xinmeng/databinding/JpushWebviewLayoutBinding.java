/*
 * Wraps the web-page layout whose root is a FullScreenView. It gives direct references to the
 * root, a WebView, an ImageButton, an ImageView, a ProgressBar, and a RelativeLayout with a
 * TextView. Both inflate overloads reach bind. bind casts the root first, then looks up six
 * children in a fixed order. It either builds the holder or throws a NullPointerException naming
 * the first id it did not find.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jpush.android.ui.FullScreenView;

import com.dralenix.android.xinmeng.R;

public final class JpushWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final FullScreenView rootView;

  /**
   * Holds the root itself, so actionbarLayoutId and getRoot() give the same FullScreenView.
   */
  @NonNull
  public final FullScreenView actionbarLayoutId;

  @NonNull
  public final WebView fullWebView;

  @NonNull
  public final ImageButton imgRichpushBtnBack;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ProgressBar pushPrograssBar;

  @NonNull
  public final RelativeLayout rlRichpushTitleBar;

  @NonNull
  public final TextView tvRichpushTitle;

  private JpushWebviewLayoutBinding(@NonNull FullScreenView rootView,
      @NonNull FullScreenView actionbarLayoutId, @NonNull WebView fullWebView,
      @NonNull ImageButton imgRichpushBtnBack, @NonNull ImageView imgView,
      @NonNull ProgressBar pushPrograssBar, @NonNull RelativeLayout rlRichpushTitleBar,
      @NonNull TextView tvRichpushTitle) {
    this.rootView = rootView;
    this.actionbarLayoutId = actionbarLayoutId;
    this.fullWebView = fullWebView;
    this.imgRichpushBtnBack = imgRichpushBtnBack;
    this.imgView = imgView;
    this.pushPrograssBar = pushPrograssBar;
    this.rlRichpushTitleBar = rlRichpushTitleBar;
    this.tvRichpushTitle = tvRichpushTitle;
  }

  @Override
  @NonNull
  public FullScreenView getRoot() {
    return rootView;
  }

  @NonNull
  public static JpushWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpushWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflating, so root stays the FullScreenView that bind casts. Passing
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.jpush_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpushWebviewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException even
      // when child views are also missing.
      FullScreenView actionbarLayoutId = (FullScreenView) rootView;

      // Checks run fullWebView, imgRichpushBtnBack, imgView, pushPrograssBar, rlRichpushTitleBar,
      // then tvRichpushTitle. If imgView and tvRichpushTitle are both missing, the message names
      // imgView.
      id = R.id.fullWebView;
      WebView fullWebView = ViewBindings.findChildViewById(rootView, id);
      if (fullWebView == null) {
        break missingId;
      }

      id = R.id.imgRichpushBtnBack;
      ImageButton imgRichpushBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgRichpushBtnBack == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.pushPrograssBar;
      ProgressBar pushPrograssBar = ViewBindings.findChildViewById(rootView, id);
      if (pushPrograssBar == null) {
        break missingId;
      }

      id = R.id.rlRichpushTitleBar;
      RelativeLayout rlRichpushTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlRichpushTitleBar == null) {
        break missingId;
      }

      id = R.id.tvRichpushTitle;
      TextView tvRichpushTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRichpushTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object already held as
      // actionbarLayoutId.
      return new JpushWebviewLayoutBinding((FullScreenView) rootView, actionbarLayoutId,
          fullWebView, imgRichpushBtnBack, imgView, pushPrograssBar, rlRichpushTitleBar,
          tvRichpushTitle);
    }
    // id holds the failed lookup's id here, and getResourceName expands it to its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
