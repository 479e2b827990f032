/*
 * Quick Settings tile whose tap opens the notification creation screen and collapses the panel.
 */
package com.vellalor.valentin.notificationmaker2.ui.tiles;

import android.content.Intent;
import android.service.quicksettings.TileService;

import com.vellalor.valentin.notificationmaker2.ui.create.CreateNotificationActivity;

public class AddNotificationTile extends TileService {

    @Override
    public void onClick() {
        super.onClick();

        Intent intent = new Intent(this, CreateNotificationActivity.class);
        // A service has no activity task, so the new screen needs its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityAndCollapse(intent);
    }
}
