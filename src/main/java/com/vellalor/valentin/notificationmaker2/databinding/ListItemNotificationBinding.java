/*
 * Holds the views of one notification list row as public final fields, set once by the constructor
 * that a concrete subclass calls, and offers static ways to get an instance. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.list_item_notification. The bind
 * overloads wrap a row view already inflated from that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.vellalor.valentin.notificationmaker2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellalor.valentin.notificationmaker2.R;

/**
 * Binding for R.layout.list_item_notification, one row of the notification list.
 */
@SuppressWarnings("deprecation")
public abstract class ListItemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final View bottomBorder;

  @NonNull
  public final ImageButton button;

  /**
   * The row's root view, since the subclass fills it from slot 0 of the mapped views.
   */
  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final View layoutMargin;

  @NonNull
  public final LinearLayout layoutRepeat;

  @NonNull
  public final TextView repeat;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Four TextViews, two LinearLayouts and two plain Views share types, so a subclass that passes
   * them in the wrong position compiles and fills the wrong fields.
   */
  protected ListItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomBorder, ImageButton button, CardView cardview, TextView date, ImageView image,
      LinearLayout layoutDate, View layoutMargin, LinearLayout layoutRepeat, TextView repeat,
      TextView subTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBorder = bottomBorder;
    this.button = button;
    this.cardview = cardview;
    this.date = date;
    this.image = image;
    this.layoutDate = layoutDate;
    this.layoutMargin = layoutMargin;
    this.layoutRepeat = layoutRepeat;
    this.repeat = repeat;
    this.subTitle = subTitle;
    this.title = title;
  }

  /**
   * Passing a parent with attachToRoot false sizes the row using that parent's layout parameters
   * without adding it. Adding it is then left to the caller.
   */
  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemNotificationBinding>inflateInternal(inflater, R.layout.list_item_notification, root, attachToRoot, component);
  }

  /**
   * No parent is used, so layout parameters set on the row's root are not applied.
   */
  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemNotificationBinding>inflateInternal(inflater, R.layout.list_item_notification, null, false, component);
  }

  /**
   * Expects the root view of a list_item_notification row, since the result is cast to this type.
   */
  @NonNull
  public static ListItemNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemNotificationBinding)bind(component, view, R.layout.list_item_notification);
  }
}
