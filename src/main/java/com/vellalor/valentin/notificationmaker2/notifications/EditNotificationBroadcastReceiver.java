/*
 * Handles taps on the Edit action of persistent notifications. It closes the notification shade
 * and opens an editor for the notification id in the extra. The MySettings quick-edit flag chooses
 * between the small dialog activity and the full create/edit activity.
 */
package com.vellalor.valentin.notificationmaker2.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.vellalor.valentin.notificationmaker2.helper.MySettings;
import com.vellalor.valentin.notificationmaker2.ui.create.CreateNotificationActivity;
import com.vellalor.valentin.notificationmaker2.ui.edit.EditNotificationDialogActivity;

public class EditNotificationBroadcastReceiver extends BroadcastReceiver {
    public static final String EXTRA_ID = "extra_id";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra falls back to id 0 and is passed on unchanged to whichever activity
        // opens.
        int id = intent.getIntExtra(EXTRA_ID, 0);
        // Closing system dialogs collapses the notification shade, so the activity started next is
        // not hidden behind it.
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        Log.v("EditNotification", "Should show quick edit: " +
                MySettings.getInstance().shouldShowQuickEditDialog());

        // The quick dialog and the full editor each get the id under their own key.
        if (MySettings.getInstance().shouldShowQuickEditDialog()) {
            Intent activity = new Intent(context, EditNotificationDialogActivity.class);
            activity.putExtra(EditNotificationDialogActivity.EXTRA_NOTIFICATION_ID, id);
            // NEW_TASK is required when starting from a receiver context. SINGLE_TOP and
            // REORDER_TO_FRONT reuse an already running dialog instance instead of stacking a
            // second one.
            activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(activity);
        } else {
            Intent activity = new Intent(context, CreateNotificationActivity.class);
            activity.putExtra(CreateNotificationActivity.DATA_EDIT_NOTIFICATION_ID, id);
            // Started from a receiver context, so a new task is required
            activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(activity);
        }
    }

}
