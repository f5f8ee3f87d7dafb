/*
 * Binds the views of R.layout.push_notification_middle to typed final fields. Both inflate
 * overloads inflate that layout without attaching it, add the root to parent only when
 * attachToParent is true, and then pass it to bind. bind resolves each required child id in a
 * fixed order and stops at the first absent one, throwing a NullPointerException that names its
 * resource, so a binding is never built with a field left unset. The private constructor only
 * stores what bind found, and the instance holds no other state.
 */
package com.dralenix.android.xinmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenix.android.xinmeng.R;

/**
 * Instances come only from bind, directly or through inflate, since the constructor is private;
 * all fields are final, so one binding always refers to the views of a single inflated tree.
 */
public final class PushNotificationMiddleBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value of getRoot; bind stores the same object in pushRootView
   * as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.layout_version_2, the first id bind checks, so a layout without it fails
   * before any other view is looked up.
   */
  @NonNull
  public final FrameLayout layoutVersion2;

  @NonNull
  public final ImageView pushNotificationBannerIcon;

  @NonNull
  public final ImageView pushNotificationBannerImg;

  @NonNull
  public final FrameLayout pushNotificationBannerLayout;

  @NonNull
  public final ImageView pushNotificationBigIcon;

  @NonNull
  public final TextView pushNotificationContent;

  @NonNull
  public final TextView pushNotificationContentOneLine;

  @NonNull
  public final TextView pushNotificationDate;

  @NonNull
  public final TextView pushNotificationDot;

  @NonNull
  public final LinearLayout pushNotificationFbContent;

  /**
   * The four NoLike text views come from ids push_notification_fb_content_no_like1 through
   * no_like4, checked in that numeric order, so when several are absent the error names the
   * lowest-numbered one.
   */
  @NonNull
  public final TextView pushNotificationFbContentNoLike1;

  @NonNull
  public final TextView pushNotificationFbContentNoLike2;

  @NonNull
  public final TextView pushNotificationFbContentNoLike3;

  @NonNull
  public final TextView pushNotificationFbContentNoLike4;

  @NonNull
  public final FrameLayout pushNotificationForBottomMargin;

  @NonNull
  public final ImageView pushNotificationHeaderExpand;

  /**
   * Unlike the ImageView fields beside it this one is a RelativeLayout; each field's declared type
   * must match the class of its view in the layout, or bind fails with ClassCastException at that
   * lookup instead of the missing-view message.
   */
  @NonNull
  public final RelativeLayout pushNotificationHeaderNegFb;

  @NonNull
  public final LinearLayout pushNotificationLayoutLefttop;

  @NonNull
  public final LinearLayout pushNotificationLayoutTime;

  @NonNull
  public final LinearLayout pushNotificationMainLayout;

  /**
   * Required like the others: the layout must contain a TextView with id push_notification_null or
   * bind stops there.
   */
  @NonNull
  public final TextView pushNotificationNull;

  @NonNull
  public final ImageView pushNotificationSmallIcon;

  /**
   * Bound from push_notification_style_1 and checked just before the six other style_1 ids, which
   * are all searched under rootView like every other lookup.
   */
  @NonNull
  public final RelativeLayout pushNotificationStyle1;

  @NonNull
  public final ImageView pushNotificationStyle1BannerIcon;

  @NonNull
  public final ImageView pushNotificationStyle1BigIcon;

  @NonNull
  public final TextView pushNotificationStyle1Content;

  @NonNull
  public final TextView pushNotificationStyle1Date;

  @NonNull
  public final LinearLayout pushNotificationStyle1MainLayout;

  @NonNull
  public final TextView pushNotificationStyle1Title;

  /**
   * Checked after all seven style_1 ids and before the sub-title and title text views.
   */
  @NonNull
  public final RelativeLayout pushNotificationStyleDefault;

  @NonNull
  public final TextView pushNotificationSubTitle;

  @NonNull
  public final TextView pushNotificationTitle;

  /**
   * Not looked up by id: bind casts rootView itself to RelativeLayout and stores it here, so this
   * field and getRoot() return the same view.
   */
  @NonNull
  public final RelativeLayout pushRootView;

  @NonNull
  public final FrameLayout v;

  private PushNotificationMiddleBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout layoutVersion2, @NonNull ImageView pushNotificationBannerIcon,
      @NonNull ImageView pushNotificationBannerImg, @NonNull FrameLayout pushNotificationBannerLayout,
      @NonNull ImageView pushNotificationBigIcon, @NonNull TextView pushNotificationContent,
      @NonNull TextView pushNotificationContentOneLine, @NonNull TextView pushNotificationDate,
      @NonNull TextView pushNotificationDot, @NonNull LinearLayout pushNotificationFbContent,
      @NonNull TextView pushNotificationFbContentNoLike1,
      @NonNull TextView pushNotificationFbContentNoLike2,
      @NonNull TextView pushNotificationFbContentNoLike3,
      @NonNull TextView pushNotificationFbContentNoLike4,
      @NonNull FrameLayout pushNotificationForBottomMargin,
      @NonNull ImageView pushNotificationHeaderExpand,
      @NonNull RelativeLayout pushNotificationHeaderNegFb,
      @NonNull LinearLayout pushNotificationLayoutLefttop,
      @NonNull LinearLayout pushNotificationLayoutTime,
      @NonNull LinearLayout pushNotificationMainLayout, @NonNull TextView pushNotificationNull,
      @NonNull ImageView pushNotificationSmallIcon, @NonNull RelativeLayout pushNotificationStyle1,
      @NonNull ImageView pushNotificationStyle1BannerIcon,
      @NonNull ImageView pushNotificationStyle1BigIcon,
      @NonNull TextView pushNotificationStyle1Content, @NonNull TextView pushNotificationStyle1Date,
      @NonNull LinearLayout pushNotificationStyle1MainLayout,
      @NonNull TextView pushNotificationStyle1Title,
      @NonNull RelativeLayout pushNotificationStyleDefault,
      @NonNull TextView pushNotificationSubTitle, @NonNull TextView pushNotificationTitle,
      @NonNull RelativeLayout pushRootView, @NonNull FrameLayout v) {
    this.rootView = rootView;
    this.layoutVersion2 = layoutVersion2;
    this.pushNotificationBannerIcon = pushNotificationBannerIcon;
    this.pushNotificationBannerImg = pushNotificationBannerImg;
    this.pushNotificationBannerLayout = pushNotificationBannerLayout;
    this.pushNotificationBigIcon = pushNotificationBigIcon;
    this.pushNotificationContent = pushNotificationContent;
    this.pushNotificationContentOneLine = pushNotificationContentOneLine;
    this.pushNotificationDate = pushNotificationDate;
    this.pushNotificationDot = pushNotificationDot;
    this.pushNotificationFbContent = pushNotificationFbContent;
    this.pushNotificationFbContentNoLike1 = pushNotificationFbContentNoLike1;
    this.pushNotificationFbContentNoLike2 = pushNotificationFbContentNoLike2;
    this.pushNotificationFbContentNoLike3 = pushNotificationFbContentNoLike3;
    this.pushNotificationFbContentNoLike4 = pushNotificationFbContentNoLike4;
    this.pushNotificationForBottomMargin = pushNotificationForBottomMargin;
    this.pushNotificationHeaderExpand = pushNotificationHeaderExpand;
    this.pushNotificationHeaderNegFb = pushNotificationHeaderNegFb;
    this.pushNotificationLayoutLefttop = pushNotificationLayoutLefttop;
    this.pushNotificationLayoutTime = pushNotificationLayoutTime;
    this.pushNotificationMainLayout = pushNotificationMainLayout;
    this.pushNotificationNull = pushNotificationNull;
    this.pushNotificationSmallIcon = pushNotificationSmallIcon;
    this.pushNotificationStyle1 = pushNotificationStyle1;
    this.pushNotificationStyle1BannerIcon = pushNotificationStyle1BannerIcon;
    this.pushNotificationStyle1BigIcon = pushNotificationStyle1BigIcon;
    this.pushNotificationStyle1Content = pushNotificationStyle1Content;
    this.pushNotificationStyle1Date = pushNotificationStyle1Date;
    this.pushNotificationStyle1MainLayout = pushNotificationStyle1MainLayout;
    this.pushNotificationStyle1Title = pushNotificationStyle1Title;
    this.pushNotificationStyleDefault = pushNotificationStyleDefault;
    this.pushNotificationSubTitle = pushNotificationSubTitle;
    this.pushNotificationTitle = pushNotificationTitle;
    this.pushRootView = pushRootView;
    this.v = v;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Always the view passed to bind, never one of its children; no lookup happens here.
    return rootView;
  }

  @NonNull
  public static PushNotificationMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is never added anywhere and the inflater has no
    // ViewGroup from which to build LayoutParams for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotificationMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root rather than parent;
    // a non-null parent still supplies the root's LayoutParams, and any adding happens in the
    // explicit addView below.
    View root = inflater.inflate(R.layout.push_notification_middle, parent, false);
    if (attachToParent) {
      // Adds the root as parent's last child, using the LayoutParams set during inflation.
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent when attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static PushNotificationMiddleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id always holds the last id tried, because each step assigns it before the lookup; after a
    // break it names the absent view. For example, a layout lacking push_notification_dot passes
    // the first eight lookups, breaks with id set to R.id.push_notification_dot, and the message
    // ends with that id's full name in package:id/push_notification_dot form.
    missingId: {
      id = R.id.layout_version_2;
      // findChildViewById returns whatever type the assignment asks for, so a view with this id
      // that is not a FrameLayout throws ClassCastException here rather than reaching the break.
      FrameLayout layoutVersion2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutVersion2 == null) {
        break missingId;
      }

      id = R.id.push_notification_banner_icon;
      ImageView pushNotificationBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationBannerIcon == null) {
        break missingId;
      }

      id = R.id.push_notification_banner_img;
      ImageView pushNotificationBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationBannerImg == null) {
        break missingId;
      }

      id = R.id.push_notification_banner_layout;
      FrameLayout pushNotificationBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationBannerLayout == null) {
        break missingId;
      }

      id = R.id.push_notification_big_icon;
      ImageView pushNotificationBigIcon = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationBigIcon == null) {
        break missingId;
      }

      id = R.id.push_notification_content;
      TextView pushNotificationContent = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationContent == null) {
        break missingId;
      }

      id = R.id.push_notification_content_one_line;
      TextView pushNotificationContentOneLine = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationContentOneLine == null) {
        break missingId;
      }

      id = R.id.push_notification_date;
      TextView pushNotificationDate = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationDate == null) {
        break missingId;
      }

      id = R.id.push_notification_dot;
      TextView pushNotificationDot = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationDot == null) {
        break missingId;
      }

      id = R.id.push_notification_fb_content;
      LinearLayout pushNotificationFbContent = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationFbContent == null) {
        break missingId;
      }

      // These four lookups run in suffix order 1 to 4, matching the field order the constructor
      // expects.
      id = R.id.push_notification_fb_content_no_like1;
      TextView pushNotificationFbContentNoLike1 = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationFbContentNoLike1 == null) {
        break missingId;
      }

      id = R.id.push_notification_fb_content_no_like2;
      TextView pushNotificationFbContentNoLike2 = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationFbContentNoLike2 == null) {
        break missingId;
      }

      id = R.id.push_notification_fb_content_no_like3;
      TextView pushNotificationFbContentNoLike3 = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationFbContentNoLike3 == null) {
        break missingId;
      }

      id = R.id.push_notification_fb_content_no_like4;
      TextView pushNotificationFbContentNoLike4 = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationFbContentNoLike4 == null) {
        break missingId;
      }

      id = R.id.push_notification_for_bottom_margin;
      FrameLayout pushNotificationForBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationForBottomMargin == null) {
        break missingId;
      }

      id = R.id.push_notification_header_expand;
      ImageView pushNotificationHeaderExpand = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationHeaderExpand == null) {
        break missingId;
      }

      id = R.id.push_notification_header_neg_fb;
      RelativeLayout pushNotificationHeaderNegFb = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationHeaderNegFb == null) {
        break missingId;
      }

      id = R.id.push_notification_layout_lefttop;
      LinearLayout pushNotificationLayoutLefttop = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationLayoutLefttop == null) {
        break missingId;
      }

      id = R.id.push_notification_layout_time;
      LinearLayout pushNotificationLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationLayoutTime == null) {
        break missingId;
      }

      id = R.id.push_notification_main_layout;
      LinearLayout pushNotificationMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationMainLayout == null) {
        break missingId;
      }

      id = R.id.push_notification_null;
      TextView pushNotificationNull = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationNull == null) {
        break missingId;
      }

      id = R.id.push_notification_small_icon;
      ImageView pushNotificationSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationSmallIcon == null) {
        break missingId;
      }

      // A RelativeLayout lookup; the same type rule applies as for every other view, so changing
      // the layout's class for this id requires changing the field type too.
      id = R.id.push_notification_style_1;
      RelativeLayout pushNotificationStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationStyle1 == null) {
        break missingId;
      }

      id = R.id.push_notification_style_1_banner_icon;
      ImageView pushNotificationStyle1BannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationStyle1BannerIcon == null) {
        break missingId;
      }

      id = R.id.push_notification_style_1_big_icon;
      ImageView pushNotificationStyle1BigIcon = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationStyle1BigIcon == null) {
        break missingId;
      }

      id = R.id.push_notification_style_1_content;
      TextView pushNotificationStyle1Content = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationStyle1Content == null) {
        break missingId;
      }

      id = R.id.push_notification_style_1_date;
      TextView pushNotificationStyle1Date = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationStyle1Date == null) {
        break missingId;
      }

      id = R.id.push_notification_style_1_main_layout;
      LinearLayout pushNotificationStyle1MainLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationStyle1MainLayout == null) {
        break missingId;
      }

      id = R.id.push_notification_style_1_title;
      TextView pushNotificationStyle1Title = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationStyle1Title == null) {
        break missingId;
      }

      id = R.id.push_notification_style_default;
      RelativeLayout pushNotificationStyleDefault = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationStyleDefault == null) {
        break missingId;
      }

      id = R.id.push_notification_sub_title;
      TextView pushNotificationSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationSubTitle == null) {
        break missingId;
      }

      // Last text view checked; after it only the root cast and one more lookup remain.
      id = R.id.push_notification_title;
      TextView pushNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationTitle == null) {
        break missingId;
      }

      // The cast comes before the final lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when the view checked next is missing; the constructor receives
      // this same object as rootView.
      RelativeLayout pushRootView = (RelativeLayout) rootView;

      // Final lookup; passing this check means every required id was found.
      id = R.id.v;
      FrameLayout v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so root and pushRootView hold one
      // object. Arguments follow the constructor's parameter order exactly; several share a type,
      // such as the four NoLike text views, so swapping two compiles but binds the wrong views.
      return new PushNotificationMiddleBinding((RelativeLayout) rootView, layoutVersion2,
          pushNotificationBannerIcon, pushNotificationBannerImg, pushNotificationBannerLayout,
          pushNotificationBigIcon, pushNotificationContent, pushNotificationContentOneLine,
          pushNotificationDate, pushNotificationDot, pushNotificationFbContent,
          pushNotificationFbContentNoLike1, pushNotificationFbContentNoLike2,
          pushNotificationFbContentNoLike3, pushNotificationFbContentNoLike4,
          pushNotificationForBottomMargin, pushNotificationHeaderExpand,
          pushNotificationHeaderNegFb, pushNotificationLayoutLefttop, pushNotificationLayoutTime,
          pushNotificationMainLayout, pushNotificationNull, pushNotificationSmallIcon,
          pushNotificationStyle1, pushNotificationStyle1BannerIcon, pushNotificationStyle1BigIcon,
          pushNotificationStyle1Content, pushNotificationStyle1Date,
          pushNotificationStyle1MainLayout, pushNotificationStyle1Title,
          pushNotificationStyleDefault, pushNotificationSubTitle, pushNotificationTitle,
          pushRootView, v);
    }
    // Reached only through a break, with id naming the absent view; getResourceName turns it into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand back a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
