package com.vellalor.valentin.notificationmaker2;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.evernote.android.job.JobManager;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.vellalor.valentin.notificationmaker2.data.model.Notification;
import com.vellalor.valentin.notificationmaker2.data.storage.CachedJsonStorage;
import com.vellalor.valentin.notificationmaker2.data.storage.JsonData;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Base of the tests: Robolectric has already created MyApplication from the manifest when a test
 * starts. The app's singletons outlive that application, so they are reset after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * JUnit makes a new instance for each test, so this always holds the application of the
     * current test.
     */
    protected final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @After
    public void resetSingletons() throws Exception {
        CachedJsonStorage.getInstance().invalidate();
        // JobManager keeps a static instance. Clearing it lets the next test create one against
        // its own application.
        Field jobManager = JobManager.class.getDeclaredField("instance");
        jobManager.setAccessible(true);
        jobManager.set(null, null);
        // ViewModelProviders' factory keeps the application it was first made with.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        // FileProvider keeps the last test's folders.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        RewardedAd.setTestAdAvailable(false);
    }

    /** Lets GeneralViewModel's loading threads finish and runs what they posted to the main looper. */
    protected static void settle() {
        // Six rounds of running posted work and then sleeping 15 ms, so background loads get about
        // 90 ms to finish. A thread slower than that is not waited for.
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last pass runs whatever the final sleep let the threads post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected JsonData data() {
        return CachedJsonStorage.getInstance().get(app);
    }

    /**
     * Per instance, so ids restart at 100 in every test.
     */
    private int nextId = 100;

    /** Stores an active notification, as the app keeps it, without posting it. */
    protected Notification stored(String title, String subTitle) {
        // No show date, so the notification counts as due now. It is not persistent and has no
        // repeater.
        Notification notification = new Notification(title, subTitle, null, null,
                app.getResources().getColor(R.color.colorsTwo), nextId++, false, null);
        data().addNotification(notification);
        // Saved to file so that a later invalidate() reloads it instead of dropping it.
        CachedJsonStorage.getInstance().save(app);
        settle();
        return notification;
    }

    protected ShadowNotificationManager posted() {
        return shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
