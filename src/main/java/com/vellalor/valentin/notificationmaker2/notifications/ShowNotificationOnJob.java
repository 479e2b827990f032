/*
 * Job run by the job library at a notification's scheduled time. It reads the notification id from
 * the job extras, loads that active notification from cached storage and shows it. If no active
 * notification matches the id, it only logs.
 */
package com.vellalor.valentin.notificationmaker2.notifications;

import android.util.Log;

import androidx.annotation.NonNull;

import com.evernote.android.job.Job;
import com.vellalor.valentin.notificationmaker2.MyApplication;
import com.vellalor.valentin.notificationmaker2.data.model.Notification;
import com.vellalor.valentin.notificationmaker2.data.storage.CachedJsonStorage;
import com.vellalor.valentin.notificationmaker2.data.storage.JsonData;

public class ShowNotificationOnJob extends Job {

    /**
     * Must equal the tag that MyJobCreator switches on and that scheduleNotification uses for the
     * JobRequest.
     */
    public static final String TAG = "show_notification_on_job";
    public static final String EXTRA_ID = "notification_id";

    @Override
    @NonNull
    protected Result onRunJob(@NonNull Params params) {
        MyApplication app = (MyApplication) getContext().getApplicationContext();
        JsonData storage = CachedJsonStorage.getInstance().get(getContext());
        // A missing extra falls back to id 0.
        int notification_id = params.getExtras().getInt(EXTRA_ID, 0);

        Notification notification = storage.getActiveNotification(notification_id);

        if (notification == null) {
            Log.v("ShowNotificationJob", "Job was executed for non existing notification: " +
                    "[id] = " + notification_id);
            // SUCCESS even for a missing notification ends the job without a retry.
            return Result.SUCCESS;
        }
        app.getNotificationManager().showNotification(notification);

        return Result.SUCCESS;
    }
}
