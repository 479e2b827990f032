/*
 * Gives typed access to the date-and-time dialog's two pickers and two buttons, filled once by the
 * constructor that a concrete subclass calls. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.dialog_time_date. The bind overloads wrap a view
 * already inflated from that layout. The forms without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.vellalor.valentin.notificationmaker2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellalor.valentin.notificationmaker2.R;

/**
 * Binding for R.layout.dialog_time_date exposing the two pickers and the two buttons.
 */
@SuppressWarnings("deprecation")
public abstract class DialogTimeDateBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TimePicker timePicker;

  /**
   * The two Button parameters share a type, so passing cancel and OK in swapped order still
   * compiles but puts each view in the other's field.
   */
  protected DialogTimeDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCancel, Button buttonOk, DatePicker datePicker, TimePicker timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.datePicker = datePicker;
    this.timePicker = timePicker;
  }

  /**
   * With root null, no parent's layout parameters are applied. With attachToRoot true, the dialog
   * view is added to root.
   */
  @NonNull
  public static DialogTimeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTimeDateBinding>inflateInternal(inflater, R.layout.dialog_time_date, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and attachToRoot false, so the root gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static DialogTimeDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTimeDateBinding>inflateInternal(inflater, R.layout.dialog_time_date, null, false, component);
  }

  /**
   * Only for a view inflated from dialog_time_date, since the result is cast to this type.
   */
  @NonNull
  public static DialogTimeDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimeDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTimeDateBinding)bind(component, view, R.layout.dialog_time_date);
  }
}
