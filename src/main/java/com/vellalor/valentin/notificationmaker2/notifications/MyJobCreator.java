/*
 * Maps job tags to Job instances for the job library. Only ShowNotificationOnJob.TAG produces a
 * job, and every other tag returns null.
 */
package com.vellalor.valentin.notificationmaker2.notifications;

import androidx.annotation.NonNull;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class MyJobCreator implements JobCreator {

    @Override
    public Job create(@NonNull String tag) {
        switch (tag) {
            case ShowNotificationOnJob.TAG:
                return new ShowNotificationOnJob();
            default:
                return null;
        }
    }
}
