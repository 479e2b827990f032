/*
 * Holds the views of the app_bar_main layout as final fields set once by the constructor, with the
 * nested content_main binding kept as a contained binding. Every static inflate and bind method
 * ends in ViewDataBinding's inflateInternal or bind with the app_bar_main layout id. The overloads
 * without a component fill in DataBindingUtil's default one.
 */
package com.vellalor.valentin.notificationmaker2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.vellalor.valentin.notificationmaker2.R;
import com.vellalor.valentin.notificationmaker2.helper.CenteredToolbar;

/**
 * Binding for R.layout.app_bar_main: the toolbar, the three create buttons and the included
 * content_main binding.
 */
@SuppressWarnings("deprecation")
public abstract class AppBarMainBinding extends ViewDataBinding {
  @NonNull
  public final ContentMainBinding content;

  @NonNull
  public final FloatingActionButton fabCamera;

  @NonNull
  public final FloatingActionButton fabImage;

  @NonNull
  public final FloatingActionButton fabText;

  @NonNull
  public final CenteredToolbar toolbar;

  /**
   * Arguments after _localFieldCount go by field name in alphabetical order, so a subclass must
   * pass them in that order; the three FloatingActionButton parameters share a type, so a swap
   * among them still compiles.
   */
  protected AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentMainBinding content, FloatingActionButton fabCamera, FloatingActionButton fabImage,
      FloatingActionButton fabText, CenteredToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    // Registers content as a child of this binding, which the subclass then invalidates, rebinds
    // and gives a lifecycle owner along with itself.
    setContainedBinding(this.content);
    this.fabCamera = fabCamera;
    this.fabImage = fabImage;
    this.fabText = fabText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the caller adds the returned root itself.
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, null, false, component);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppBarMainBinding)bind(component, view, R.layout.app_bar_main);
  }
}
