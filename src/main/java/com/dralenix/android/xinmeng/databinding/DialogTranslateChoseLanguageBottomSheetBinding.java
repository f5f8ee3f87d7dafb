/*
 * Binds the language-choice bottom sheet layout to typed fields: two LinearLayouts, a RecyclerView
 * of languages and two TextViews. The inflate overloads build the tree from
 * R.layout.dialog_translate_chose_language_bottom_sheet and pass it to bind. bind resolves the
 * five ids in order and throws at the first one that is missing. The result holds only references
 * into that tree.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenix.android.xinmeng.R;

public final class DialogTranslateChoseLanguageBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llNoMoreLanguage;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvTipsInfo;

  /**
   * Reached only from bind once all five views are found, so none of the fields is null.
   */
  private DialogTranslateChoseLanguageBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llList, @NonNull LinearLayout llNoMoreLanguage,
      @NonNull RecyclerView rvLanguage, @NonNull TextView tvCancle, @NonNull TextView tvTipsInfo) {
    this.rootView = rootView;
    this.llList = llList;
    this.llNoMoreLanguage = llNoMoreLanguage;
    this.rvLanguage = rvLanguage;
    this.tvCancle = tvCancle;
    this.tvTipsInfo = tvTipsInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTranslateChoseLanguageBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is built with no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranslateChoseLanguageBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment is left to the check below so the inflater
    // returns the sheet's own root.
    View root = inflater.inflate(R.layout.dialog_translate_chose_language_bottom_sheet, parent,
        false);
    // Precondition: when attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranslateChoseLanguageBottomSheetBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error path below can name the view that is
    // missing.
    int id;
    missingId: {
      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_no_more_language;
      LinearLayout llNoMoreLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMoreLanguage == null) {
        break missingId;
      }

      id = R.id.rv_language;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      // The field name is used as it stands; it follows this resource id, tv_cancle.
      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_tips_info;
      TextView tvTipsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsInfo == null) {
        break missingId;
      }

      // Precondition: the root view must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new DialogTranslateChoseLanguageBottomSheetBinding((LinearLayout) rootView, llList,
          llNoMoreLanguage, rvLanguage, tvCancle, tvTipsInfo);
    }
    // Example: if rv_language is absent, the two LinearLayouts are found, id stays at
    // R.id.rv_language, and that is the name the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
