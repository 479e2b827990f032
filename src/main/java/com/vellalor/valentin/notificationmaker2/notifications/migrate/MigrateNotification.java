package com.vellalor.valentin.notificationmaker2.notifications.migrate;

import android.content.Context;
import android.graphics.Color;

import com.vellalor.valentin.notificationmaker2.R;
import com.vellalor.valentin.notificationmaker2.data.model.Notification;

/**
 * Plain holder for one notification as the old app version stored it; MigrationStorage fills the
 * public fields from JSON by name.
 */
public class MigrateNotification {
    public int id;
    public String title;
    public String subTitle;
    public int color;
    public boolean active;

    public MigrateNotification(int id, String title, String subTitle, int color, boolean active){
        this.id = id;
        this.title = title;
        this.subTitle = subTitle;
        this.color = color;
        this.active = active;
    }

    /**
     * Tries to convert a notification from the old app version to the new version. Therefore it tries to map each color to one color represented by a color value.
     * @param context The context of the application.
     * @return A model {@link Notification} representing the converted notification.
     */
    public Notification convertToNewNotification(Context context){
        // The id from the old version is reused and the flag after it is passed as true whatever
        // the "active" field holds.
        return new Notification(title, subTitle, null, null, convertColor(color, context), id, true, null);
    }

    /**
     * Old colors compare by exact int value, so alpha counts too; any color not listed, including
     * both the red and salmon values, ends up as colorsOne.
     */
    private int convertColor(int color, Context context) {
        if(color == Color.parseColor("#FA8072")){
            return context.getResources().getColor(R.color.colorsOne);
        }else if(color == Color.parseColor("#FF9900")){
            return context.getResources().getColor(R.color.colorsFive);
        }else if(color == Color.parseColor("#6599FF")){
            return context.getResources().getColor(R.color.colorsTwo);
        }else if(color == Color.parseColor("#FF0000")){
            return context.getResources().getColor(R.color.colorsOne);
        }else if(color == Color.parseColor("#89E894")){
            return context.getResources().getColor(R.color.colorsThree);
        }else if(color == Color.parseColor("#FFDE00")){
            return context.getResources().getColor(R.color.colorsFour);
        }else {
            return context.getResources().getColor(R.color.colorsOne);
        }
    }

}
