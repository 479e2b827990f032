/*
 * Builds, shows, cancels and schedules system notifications for stored Notification models. On
 * Android O and later the constructor registers two channels: a low-importance one for plain
 * notifications and a high-importance one for notifications with a show-on date. startNotification
 * either shows a notification at once or schedules an exact job that ShowNotificationOnJob later
 * turns into a showNotification call. showNotification fills a NotificationCompat builder in a
 * fixed order: persistence actions or delete intent, then image style and click target, then big
 * text, then pre-O alert settings. Dismissals and Finish taps route back to
 * CloseNotificationBroadcastReceiver with the notification id.
 */
package com.vellalor.valentin.notificationmaker2.notifications;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.IntRange;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.vellalor.valentin.notificationmaker2.R;
import com.vellalor.valentin.notificationmaker2.data.model.Notification;
import com.vellalor.valentin.notificationmaker2.helper.GeneralHelper;
import com.vellalor.valentin.notificationmaker2.helper.MySettings;
import com.vellalor.valentin.notificationmaker2.ui.detail.ImageDetailActivity;
import com.vellalor.valentin.notificationmaker2.ui.main.MainActivity;

import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NotificationManager {

    public static final String CHANNEL_ID_NORMAL = "com.vellalor.valentin.notificationmaker2.default_notification_channel";
    public static final String CHANNEL_ID_TIMED = "com.vellalor.valentin.notificationmaker2.timed_notification_channel";
    /**
     * Posts and cancels notifications by Notification id. Posting with an id already shown
     * replaces that notification.
     */
    private NotificationManagerCompat notificationManagerCompat;
    private Context context;


    public NotificationManager(Context context) {
        this.context = context;
        this.notificationManagerCompat = NotificationManagerCompat.from(context);

        // Channels exist only from API 26. Re-creating an existing channel id keeps that channel's
        // importance, so constructing this class again only refreshes names and descriptions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupChannelNormal();
            setupChannelTimed();
        }
    }

    @RequiresApi(26)
    private void setupChannelNormal() {
        String channelName = context.getString(R.string.channel_title);
        String channelDescription = context.getString(R.string.channel_description_normal);
        // Low importance means plain notifications appear without sound or heads-up on O and
        // later.
        int importance = android.app.NotificationManager.IMPORTANCE_LOW;

        NotificationChannel channel = new NotificationChannel(CHANNEL_ID_NORMAL,
                channelName, importance);
        channel.setDescription(channelDescription);

        android.app.NotificationManager notificationManager = (android.app.NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.createNotificationChannel(channel);
    }

    @RequiresApi(26)
    private void setupChannelTimed() {
        String channelName = context.getString(R.string.channel_title_timed);
        String channelDescription = context.getString(R.string.channel_description_timed);
        // High importance lets timed notifications sound and pop up on O and later.
        int importance = android.app.NotificationManager.IMPORTANCE_HIGH;

        NotificationChannel channel = new NotificationChannel(CHANNEL_ID_TIMED,
                channelName, importance);
        channel.setDescription(channelDescription);

        android.app.NotificationManager notificationManager = (android.app.NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Deleted channels are recreated only when a new NotificationManager is constructed, because
     * the setup methods are called solely from the constructor.
     */
    public void resetBothChannels() {
        android.app.NotificationManager notificationManager = (android.app.NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.deleteNotificationChannel(CHANNEL_ID_NORMAL);
        notificationManager.deleteNotificationChannel(CHANNEL_ID_TIMED);
    }

    /**
     * Does the same cancel as closeNotification but does not log.
     */
    public void cancelNotification(@IntRange(from = 0) int notificationId) {
        notificationManagerCompat.cancel(notificationId);
    }

    public void startNotification(Notification notification) {
        // Immediate notifications are posted now, and all others go through the job scheduler.
        if (notification.isToBeShownImmediately()) {
            showNotification(notification);
        } else {
            scheduleNotification(notification);
        }
    }

    /**
     * Show a notification. It will call the correct methods depending on
     * the type and setting of the notification.
     */
    public void showNotification(Notification notification) {
        Log.v("NotificationManager", "Channel id of notification: " +
                getCorrectChannelId(notification));
        // The channel id is ignored below API 26, where the priority and setupSettings control
        // alerting instead.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                getCorrectChannelId(notification));

        builder.setContentTitle(notification.getTitle())
                .setSmallIcon(R.mipmap.notification_icon)
                .setContentText(notification.getSubTitle())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setColor(notification.getColor())
                .setColorized(true)
                .setShowWhen(true);

        // Persistent notifications get Finish and Edit actions and cannot be swiped away. Others
        // get a delete intent that fires on dismissal.
        if (notification.isPersistent()) {
            setupPersistentNotification(builder, notification);
        } else {
            setupNonPersistentNotification(builder, notification);
        }

        // An image wins over a web link, so a notification with both opens the image detail screen
        // when tapped.
        if (notification.hasImage()) {
            setupImageNotification(builder, notification);
            setupClickIntentImage(builder, notification);
        } else if (notification.containsWebLink()) {
            setupWebLinkClickIntent(builder, notification);
        } else {
            setupNormalClickIntent(builder, notification);
        }

        // The builder holds one style, so big text set here replaces the BigPictureStyle of an
        // image notification that also has big text.
        if (notification.isBigTextNotification()) {
            setupBigTextNotification(builder, notification);
        }

        // Alert settings are applied last and affect only timed notifications below API 26.
        setupSettings(builder, notification);

        notificationManagerCompat.notify(notification.getId(), builder.build());

        Log.v("NotificationManager", "Showing Notification with id: " + notification.getId());
        Log.v("NotificationManager", "Notification with id: " + notification.getId() +
                " contains link: " + notification.getWebLink());
    }

    private void setupSettings(NotificationCompat.Builder builder, Notification notification) {
        MySettings settings = MySettings.getInstance();

        Log.v("NotificationManager", "ToBeShownImmediately: " +
                notification.isToBeShownImmediately() + " notification: " + notification.toString());
        // Notifications without a show-on date use no vibration, sound or light from the settings.
        if (!notification.hasDateShowOn()) {
            return;
        }

        // From Android O on, sound, vibration and lights are handled by the channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return;
        }

        if (settings.shouldVibrate()) {
            builder.setVibrate(settings.getVibrationLength().getVibrationPattern());
        }
        if (settings.shouldPlayRingtone()) {
            builder.setSound(settings.getRingtone());
        }
        if (settings.shouldShowLEDLight()) {
            // The LED blinks white, 500 ms on and 500 ms off.
            builder.setLights(Color.WHITE, 500, 500);
        }

    }

    /**
     * Setup the normal pending intent which will open the MainActivity.
     */
    private void setupNormalClickIntent(NotificationCompat.Builder builder,
                                        Notification notification) {
        setupPendingIntent(builder, notification, new Intent(context, MainActivity.class));
    }

    /**
     * Setup the pending intent which will open the ImageDetailActivity.
     */
    private void setupClickIntentImage(NotificationCompat.Builder builder,
                                       Notification notification) {
        setupPendingIntent(builder, notification,
                ImageDetailActivity.createIntent(context, notification.getId(), true));
    }

    /**
     * Setup the pending intent which will open a web page using the
     * notification's link value.
     */
    private void setupWebLinkClickIntent(NotificationCompat.Builder builder,
                                         Notification notification) {
        setupPendingIntent(builder, notification,
                new Intent(Intent.ACTION_VIEW, Uri.parse(notification.getWebLink())));
    }

    /**
     * Attach the given intent to the given builder.
     */
    private void setupPendingIntent(NotificationCompat.Builder builder,
                                    Notification notification,
                                    Intent intent) {
        // CLEAR_TOP with SINGLE_TOP delivers the intent to an existing instance of the target
        // activity instead of creating another on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The notification id is the request code, so each notification keeps its own
        // PendingIntent. Flag 0 returns an already existing matching PendingIntent unchanged,
        // because extras are not part of the match.
        builder.setContentIntent(PendingIntent.getActivity(context, notification.getId(),
                intent, 0));
    }

    /**
     * Expand the builder's notification style to bigstyle. Use notification's
     * subtitle as big text.
     */
    private void setupBigTextNotification(NotificationCompat.Builder builder,
                                          Notification notification) {
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(notification.getSubTitle())
                .setSummaryText(notification.getSubTitle() + " ...");

        // The collapsed view shows the subtitle followed by "..." to hint that it expands.
        builder.setStyle(bigText)
                .setContentText(notification.getSubTitle() + "...");
    }

    /**
     * Setup non persistent notifications. This will attach an intent which will be
     * executed when the notification is closed.
     */
    private void setupNonPersistentNotification(NotificationCompat.Builder builder,
                                                Notification notification) {
        // Fires when the user dismisses the notification, so CloseNotificationBroadcastReceiver
        // can restart it or hand it to switchNotification.
        Intent deleteIntent = new Intent(context, CloseNotificationBroadcastReceiver.class);
        deleteIntent.putExtra(CloseNotificationBroadcastReceiver.EXTRA_ID, notification.getId());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notification.getId(),
                deleteIntent, 0);

        builder.setDeleteIntent(pendingIntent);
    }

    /**
     * Diese Methode fügt die Aktionen für eine persistente Notification ein.
     * Dies sind der Play Button, um die Notification zu beenden und der Edit Knopf um
     * die Notification zu bearbeiten.
     *
     * Attach an intent to the edit button. Attach an intent to the finished button.
     */
    private void setupPersistentNotification(NotificationCompat.Builder builder,
                                             Notification notification) {
        Intent finishedIntent = new Intent(context, CloseNotificationBroadcastReceiver.class);
        finishedIntent.putExtra(CloseNotificationBroadcastReceiver.EXTRA_ID, notification.getId());
        // A notification is either persistent or not, so this and the delete intent never coexist
        // for one id, although both use it as request code.
        PendingIntent finishedPendingIntent = PendingIntent.getBroadcast(context,
                notification.getId(), finishedIntent, 0);

        NotificationCompat.Action actionPlay = new NotificationCompat.Action
                .Builder(R.drawable.ic_check_white,"Finish", finishedPendingIntent).build();

        Intent editIntent = new Intent(context, EditNotificationBroadcastReceiver.class);
        editIntent.putExtra(EditNotificationBroadcastReceiver.EXTRA_ID, notification.getId());

        // The edit PendingIntent shares the id request code with the Finish one but targets a
        // different receiver, so the two stay distinct. UPDATE_CURRENT refreshes its extras.
        PendingIntent editIntentPending = PendingIntent.getBroadcast(this.context,
                notification.getId(), editIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Action actionEdit = new NotificationCompat.Action
                .Builder(R.drawable.ic_edit_white,"Edit", editIntentPending).build();

        // This method runs only for persistent notifications, so the notification is always set
        // ongoing here.
        builder.setOngoing(notification.isPersistent());
        // The settings can hide either button, and with both turned off the ongoing notification
        // shows no actions.
        if (MySettings.getInstance().shouldShowFinishedButton())
            builder.addAction(actionPlay);
        if (MySettings.getInstance().shouldShowEditButton())
            builder.addAction(actionEdit);
    }

    /**
     * Setup a big picture notification.
     *
     * Formats the bitmap. Sets BigPictureStyle as notification style.
     */
    private void setupImageNotification(NotificationCompat.Builder builder,
                                        Notification notification) {
        // If the image can't be loaded, the exception is only printed. The notification then posts
        // without a picture but still opens the image detail screen.
        try {
            Drawable d =
                    GeneralHelper.getDrawableFromContentString(context, notification.getImagePath());
            NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
            Bitmap bitmap = GeneralHelper.drawableToBitmap(d);

            style.bigPicture(bitmap);
            builder.setStyle(style);

        } catch (FileNotFoundException | SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Close the notification with the given id.
     */
    public void closeNotification(@IntRange(from = 0) int id) {
        this.notificationManagerCompat.cancel(id);

        Log.v("NotificationManager", "Cancel notification with id: " + id);
    }

    /**
     * Start the job for the given notification.
     */
    public void scheduleNotification(Notification notification) {
        // The guard keeps immediate notifications from being scheduled as jobs.
        if (notification.isToBeShownImmediately()) {
            Log.e("NotificationManager", "NotificationManager$scheduleNotification was called " +
                    "with notification that should be displayed immediately");
            return;
        }
        PersistableBundleCompat bundle = new PersistableBundleCompat();
        // Only the id travels in the job extras, and ShowNotificationOnJob reads the current
        // notification from storage when the job runs.
        bundle.putInt(ShowNotificationOnJob.EXTRA_ID, notification.getId());

        new JobRequest.Builder(ShowNotificationOnJob.TAG)
                .setExact(notification.getJobRunTime())
                .setExtras(bundle)
                .build()
                .schedule();
    }

    private String getCorrectChannelId(Notification notification) {
        // A show-on date selects the high-importance timed channel, and everything else uses the
        // normal one.
        if (notification.hasDateShowOn()) {
            return CHANNEL_ID_TIMED;
        } else {
            return CHANNEL_ID_NORMAL;
        }
    }

    /**
     * Generates an ID from the current day of month, time and milliseconds
     * (format ddHHmmssSS). Leading digits are dropped until the value fits into an int.
     */
    public static int generateID() {
        Date date = new Date();
        return parseInt(new SimpleDateFormat("ddHHmmssSS", Locale.GERMANY).format(date));
    }

    /**
     * The recursion ends because every string of nine digits or fewer fits into an int. The result
     * is never negative.
     */
    private static int parseInt(String string) {
        try {
            return Integer.parseInt(string);
        } catch (NumberFormatException nfe) {
            return parseInt(string.substring(1));
        }
    }
}
