/*
 * Abstract binding for the partial_button_create layout that holds its Button and enclosing
 * CardView as final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and the bind overloads wrap a view that is already inflated. The overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.vellalor.valentin.notificationmaker2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellalor.valentin.notificationmaker2.R;

public abstract class PartialButtonCreateBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final CardView cardviewCreate;

  /**
   * The subclass finds both views in the inflated hierarchy and passes them in here, so the two
   * fields are set exactly once.
   */
  protected PartialButtonCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCreate, CardView cardviewCreate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCreate = buttonCreate;
    this.cardviewCreate = cardviewCreate;
  }

  @NonNull
  public static PartialButtonCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component so callers need not pass one; otherwise it
    // behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) instead.
   */
  @Deprecated
  @NonNull
  public static PartialButtonCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated card is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<PartialButtonCreateBinding>inflateInternal(inflater, R.layout.partial_button_create, root, attachToRoot, component);
  }

  @NonNull
  public static PartialButtonCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) instead.
   */
  @Deprecated
  @NonNull
  public static PartialButtonCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the hierarchy is inflated detached and without parent layout
    // parameters, so the caller must add it to a container.
    return ViewDataBinding.<PartialButtonCreateBinding>inflateInternal(inflater, R.layout.partial_button_create, null, false, component);
  }

  public static PartialButtonCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use DataBindingUtil.bind(view, DataBindingComponent) instead.
   */
  @Deprecated
  public static PartialButtonCreateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view by this layout id; the cast holds only when view
    // was inflated from partial_button_create.
    return (PartialButtonCreateBinding)bind(component, view, R.layout.partial_button_create);
  }
}
