/*
 * Defines the typed binding for the activity_create layout. It has public fields for the included
 * button and content bindings, the scroll view and the toolbar, plus static factories that inflate
 * the layout or bind an existing view. Each factory without a component argument forwards to its
 * deprecated twin with DataBindingUtil's default component, and those pass
 * R.layout.activity_create to ViewDataBinding.
 */
package com.vellalor.valentin.notificationmaker2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellalor.valentin.notificationmaker2.R;
import com.vellalor.valentin.notificationmaker2.helper.CenteredToolbar;

@SuppressWarnings("deprecation")
public abstract class ActivityCreateBinding extends ViewDataBinding {
  @NonNull
  public final PartialButtonCreateBinding buttonCreate;

  @NonNull
  public final ContentCreateBinding content;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final CenteredToolbar toolbar;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. Both included bindings
   * are registered with setContainedBinding, which links them to this binding as their container.
   */
  protected ActivityCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PartialButtonCreateBinding buttonCreate, ContentCreateBinding content, ScrollView scrollview,
      CenteredToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCreate = buttonCreate;
    setContainedBinding(this.buttonCreate);
    this.content = content;
    setContainedBinding(this.content);
    this.scrollview = scrollview;
    this.toolbar = toolbar;
  }

  /**
   * Inflates activity_create under root with the default component; when attachToRoot is true and
   * root is not null, the layout is added to root.
   */
  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateBinding>inflateInternal(inflater, R.layout.activity_create, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, through the overload that passes null and
   * false.
   */
  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateBinding>inflateInternal(inflater, R.layout.activity_create, null, false, component);
  }

  @NonNull
  public static ActivityCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for the given view with R.layout.activity_create.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateBinding)bind(component, view, R.layout.activity_create);
  }
}
