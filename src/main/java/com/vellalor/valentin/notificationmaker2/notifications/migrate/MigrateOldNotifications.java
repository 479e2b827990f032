/*
 * Moves notifications saved by the old app version into the new storage, at most once per install
 * unless forceMigrate is called directly. migrateIfRequired reads a boolean from the default
 * shared preferences, and forceMigrate posts the work to a Handler. Once the work runs, it reads
 * the old lists through MigrationStorage and converts each entry with MigrateNotification.
 * Archived entries go straight into the cached JsonData, and active ones go through
 * GeneralViewModel. The flag is cleared right after the work is posted, and again when the old
 * store holds nothing.
 */
package com.vellalor.valentin.notificationmaker2.notifications.migrate;

import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.vellalor.valentin.notificationmaker2.data.storage.CachedJsonStorage;
import com.vellalor.valentin.notificationmaker2.data.storage.JsonData;
import com.vellalor.valentin.notificationmaker2.data.viewmodel.GeneralViewModel;

/**
 * Class to convert notification from the old app version to the new one.
 */
public class MigrateOldNotifications {

    /**
     * Stored with value false once migration has been started or found unnecessary.
     */
    private static final String PREFS_SHOULD_MIGRATE = "prefs_should_migrate";

    public static void migrateIfRequired(final AppCompatActivity activity){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        if(hasShouldMigrateFlag(prefs)){
            // forceMigrate only queues the work, so the flag is written before the migration
            // itself runs.
            forceMigrate(activity);
            setShouldMigrateFlag(prefs);
        }
    }

    /**
     * Loads the old notifications from {@link MigrationStorage} and adds them to the new storage.
     * @param activity Current activity from where this method is called. Used to access the view model and the storages.
     */
    public static void forceMigrate(final AppCompatActivity activity){
        (new Handler()).post(() -> {
            MigrationStorage storage = new MigrationStorage(MigrationStorage.getMigrationSharedPrefs(activity)) ;
            storage.load();
            // hasData is false both when the lists failed to load and when both are empty, so the
            // flag is cleared and nothing is written.
            if(storage.hasData() == false) {
                setShouldMigrateFlag(PreferenceManager.getDefaultSharedPreferences(activity));
                return;
            }

            GeneralViewModel generalViewModel = ViewModelProviders.of(activity).get(GeneralViewModel.class);
            CachedJsonStorage jsonStorage = CachedJsonStorage.getInstance();
            JsonData data = jsonStorage.get(activity);

            // Archived entries are written directly into the cached JSON data, without passing
            // through the view model.
            for(MigrateNotification notification : storage.getArchived()){
                data.addNotificationArchive(notification.convertToNewNotification(activity));
            }

            for(MigrateNotification notification : storage.getActive()){
                generalViewModel.addNotification(notification.convertToNewNotification(activity));
            }

            // Persists the cached data, including the archive entries added above.
            jsonStorage.save(activity);
        });
    }

    private static boolean hasShouldMigrateFlag(SharedPreferences prefs){
        // Defaults to true when the key is absent, so a first start counts as needing migration.
        return prefs.getBoolean(PREFS_SHOULD_MIGRATE, true);
    }

    private static void setShouldMigrateFlag(SharedPreferences prefs){
        prefs.edit().putBoolean(PREFS_SHOULD_MIGRATE, false).apply();
    }



}
