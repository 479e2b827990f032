/*
 * Maps this app's layout resource ids and root-view tags to their generated binding classes. A
 * layout id is first turned into a small private number through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag is then checked against the expected string before the matching binding is
 * built. Two lazily built tables answer the reverse queries: tag to layout id, and
 * binding-variable id to name. The dependency list hands the data binding runtime two further
 * mappers.
 */
package com.vellalor.valentin.notificationmaker2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellalor.valentin.notificationmaker2.databinding.ActivityCreateBindingImpl;
import com.vellalor.valentin.notificationmaker2.databinding.ActivityImageDetailBindingImpl;
import com.vellalor.valentin.notificationmaker2.databinding.ActivityMainBindingImpl;
import com.vellalor.valentin.notificationmaker2.databinding.AppBarMainBindingImpl;
import com.vellalor.valentin.notificationmaker2.databinding.ContentCreateBindingImpl;
import com.vellalor.valentin.notificationmaker2.databinding.ContentMainBindingImpl;
import com.vellalor.valentin.notificationmaker2.databinding.DialogEditNotificationBindingImpl;
import com.vellalor.valentin.notificationmaker2.databinding.DialogRepeatBindingImpl;
import com.vellalor.valentin.notificationmaker2.databinding.DialogTimeDateBindingImpl;
import com.vellalor.valentin.notificationmaker2.databinding.ListItemNotificationBindingImpl;
import com.vellalor.valentin.notificationmaker2.databinding.PartialButtonCreateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private numbers for the eleven layouts start at 1 because a SparseIntArray lookup returns
   * 0 for a missing key, so 0 must mean an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYCREATE = 1;

  private static final int LAYOUT_ACTIVITYIMAGEDETAIL = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_APPBARMAIN = 4;

  private static final int LAYOUT_CONTENTCREATE = 5;

  private static final int LAYOUT_CONTENTMAIN = 6;

  private static final int LAYOUT_DIALOGEDITNOTIFICATION = 7;

  private static final int LAYOUT_DIALOGREPEAT = 8;

  private static final int LAYOUT_DIALOGTIMEDATE = 9;

  private static final int LAYOUT_LISTITEMNOTIFICATION = 10;

  private static final int LAYOUT_PARTIALBUTTONCREATE = 11;

  /**
   * Sized for exactly the eleven entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each entry pairs a generated R.layout id with its private number, and the switch cases in
    // getDataBinder must use the same numbers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create, LAYOUT_ACTIVITYCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_detail, LAYOUT_ACTIVITYIMAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_create, LAYOUT_CONTENTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_notification, LAYOUT_DIALOGEDITNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_repeat, LAYOUT_DIALOGREPEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_date, LAYOUT_DIALOGTIMEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_notification, LAYOUT_LISTITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_button_create, LAYOUT_PARTIALBUTTONCREATE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table yields 0 here, which the next check turns into a null result.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry a tag: a null tag throws at once, before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.activity_main maps to 3, so the view's tag must equal
      // "layout/activity_main_0" to get an ActivityMainBindingImpl. Any other tag throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREATE: {
          if ("layout/activity_create_0".equals(tag)) {
            return new ActivityCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEDETAIL: {
          if ("layout/activity_image_detail_0".equals(tag)) {
            return new ActivityImageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCREATE: {
          if ("layout/content_create_0".equals(tag)) {
            return new ContentCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_create is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if ("layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITNOTIFICATION: {
          if ("layout/dialog_edit_notification_0".equals(tag)) {
            return new DialogEditNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPEAT: {
          if ("layout/dialog_repeat_0".equals(tag)) {
            return new DialogRepeatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_repeat is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIMEDATE: {
          if ("layout/dialog_time_date_0".equals(tag)) {
            return new DialogTimeDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_time_date is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNOTIFICATION: {
          if ("layout/list_item_notification_0".equals(tag)) {
            return new ListItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALBUTTONCREATE: {
          if ("layout/partial_button_create_0".equals(tag)) {
            return new PartialButtonCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_button_create is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside this mapper's table, since every known case either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed here, so even a known layout id falls through to a null result; only a
      // non-null tag on the first view is required.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one not in the table, gives 0, the same value the forward lookup uses for an
    // unknown layout.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup runs its static block, so the tag table is built only
    // when a tag is first resolved.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, giving "_all"; SparseArray returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call holding two other mappers, so layouts and ids that those
    // modules own can be resolved through them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.miteno.myaboutlibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is filled on first access, not when the outer mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of the forward path: each tag maps back to the R.layout id whose case in getDataBinder
   * checks that same tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_create_0", com.vellalor.valentin.notificationmaker2.R.layout.activity_create);
      sKeys.put("layout/activity_image_detail_0", com.vellalor.valentin.notificationmaker2.R.layout.activity_image_detail);
      sKeys.put("layout/activity_main_0", com.vellalor.valentin.notificationmaker2.R.layout.activity_main);
      sKeys.put("layout/app_bar_main_0", com.vellalor.valentin.notificationmaker2.R.layout.app_bar_main);
      sKeys.put("layout/content_create_0", com.vellalor.valentin.notificationmaker2.R.layout.content_create);
      sKeys.put("layout/content_main_0", com.vellalor.valentin.notificationmaker2.R.layout.content_main);
      sKeys.put("layout/dialog_edit_notification_0", com.vellalor.valentin.notificationmaker2.R.layout.dialog_edit_notification);
      sKeys.put("layout/dialog_repeat_0", com.vellalor.valentin.notificationmaker2.R.layout.dialog_repeat);
      sKeys.put("layout/dialog_time_date_0", com.vellalor.valentin.notificationmaker2.R.layout.dialog_time_date);
      sKeys.put("layout/list_item_notification_0", com.vellalor.valentin.notificationmaker2.R.layout.list_item_notification);
      sKeys.put("layout/partial_button_create_0", com.vellalor.valentin.notificationmaker2.R.layout.partial_button_create);
    }
  }
}
