/*
 * Holds the active and archived notification lists in memory and provides lookup, removal, moving
 * between lists and sorting over them; nothing is written to disk here. Lookups match on getId()
 * and search the active list before the archive. The active list is re-sorted on construction, on
 * addNotification, and when switchNotification moves an entry into it. The setters replace a list
 * without sorting it.
 */
package com.vellalor.valentin.notificationmaker2.data.storage;

import com.annimon.stream.Stream;
import com.vellalor.valentin.notificationmaker2.data.model.Notification;

import java.util.ArrayList;
import java.util.List;

/**
 * This class can be caled a HELPER CLASS. It helps at storing, filtering, removing and sorting a list of notifications with less "duplicate" code. But it does
 * not save anything to the storage! This will be done by some other class
 */
public class JsonData {

    private List<Notification> activeNotifications;
    private List<Notification> archivedNotifications;

    public JsonData() {
        this(new ArrayList<>(), new ArrayList<>());
    }

    public JsonData(List<Notification> activeNotifications, List<Notification> archivedNotifications) {
        this.activeNotifications = activeNotifications;
        this.archivedNotifications = archivedNotifications;
        sortActiveNotifications();
    }

    /**
     * If an id is in both lists, the active entry is returned, because the archive is searched
     * only when the active lookup gives null; the result is null if neither list has the id.
     */
    public Notification getNotification(int id) {
        Notification notification = getActiveNotification(id);
        if (notification == null) {
            notification = getArchivedNotification(id);
        }

        return notification;
    }

    public Notification getArchivedNotification(int id) {
        return getNotification(archivedNotifications, id);
    }

    public Notification getActiveNotification(int id) {
        return getNotification(activeNotifications, id);
    }

    private Notification getNotification(List<Notification> notifications, int id) {
        return Stream.of(notifications).filter(notification -> notification.getId() == id).findFirst().orElse(null);
    }

    /**
     * Removes the first active entry with this id; the archive is searched only when no active
     * entry matches.
     */
    public void removeNotification(int id) {
        Notification notification = getActiveNotification(id);

        if (notification != null) {
            activeNotifications.remove(notification);
        } else {
            notification = getArchivedNotification(id);

            archivedNotifications.remove(notification);
        }
    }

    /**
     * The direction comes from current membership. An active entry is flagged with
     * switchNotification(true) and put at the front of the archive. Any other entry is flagged
     * with false and put at the front of the active list, which is then re-sorted.
     */
    public void switchNotification(Notification notification) {
        List<Notification> addTo, removeFrom;

        if (isActiveNotification(notification)) {
            addTo = archivedNotifications;
            removeFrom = activeNotifications;

            notification.switchNotification(true);
        } else {
            addTo = activeNotifications;
            removeFrom = archivedNotifications;

            notification.switchNotification(false);
        }

        addTo.add(0, notification);
        removeFrom.remove(notification);

        if (isActiveNotification(notification)) {
            sortActiveNotifications();
        }
    }

    public void sortActiveNotifications() {
        // Boolean.compare orders false before true, so [A with a show-on date, B without] becomes
        // [B, A]. The field is replaced by a new list from toList(), so references taken earlier
        // keep the old order.
        activeNotifications = Stream.of(activeNotifications).sorted((o1, o2) -> Boolean.compare(o1.hasDateShowOn(), o2.hasDateShowOn())).toList();
    }

    public boolean isArchivedNotification(Notification notification) {
        return archivedNotifications.contains(notification);
    }

    public boolean isActiveNotification(Notification notification) {
        return activeNotifications.contains(notification);
    }

    public void addNotification(Notification notification) {
        // Inserting at index 0 puts the new entry at the front before the date rule is applied.
        activeNotifications.add(0, notification);
        sortActiveNotifications();
    }

    public void addNotificationArchive(Notification notification) {
        archivedNotifications.add(notification);
    }

    public void setActiveNotifications(List<Notification> activeNotifications) {
        this.activeNotifications = activeNotifications;
    }

    public void setArchivedNotifications(List<Notification> archivedNotifications) {
        this.archivedNotifications = archivedNotifications;
    }

    public List<Notification> getActiveNotifications() {
        return activeNotifications;
    }

    public List<Notification> getArchivedNotifications() {
        return archivedNotifications;
    }
}
