/*
 * Re-posts stored notifications when it receives a broadcast. Each active notification that is
 * meant to show immediately, or whose show-on date has already passed, is shown again through the
 * application's NotificationManager. Active notifications with a future date are left untouched
 * here.
 */
package com.vellalor.valentin.notificationmaker2.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.annimon.stream.Stream;
import com.vellalor.valentin.notificationmaker2.MyApplication;
import com.vellalor.valentin.notificationmaker2.data.storage.CachedJsonStorage;
import com.vellalor.valentin.notificationmaker2.data.storage.JsonData;

import java.util.Date;

public class RestartNotificationsBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MyApplication app = (MyApplication) context.getApplicationContext();
        JsonData storage = CachedJsonStorage.getInstance().get(context);
        Log.v("RestartNotification", "RestartNotificationBroadcastReceiver was started");

        // A notification passes the filter if it is immediate or has a non-null show-on date
        // earlier than now. Future-dated ones are skipped.
        Stream.of(storage.getActiveNotifications())
                .filter(notification -> notification.isToBeShownImmediately() ||
                        (notification.getDateShownOn() != null &&
                                notification.getDateShownOn().before(new Date())))
                .forEach(notification -> {
                    // showNotification posts directly rather than going through startNotification,
                    // so overdue timed notifications appear at once instead of being scheduled.
                    app.getNotificationManager().showNotification(notification);
                    Log.v("RestartNotification", "Restarted Notification: " +
                            notification.toString());
                });
    }
}
