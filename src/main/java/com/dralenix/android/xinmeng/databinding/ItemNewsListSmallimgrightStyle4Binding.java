/*
 * Keeps direct references to the views of the item_news_list_smallimgright_style4 layout,
 * including the layout_bottom include wrapped in its own IncludeInfoNewsListBinding. Both inflate
 * methods build the tree and route its root through bind. bind looks up eight ids in a fixed
 * order, binds the include as soon as it is found and then calls the private constructor. A
 * missing id stops the sequence and ends in a NullPointerException naming that id, so no partially
 * filled binding is ever returned.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenix.android.xinmeng.R;

public final class ItemNewsListSmallimgrightStyle4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayStyle0;

  @NonNull
  public final ImageView ivSmallImgRightIcon;

  /**
   * Held as a nested binding rather than a View, so the include is used through that binding's
   * members.
   */
  @NonNull
  public final IncludeInfoNewsListBinding layoutBottom;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView tvSmallImgRightTitle;

  @NonNull
  public final TextView tvTab;

  /**
   * Private; instances come only from bind, after the required lookups have succeeded.
   */
  private ItemNewsListSmallimgrightStyle4Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView delete, @NonNull ImageView ivPlay, @NonNull ImageView ivPlayStyle0,
      @NonNull ImageView ivSmallImgRightIcon, @NonNull IncludeInfoNewsListBinding layoutBottom,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView tvSmallImgRightTitle,
      @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.delete = delete;
    this.ivPlay = ivPlay;
    this.ivPlayStyle0 = ivPlayStyle0;
    this.ivSmallImgRightIcon = ivSmallImgRightIcon;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.tvSmallImgRightTitle = tvSmallImgRightTitle;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast to ConstraintLayout in bind, the view to add to a container when
    // inflate did not attach it.
    return rootView;
  }

  @NonNull
  public static ItemNewsListSmallimgrightStyle4Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root has no parent-derived layout params and remains
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListSmallimgrightStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind has to receive; with
    // true it would return the parent. The parent still provides layout params.
    View root = inflater.inflate(R.layout.item_news_list_smallimgright_style4, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListSmallimgrightStyle4Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so on a break it names the first absent view. For
    // example, if layout_bottom is missing, id is R.id.layout_bottom and the include is never
    // bound.
    missingId: {
      id = R.id.delete;
      // The lookup runs over the root's descendants and returns null when no view has the id; a
      // view of an unexpected class throws ClassCastException on assignment.
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_style0;
      ImageView ivPlayStyle0 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStyle0 == null) {
        break missingId;
      }

      id = R.id.iv_smallImgRight_icon;
      ImageView ivSmallImgRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallImgRightIcon == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // Fetched as a plain View because it is only passed to IncludeInfoNewsListBinding.bind.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Runs before layout_content is checked, so a failure while binding the include appears
      // before the remaining ids are looked at.
      IncludeInfoNewsListBinding binding_layoutBottom = IncludeInfoNewsListBinding.bind(layoutBottom);

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_smallImgRight_title;
      TextView tvSmallImgRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallImgRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise ClassCastException is thrown
      // here, after every lookup has passed.
      return new ItemNewsListSmallimgrightStyle4Binding((ConstraintLayout) rootView, delete, ivPlay,
          ivPlayStyle0, ivSmallImgRightIcon, binding_layoutBottom, layoutContent,
          tvSmallImgRightTitle, tvTab);
    }
    // getResourceName yields "package:type/entry", so the exception text ends in something like
    // id/tv_tab instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
