/*
 * Runs once per process start to create the app's single NotificationManager, register
 * MyJobCreator with the job library, set up MySettings and start the mobile ads SDK.
 */
package com.vellalor.valentin.notificationmaker2;

import android.app.Application;

import com.evernote.android.job.JobManager;
import com.google.android.gms.ads.MobileAds;
import com.vellalor.valentin.notificationmaker2.helper.MySettings;
import com.vellalor.valentin.notificationmaker2.notifications.MyJobCreator;
import com.vellalor.valentin.notificationmaker2.notifications.NotificationManager;

public class MyApplication extends Application {
    public static String DONATE_AD_ID = "YOUR_AD_UNIT_ID";
	private NotificationManager notificationManager;

	@Override
	public void onCreate() {
	    super.onCreate();

        notificationManager = new NotificationManager(getApplicationContext());

        JobManager.create(this).addJobCreator(new MyJobCreator());
        MySettings.getInstance().setup(this);
        MobileAds.initialize(this);
    }

    /**
     * Returns the manager built in onCreate, so callers share one instance.
     */
    public NotificationManager getNotificationManager(){
	    return notificationManager;
    }

}
