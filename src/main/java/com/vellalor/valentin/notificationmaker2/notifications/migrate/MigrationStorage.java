package com.vellalor.valentin.notificationmaker2.notifications.migrate;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Storage to represent the notification data from the old app version.
 */
public class MigrationStorage {
    private List<MigrateNotification> active;
    private List<MigrateNotification> archived;

    private SharedPreferences prefs;

    public MigrationStorage(SharedPreferences prefs){
        this.prefs = prefs;
    }

    /**
     * Reads the active and archived notifications of the old version from the shared preferences.
     */
    public void load(){
        Gson gson = new Gson();
        // The serialized empty list is the default, so missing keys parse to empty lists rather
        // than null.
        String jsonEmpty = gson.toJson(new ArrayList<MigrateNotification>());
        String activeJson = null;
        String archivedJson = null;
        Type type = new TypeToken<ArrayList<MigrateNotification>>(){}.getType();
        try {
            activeJson = prefs.getString("active", jsonEmpty);
            // The old version stored archived notifications under the key "inactive".
            archivedJson = prefs.getString("inactive", jsonEmpty);

            active = gson.fromJson(activeJson, type);
            archived = gson.fromJson(archivedJson, type);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * False if either list is null or both are empty.
     */
    public boolean hasData(){
        if(active == null || archived == null) return false;
        return !(active.size() + archived.size() == 0);
    }

    public List<MigrateNotification> getActive() {
        return active;
    }

    public List<MigrateNotification> getArchived() {
        return archived;
    }

    /**
     * Returns the shared preferences in which the old app version stored its notifications.
     */
    public static SharedPreferences getMigrationSharedPrefs(Context context){
        // The name "notifications" must match the file the old version wrote.
        return context.getSharedPreferences("notifications", Context.MODE_PRIVATE);
    }
}
