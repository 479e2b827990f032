/*
 * Handles the broadcast that NotificationManager attaches both as the delete intent of
 * non-persistent notifications and as the Finish action of persistent ones. It looks up the active
 * notification by the id extra and cancels the shown notification. A repeating notification is
 * then started again, and any other is passed to switchNotification. Finally the cached storage is
 * saved.
 */
package com.vellalor.valentin.notificationmaker2.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vellalor.valentin.notificationmaker2.MyApplication;
import com.vellalor.valentin.notificationmaker2.data.model.Notification;
import com.vellalor.valentin.notificationmaker2.data.storage.CachedJsonStorage;
import com.vellalor.valentin.notificationmaker2.data.storage.JsonData;

public class CloseNotificationBroadcastReceiver extends BroadcastReceiver {

    public final static String EXTRA_ID = "extra_id";

    @Override
    public void onReceive(Context context, Intent intent) {
        MyApplication app = (MyApplication) context.getApplicationContext();
        JsonData data = CachedJsonStorage.getInstance().get(context);
        // A missing extra falls back to id 0.
        int notification_id = intent.getIntExtra(EXTRA_ID, 0);

        Notification notification = data.getActiveNotification(notification_id);

        app.getNotificationManager().closeNotification(notification.getId());
        if (notification.repeat()) {
            app.getNotificationManager().startNotification(notification);
        } else {
            data.switchNotification(notification);
        }

        // Saving last persists whatever switchNotification changed in the cached data.
        CachedJsonStorage.getInstance().save(context);
    }
}
