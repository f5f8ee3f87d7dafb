/*
 * Keeps direct references to the three views of the item_news_list_text_item layout. inflate
 * creates the tree from that layout and passes its root to bind. bind finds delete, layout_content
 * and tv_text_title in that order before calling the private constructor. The first one that is
 * absent is reported by name in a NullPointerException.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenix.android.xinmeng.R;

public final class ItemNewsListTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView tvTextTitle;

  /**
   * Private, so only bind creates instances, once all three views have been found.
   */
  private ItemNewsListTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView delete,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView tvTextTitle) {
    this.rootView = rootView;
    this.delete = delete;
    this.layoutContent = layoutContent;
    this.tvTextTitle = tvTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root cast in bind; callers attach this view when inflate did
    // not.
    return rootView;
  }

  @NonNull
  public static ItemNewsListTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: no parent layout params, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate hands back the layout root for bind; attaching is a
    // separate step below.
    View root = inflater.inflate(R.layout.item_news_list_text_item, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListTextItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view; for example, delete
    // found but layout_content absent leaves R.id.layout_content.
    missingId: {
      id = R.id.delete;
      // Searches below the root, returning null if no view has the id; a view of another class
      // throws ClassCastException on assignment.
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_text_title;
      TextView tvTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemNewsListTextItemBinding((ConstraintLayout) rootView, delete, layoutContent,
          tvTextTitle);
    }
    // Gives the id in "package:type/entry" form, so the message ends in, e.g., id/tv_text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
