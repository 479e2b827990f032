/*
 * Exposes the views of the repeat dialog as public final fields and offers static ways to obtain
 * an instance. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_repeat. The bind overloads wrap a view that is already inflated from that
 * layout. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The fields are
 * filled once, by the constructor that a concrete subclass calls with the views it found.
 */
package com.vellalor.valentin.notificationmaker2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.vellalor.valentin.notificationmaker2.R;

/**
 * Binding for R.layout.dialog_repeat: the repeat cycle, the three end options and the dialog
 * buttons.
 */
@SuppressWarnings("deprecation")
public abstract class DialogRepeatBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonDateUntil;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final EditText editCountValue;

  @NonNull
  public final TextView endsCountPostfix;

  @NonNull
  public final LinearLayout layoutRadioCount;

  @NonNull
  public final LinearLayout layoutRadioNever;

  @NonNull
  public final LinearLayout layoutRadioUntil;

  @NonNull
  public final RadioButton radioCount;

  @NonNull
  public final RadioButton radioNever;

  @NonNull
  public final RadioButton radioUntil;

  @NonNull
  public final MaterialSpinner spinnerRepeatCycle;

  /**
   * Typed as an EditText, not a spinner, despite its name.
   */
  @NonNull
  public final EditText spinnerRepeatCycleValue;

  /**
   * Parameters come in alphabetical field order, not layout order, so a subclass must pass each
   * view in the matching position. Two EditTexts and three Buttons share types, so a swap among
   * them compiles and fills the wrong field.
   */
  protected DialogRepeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCancel, Button buttonDateUntil, Button buttonOk, EditText editCountValue,
      TextView endsCountPostfix, LinearLayout layoutRadioCount, LinearLayout layoutRadioNever,
      LinearLayout layoutRadioUntil, RadioButton radioCount, RadioButton radioNever,
      RadioButton radioUntil, MaterialSpinner spinnerRepeatCycle, EditText spinnerRepeatCycleValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonDateUntil = buttonDateUntil;
    this.buttonOk = buttonOk;
    this.editCountValue = editCountValue;
    this.endsCountPostfix = endsCountPostfix;
    this.layoutRadioCount = layoutRadioCount;
    this.layoutRadioNever = layoutRadioNever;
    this.layoutRadioUntil = layoutRadioUntil;
    this.radioCount = radioCount;
    this.radioNever = radioNever;
    this.radioUntil = radioUntil;
    this.spinnerRepeatCycle = spinnerRepeatCycle;
    this.spinnerRepeatCycleValue = spinnerRepeatCycleValue;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With root null, no parent's layout
   * parameters are applied to it.
   */
  @NonNull
  public static DialogRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRepeatBinding>inflateInternal(inflater, R.layout.dialog_repeat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, the same as passing null and false to the
   * three-argument form.
   */
  @NonNull
  public static DialogRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRepeatBinding>inflateInternal(inflater, R.layout.dialog_repeat, null, false, component);
  }

  /**
   * The view must come from the dialog_repeat layout, since the result is cast to this type.
   */
  @NonNull
  public static DialogRepeatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRepeatBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRepeatBinding)bind(component, view, R.layout.dialog_repeat);
  }
}
