/*
 * Binds the play-settings dialog layout to typed fields, so callers get its close button, two
 * dividers, voice radio group and buttons, RangeBar, switch and labels without looking each one
 * up. Callers call either inflate overload to build the view tree from
 * R.layout.dialog_play_setting, or call bind on a tree that already exists. Both paths end in
 * bind, which resolves every id in a fixed order and stops at the first one it cannot find. The
 * object it returns only holds references to views in that one tree and keeps no other state.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.view.RangeBar;

public final class DialogPlaySettingBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot, which returns it as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RangeBar rangeBar;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final Switch switchBack;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFast;

  @NonNull
  public final TextView tvSlow;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvVoice;

  /**
   * Private, so bind is the only way to make an instance, and bind calls it only once all thirteen
   * lookups have succeeded; every field is therefore non-null.
   */
  private DialogPlaySettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull View divider1, @NonNull View divider2, @NonNull RadioGroup radioGroup,
      @NonNull RangeBar rangeBar, @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale,
      @NonNull Switch switchBack, @NonNull TextView tvBack, @NonNull TextView tvFast,
      @NonNull TextView tvSlow, @NonNull TextView tvSpeed, @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.radioGroup = radioGroup;
    this.rangeBar = rangeBar;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.switchBack = switchBack;
    this.tvBack = tvBack;
    this.tvFast = tvFast;
    this.tvSlow = tvSlow;
    this.tvSpeed = tvSpeed;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // left to the next step so that the inflater always returns the layout's own root view.
    View root = inflater.inflate(R.layout.dialog_play_setting, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaySettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each lookup either falls through to the next one or breaks out of this labelled block, so
    // only a tree that has all thirteen views reaches the return inside it.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rangeBar;
      RangeBar rangeBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeBar == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbMale;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.switchBack;
      Switch switchBack = ViewBindings.findChildViewById(rootView, id);
      if (switchBack == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvFast;
      TextView tvFast = ViewBindings.findChildViewById(rootView, id);
      if (tvFast == null) {
        break missingId;
      }

      id = R.id.tvSlow;
      TextView tvSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvSlow == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvVoice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      // Precondition: rootView must itself be a ConstraintLayout, or this cast throws
      // ClassCastException even though every child was found.
      return new DialogPlaySettingBinding((ConstraintLayout) rootView, btnClose, divider1, divider2,
          radioGroup, rangeBar, rbFemale, rbMale, switchBack, tvBack, tvFast, tvSlow, tvSpeed,
          tvVoice);
    }
    // Example: if only tvBack is absent, the checks for btnClose through switchBack pass, id is
    // left at R.id.tvBack, and the message ends with that id's full name, in the form
    // "<package>:id/tvBack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
