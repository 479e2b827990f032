package com.vellalor.valentin.notificationmaker2.data.storage;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.MyDateTypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vellalor.valentin.notificationmaker2.data.model.Notification;
import com.vellalor.valentin.notificationmaker2.helper.FileHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Process-wide cache of the two notification lists, held as one JsonData and persisted as two JSON
 * files, one per list.
 */
public class CachedJsonStorage {

    private static CachedJsonStorage instance;

    private static final String FILE_ACTIVE = "json_active_notifications";
    private static final String FILE_ARCHIVE = "json_archive_notifications";

    private Gson gson;
    private boolean usesCustomDateAdapter = false;
    private JsonData data;

    private CachedJsonStorage() {
        // Starts as a plain Gson; load replaces it with one using the custom date adapter once
        // parsing fails, and that instance is kept for all later loads and saves.
        gson = new Gson();
    }

    /**
     * Functions as a cache. Either the data was already loaded before, or it will load the data from the saved storage files.
     * @param context The context where the function gets called from
     * @return Returns an instance of {@link JsonData}
     */
    public JsonData get(Context context) {
        if (data != null) {
            return data;
        } else {
            load(context);
            return data;
        }
    }

    /**
     * Only loads data from the storage files.
     * @param context The context where the function gets called from
     */
    private void load(Context context) {
        // These defaults let parsing go on when a read throws. A file that can't be read stays "[]",
        // and the other file is still read.
        String jsonActive = "[]";
        String jsonArchived = "[]";

        try {
            jsonActive = FileHelper.readFromFile(context, FILE_ACTIVE);
        } catch (IOException e) {
            Log.e("CachedJsonStorage", "Error trying to load the json/read from the storage file bcs of: " + e.getMessage());
            e.printStackTrace();
        }
        try {
            jsonArchived = FileHelper.readFromFile(context, FILE_ARCHIVE);
            Log.d("CachedJsonStorage", "JsonActive: \n" + jsonActive);
            Log.d("CachedJsonStorage", "JsonArchived: \n" + jsonArchived);
        } catch (IOException e) {
            Log.e("CachedJsonStorage", "Error trying to load the json/read from the storage file bcs of: " + e.getMessage());
            e.printStackTrace();
        }

        try {
            List<Notification> activeNotifications = gson.fromJson(jsonActive, new TypeToken<ArrayList<Notification>>(){}.getType());
            List<Notification> archivedNotifications = gson.fromJson(jsonArchived, new TypeToken<ArrayList<Notification>>(){}.getType());


            // Gson returns null for empty input, so an empty file yields an empty list rather than
            // null.
            if (activeNotifications == null) {
                activeNotifications = new ArrayList<>();
            }
            if (archivedNotifications == null) {
                archivedNotifications = new ArrayList<>();
            }

            data = new JsonData(activeNotifications, archivedNotifications);
        } catch (JsonSyntaxException e) {
            if (usesCustomDateAdapter) {
                // Not a date problem (e.g. a truncated file): the file that can't be parsed loads
                // as an empty list, and the other file keeps its list.
                Log.e("CachedJsonStorage", "Error parsing a storage file bcs of: " + e.getMessage());
                data = new JsonData(parseOrEmpty(jsonActive), parseOrEmpty(jsonArchived));
                return;
            }
            // Retries with the date adapter. The new Gson stays in place, so the retry and every
            // later save use it.
            gson = createGsonInstanceWithCustomDateAdapter();
            usesCustomDateAdapter = true;
            Log.e("CachedJsonStorage", "Error parsing the dates. Using the custom date adapter now");
            load(context);
        }
    }

    private List<Notification> parseOrEmpty(String json) {
        try {
            List<Notification> notifications = gson.fromJson(json, new TypeToken<ArrayList<Notification>>(){}.getType());
            return notifications == null ? new ArrayList<>() : notifications;
        } catch (JsonSyntaxException e) {
            return new ArrayList<>();
        }
    }

    public boolean save(Context context) {
        if (data == null) {
            Log.e("CachedJsonStorage", "Save was called, although the data was null -> no data was loaded before");
            return false;
        }

        // Handler() binds to the calling thread's Looper, so save must be called on a Looper
        // thread, and the write runs later on that same thread.
        Handler handler = new Handler();
        handler.post(() -> {
            // Serialises the lists as they are when the posted task runs, not as they were when
            // save was called.
            String jsonActive = gson.toJson(data.getActiveNotifications());
            String jsonArchived = gson.toJson(data.getArchivedNotifications());

            try {
                FileHelper.writeToFile(context, FILE_ACTIVE, jsonActive);
                FileHelper.writeToFile(context, FILE_ARCHIVE, jsonArchived);
            } catch (IOException e) {
                Log.e("CachedJsonStorage", "Error trying to save the json bcs of: " + e.getMessage());
                e.printStackTrace();
            }
        });

        // True only means the write was queued; write failures are logged, not reported.
        return true;
    }

    /**
     * !!!!!!!ONLY USE THIS FUNCTION IF YOU WANT TO REPLACE THE CURRENT DATA WITH ANOTHER ONE LIKE WHEN RESETTING!!!!
     *
     * @param data The data the current data should be replaced with
     * @return An instance of itself - {@link CachedJsonStorage}
     */
    public CachedJsonStorage setData(JsonData data) {
        this.data = data;
        return this;
    }

    /**
     * Invalidates the data. Which means that on the next time when you call the {@link #get(Context context)} it will reload the data from the storage files
     */
    public CachedJsonStorage invalidate() {
        data = null;
        return this;
    }

    private Gson createGsonInstanceWithCustomDateAdapter() {
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, new MyDateTypeAdapter())
                .create();
    }

    /**
     * Lazy singleton, created on the first call.
     */
    public static CachedJsonStorage getInstance() {
        if (instance == null) {
            instance = new CachedJsonStorage();
        }

        return instance;
    }
}
