/*
 * Backs the edit-notification dialog layout with four final view fields, set once by the
 * constructor, and no contained binding. Every static inflate and bind method ends in
 * ViewDataBinding with the dialog_edit_notification layout id. Overloads without a component pass
 * DataBindingUtil's default.
 */
package com.vellalor.valentin.notificationmaker2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellalor.valentin.notificationmaker2.R;

/**
 * Binding for R.layout.dialog_edit_notification exposing the title and subtitle fields and the
 * two buttons.
 */
@SuppressWarnings("deprecation")
public abstract class DialogEditNotificationBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final EditText editSubtitle;

  @NonNull
  public final EditText editTitle;

  /**
   * Parameters follow field names alphabetically, so the two Buttons come first and the two
   * EditTexts after. Within each pair the shared type lets a swapped argument compile, for example
   * save passed as cancel.
   */
  protected DialogEditNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCancel, Button buttonSave, EditText editSubtitle, EditText editTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.editSubtitle = editSubtitle;
    this.editTitle = editTitle;
  }

  @NonNull
  public static DialogEditNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<DialogEditNotificationBinding>inflateInternal(inflater, R.layout.dialog_edit_notification, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the null-parent, unattached inflation below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached; the caller adds the returned root.
    return ViewDataBinding.<DialogEditNotificationBinding>inflateInternal(inflater, R.layout.dialog_edit_notification, null, false, component);
  }

  @NonNull
  public static DialogEditNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the dialog_edit_notification layout id for a view already inflated
    // from it.
    return (DialogEditNotificationBinding)bind(component, view, R.layout.dialog_edit_notification);
  }
}
