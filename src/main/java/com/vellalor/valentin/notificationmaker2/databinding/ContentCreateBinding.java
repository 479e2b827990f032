/*
 * Holds the fifteen views of the content_create layout as final fields set once by the
 * constructor. They are title and subtitle fields, six color image views, the checkbox_persistent
 * checkbox, the time-date and repeat rows with their texts, and the image card with its image. No
 * layout is included, so nothing is kept as a contained binding. Every static inflate and bind
 * method goes to ViewDataBinding with the content_create layout id, and the overloads without a
 * component use DataBindingUtil's default one.
 */
package com.vellalor.valentin.notificationmaker2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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
 * Binding for R.layout.content_create: the inputs of the create screen.
 */
@SuppressWarnings("deprecation")
public abstract class ContentCreateBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardImage;

  @NonNull
  public final CheckBox checkboxPersistent;

  @NonNull
  public final ImageView colorFive;

  @NonNull
  public final ImageView colorFour;

  @NonNull
  public final ImageView colorOne;

  @NonNull
  public final ImageView colorSix;

  @NonNull
  public final ImageView colorThree;

  @NonNull
  public final ImageView colorTwo;

  @NonNull
  public final EditText editSubtitle;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layoutRepeat;

  @NonNull
  public final LinearLayout layoutTimeDate;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textRepeat;

  /**
   * Parameters follow field names alphabetically, which orders the color views five, four, one,
   * six, three, two. Seven ImageView parameters share one type, so a swapped argument still
   * compiles and shows up only as the wrong view.
   */
  protected ContentCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardImage, CheckBox checkboxPersistent, ImageView colorFive, ImageView colorFour,
      ImageView colorOne, ImageView colorSix, ImageView colorThree, ImageView colorTwo,
      EditText editSubtitle, EditText editTitle, ImageView image, LinearLayout layoutRepeat,
      LinearLayout layoutTimeDate, TextView textDateTime, TextView textRepeat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.checkboxPersistent = checkboxPersistent;
    this.colorFive = colorFive;
    this.colorFour = colorFour;
    this.colorOne = colorOne;
    this.colorSix = colorSix;
    this.colorThree = colorThree;
    this.colorTwo = colorTwo;
    this.editSubtitle = editSubtitle;
    this.editTitle = editTitle;
    this.image = image;
    this.layoutRepeat = layoutRepeat;
    this.layoutTimeDate = layoutTimeDate;
    this.textDateTime = textDateTime;
    this.textRepeat = textRepeat;
  }

  @NonNull
  public static ContentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ContentCreateBinding>inflateInternal(inflater, R.layout.content_create, root, attachToRoot, component);
  }

  @NonNull
  public static ContentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached; the caller adds the returned root itself.
    return ViewDataBinding.<ContentCreateBinding>inflateInternal(inflater, R.layout.content_create, null, false, component);
  }

  @NonNull
  public static ContentCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the content_create layout id for a view already inflated from it.
    return (ContentCreateBinding)bind(component, view, R.layout.content_create);
  }
}
