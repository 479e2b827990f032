package com.vellalor.valentin.notificationmaker2.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evernote.android.job.JobManager;
import com.vellalor.valentin.notificationmaker2.AppTest;
import com.vellalor.valentin.notificationmaker2.R;
import com.vellalor.valentin.notificationmaker2.notifications.NotificationManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {

    @Test
    public void appStartShowsTheEmptyActiveList() {
        assertNotNull(app.getSystemService(android.app.NotificationManager.class).getNotificationChannel(NotificationManager.CHANNEL_ID_NORMAL));
        assertNotNull(app.getSystemService(android.app.NotificationManager.class).getNotificationChannel(NotificationManager.CHANNEL_ID_TIMED));
        assertNotNull(JobManager.instance());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();

        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_no_content).getVisibility());
        assertEquals(main.getString(R.string.no_content_active),
                ((TextView) main.findViewById(R.id.no_content_placeholder)).getText().toString());
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void storedNotificationsAreListed() {
        stored("Milk", "two litres");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();

        RecyclerView list = main.findViewById(R.id.recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.layout_no_content).getVisibility());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Milk", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }
}
