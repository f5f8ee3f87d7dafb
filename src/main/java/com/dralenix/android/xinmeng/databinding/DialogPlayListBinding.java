/*
 * Binds the dialog_play_list layout: a close button, a title, a divider and a RecyclerView holding
 * the list. inflate inflates the layout and calls bind. bind requires all four views and then
 * stores them in final fields through the private constructor. Unlike the other bindings, this
 * layout uses camelCase view ids.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenix.android.xinmeng.R;

public final class DialogPlayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  /**
   * Declared as a plain View, so any view type with this id passes the lookup.
   */
  @NonNull
  public final View dividerTitle;

  @NonNull
  public final RecyclerView rcvPlayList;

  @NonNull
  public final TextView tvTitle;

  private DialogPlayListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull View dividerTitle, @NonNull RecyclerView rcvPlayList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dividerTitle = dividerTitle;
    this.rcvPlayList = rcvPlayList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned view is the layout root, then adds it to parent
   * only when asked. attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static DialogPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btnClose, dividerTitle, rcvPlayList and then tvTitle. The binding exists only if all
   * four are found, and the root must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static DialogPlayListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the missing view. For example,
    // if rcvPlayList is absent, id holds R.id.rcvPlayList and tvTitle is never searched for.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dividerTitle;
      View dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.rcvPlayList;
      RecyclerView rcvPlayList = ViewBindings.findChildViewById(rootView, id);
      if (rcvPlayList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPlayListBinding((ConstraintLayout) rootView, btnClose, dividerTitle,
          rcvPlayList, tvTitle);
    }
    // Converts the failing id into its resource name for the exception message. Successful calls
    // never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
