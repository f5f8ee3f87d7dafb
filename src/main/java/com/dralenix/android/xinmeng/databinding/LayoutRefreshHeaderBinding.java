/*
 * Binds the refresh header layout: a GifImageView progress indicator and a loading text view
 * inside a LinearLayout root. The inflate overloads create the layout and hand the root to bind.
 * bind finds both children in order and builds the binding only when both exist, otherwise
 * throwing with the first missing ID's name.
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

import pl.droidsonroids.gif.GifImageView;

public final class LayoutRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as GifImageView from the pl.droidsonroids.gif library, so the view under
   * R.id.loading_progress must be of that class or a subclass.
   */
  @NonNull
  public final GifImageView loadingProgress;

  @NonNull
  public final TextView loadingText;

  private LayoutRefreshHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull GifImageView loadingProgress, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; layout params from a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to addView so the inflater returns the header root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    // When loading_progress is absent, id stays R.id.loading_progress and loading_text is never
    // searched.
    missingId: {
      id = R.id.loading_progress;
      GifImageView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, the type getRoot declares; any other top element fails
      // the cast.
      return new LayoutRefreshHeaderBinding((LinearLayout) rootView, loadingProgress, loadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
