/*
 * Holds the four views of content_main as final fields set once by the constructor: a RecyclerView
 * list and a no-content group with its icon and placeholder text. No layout is included, so there
 * is no contained binding. Every static inflate and bind method goes to ViewDataBinding with the
 * content_main layout id, and those without a component use DataBindingUtil's default.
 */
package com.vellalor.valentin.notificationmaker2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellalor.valentin.notificationmaker2.R;

/**
 * Binding for R.layout.content_main: the notification list and the placeholder shown when it
 * is empty.
 */
@SuppressWarnings("deprecation")
public abstract class ContentMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutNoContent;

  @NonNull
  public final ImageView noContentIcon;

  @NonNull
  public final TextView noContentPlaceholder;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * View parameters follow field names alphabetically: layoutNoContent, noContentIcon,
   * noContentPlaceholder, recyclerview. Each has its own type, so a swap fails to compile.
   */
  protected ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutNoContent, ImageView noContentIcon, TextView noContentPlaceholder,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoContent = layoutNoContent;
    this.noContentIcon = noContentIcon;
    this.noContentPlaceholder = noContentPlaceholder;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, root, attachToRoot, component);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached; the caller adds the returned root.
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, null, false, component);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the content_main layout id for a view already inflated from it.
    return (ContentMainBinding)bind(component, view, R.layout.content_main);
  }
}
