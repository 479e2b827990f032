/*
 * Connects screens to the notification data held by the single CachedJsonStorage instance. Each
 * action changes that shared JsonData, saves it, and starts, closes or cancels the matching system
 * notification through the application's notification manager; most then republish both lists.
 * Observers get the lists through two LiveData fields, which loadLiveData fills from a background
 * thread. The constructor first sets empty lists, so observers start with empty lists rather than
 * null.
 */
package com.vellalor.valentin.notificationmaker2.data.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellalor.valentin.notificationmaker2.MyApplication;
import com.vellalor.valentin.notificationmaker2.data.model.Notification;
import com.vellalor.valentin.notificationmaker2.data.storage.CachedJsonStorage;
import com.vellalor.valentin.notificationmaker2.data.storage.JsonData;

import java.util.ArrayList;
import java.util.List;

public class GeneralViewModel extends AndroidViewModel {

    private MyApplication application;
    private MutableLiveData<List<Notification>> activeNotifications, archivedNotifications;

    public GeneralViewModel(@NonNull Application application) {
        super(application);

        // The cast requires the app's Application class to be MyApplication, and the notification
        // manager is reached through it.
        this.application = (MyApplication) application;

        activeNotifications = new MutableLiveData<>();
        archivedNotifications = new MutableLiveData<>();

        activeNotifications.setValue(new ArrayList<>());
        archivedNotifications.setValue(new ArrayList<>());

        loadLiveData();
    }

    /**
     * Returns whether a snackbar should be shown. Archived entries are moved back to active and
     * return false. For active entries, the result of notification.repeat() chooses between
     * restarting and archiving, and that result is returned.
     */
    public boolean onNotificationClick(Notification notification) {
        if (archivedNotifications.getValue().contains(notification)) {
            switchNotification(notification);
            return false;
        }

        boolean showSnackBar = notification.repeat();

        //if true, the notification is restarted instead of being archived
        if (showSnackBar) {
            // The running notification is closed and started again, then the updated data is saved
            // and republished.
            application.getNotificationManager().closeNotification(notification.getId());

            application.getNotificationManager().startNotification(notification);
            save();

            loadLiveData();
        } else {
            switchNotification(notification);
        }

        return showSnackBar;
    }

    /**
     * The data is switched and saved first; membership after the move then decides whether the
     * system notification is started or closed.
     */
    public void switchNotification(Notification notification) {
        JsonData jsonData = CachedJsonStorage.getInstance().get(application);

        jsonData.switchNotification(notification);
        save();

        if (jsonData.isActiveNotification(notification)) {
            application.getNotificationManager().startNotification(notification);
        } else {
            application.getNotificationManager().closeNotification(notification.getId());
        }

        loadLiveData();
    }

    public void addNotification(Notification notification) {
        CachedJsonStorage.getInstance().get(application).addNotification(notification);
        save();
        application.getNotificationManager().startNotification(notification);
        loadLiveData();
    }

    /**
     * Looks the id up in both lists. A found entry is passed to Notification's copy constructor
     * and added as a new active notification, which also starts it. Returns false when no entry
     * has the id.
     */
    public boolean copyNotification(int id) {
        Notification n = CachedJsonStorage.getInstance().get(application).getNotification(id);
        if (n == null) {
            return false;
        } else {
            Notification notification = new Notification(n);
            addNotification(notification);
            return true;
        }
    }

    /**
     * The returned value is CachedJsonStorage.save's result, which is false only when no data is
     * cached.
     */
    public boolean removeNotification(int id) {
        CachedJsonStorage.getInstance().get(application).removeNotification(id);
        application.getNotificationManager().cancelNotification(id);
        loadLiveData();
        return save();
    }

    public boolean isActiveNotification(Notification notification) {
        return CachedJsonStorage.getInstance().get(application).isActiveNotification(notification);
    }

    public int getAmountOfNotifications() {
        // Returns 0 when the active list value is null; otherwise returns the sum of both list
        // sizes.
        if (activeNotifications.getValue() == null || archivedNotifications == null) {
            return 0;
        } else {
            return activeNotifications.getValue().size() + archivedNotifications.getValue().size();
        }
    }

    public void loadLiveData() {
        // postValue is used because this runs off the main thread. The first get may read and
        // parse the storage files here. The posted lists are the same objects that JsonData holds.
        new Thread(() -> {
            JsonData data = CachedJsonStorage.getInstance().get(application);

            activeNotifications.postValue(data.getActiveNotifications());
            archivedNotifications.postValue(data.getArchivedNotifications());
        }).start();
    }

    public boolean save() {
        return CachedJsonStorage.getInstance().save(application);
    }

    /**
     * Replaces the cached data with an empty JsonData and saves that empty state.
     */
    public void reset() {
        CachedJsonStorage.getInstance().setData(new JsonData()).save(application);
    }

    public LiveData<List<Notification>> getActiveNotifications() {
        return activeNotifications;
    }

    public LiveData<List<Notification>> getArchivedNotifications() {
        return archivedNotifications;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        clear();
    }

    /**
     * Saves before dropping the application reference, because save passes it as the Context.
     */
    public void clear() {
        save();
        application = null;
    }
}
