/*
 * Binds the privacy-policy screen's layout. inflate builds R.layout.activity_privacypolicy and
 * hands the root to bind. bind finds a required HtmlTextView, TitleBar and WebView, and passes
 * them to a private constructor that stores them in final public fields. All three must be present
 * in the layout, even if a screen shows only one of the two content views, or bind throws a
 * NullPointerException naming the first one missing.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.view.TitleBar;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class ActivityPrivacypolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HtmlTextView htmlText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final WebView webview;

  private ActivityPrivacypolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull HtmlTextView htmlText, @NonNull TitleBar titleBar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.htmlText = htmlText;
    this.titleBar = titleBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacypolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacypolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root for bind. If attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_privacypolicy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacypolicyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Leaves the block at the first null in the order html_text, title_bar, webview. Views after a
    // missing one are not searched.
    missingId: {
      id = R.id.html_text;
      HtmlTextView htmlText = ViewBindings.findChildViewById(rootView, id);
      if (htmlText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityPrivacypolicyBinding((ConstraintLayout) rootView, htmlText, titleBar,
          webview);
    }
    // For example, a layout without the webview ID leaves id at R.id.webview, and the message
    // carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
