/*
 * Defines the typed binding for the activity_image_detail layout, exposing its image view and
 * toolbar, with static factories that inflate the layout or bind an existing view. Overloads
 * without a component forward to their deprecated versions with DataBindingUtil's default
 * component. The inflate variants go through ViewDataBinding.inflateInternal with
 * R.layout.activity_image_detail, and bind casts the result of ViewDataBinding.bind.
 */
package com.vellalor.valentin.notificationmaker2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellalor.valentin.notificationmaker2.R;
import com.vellalor.valentin.notificationmaker2.helper.CenteredToolbar;

@SuppressWarnings("deprecation")
public abstract class ActivityImageDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final CenteredToolbar toolbar;

  /**
   * No included binding is registered here, so only the two views are stored.
   */
  protected ActivityImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, CenteredToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageDetailBinding>inflateInternal(inflater, R.layout.activity_image_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without attaching, passing null as the parent and false for attachToRoot.
   */
  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImageDetailBinding>inflateInternal(inflater, R.layout.activity_image_detail, null, false, component);
  }

  @NonNull
  public static ActivityImageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on ViewDataBinding.bind producing an activity_image_detail binding for the
   * given root view.
   */
  @NonNull
  @Deprecated
  public static ActivityImageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityImageDetailBinding)bind(component, view, R.layout.activity_image_detail);
  }
}
