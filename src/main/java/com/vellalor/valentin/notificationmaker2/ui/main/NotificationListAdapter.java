/*
 * RecyclerView adapter that shows notifications from its own list copy, fed by whichever LiveData
 * MainActivity passes to setupObserve. Each emission replaces the copy and dispatches a DiffUtil
 * result, so only the rows that differ are updated. Each row is bound through
 * NotificationListItem, which is given the activity and the view model when it is created.
 */
package com.vellalor.valentin.notificationmaker2.ui.main;

import android.util.Log;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.vellalor.valentin.notificationmaker2.R;
import com.vellalor.valentin.notificationmaker2.data.model.Notification;
import com.vellalor.valentin.notificationmaker2.data.viewmodel.GeneralViewModel;
import com.vellalor.valentin.notificationmaker2.databinding.ListItemNotificationBinding;

import java.util.ArrayList;
import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListItem> {

    private MainActivity activity;
    private GeneralViewModel viewModel;
    /**
     * Owned by the adapter and refilled in place on each emission, so getItemCount and
     * onBindViewHolder always read the latest list.
     */
    private ArrayList<Notification> notifications = new ArrayList<>();
    private LiveData<List<Notification>> liveDataNotifications;

    public NotificationListAdapter(MainActivity activity, GeneralViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public NotificationListItem onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemNotificationBinding binding = DataBindingUtil.inflate(
                activity.getLayoutInflater(), R.layout.list_item_notification, parent, false);
        return new NotificationListItem(activity, binding, viewModel);
    }

    @Override
    public void onBindViewHolder(NotificationListItem holder, int position) {
        holder.setup(notifications.get(position));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public void setupObserve(MainActivity activity, LiveData<List<Notification>> newLiveData) {
        // Removal is by owner, so it drops every observer the activity has on the previous
        // LiveData, including MainActivity's empty-state observer. Only the new source then drives
        // the list.
        if (liveDataNotifications != null)
            liveDataNotifications.removeObservers(activity);
        liveDataNotifications = newLiveData;
        liveDataNotifications.observe(activity, newItems-> {
            Log.v("NotificationList", "Received new items: new size: " + newItems.size());
            // The old contents are copied before clearing because the diff callback still needs
            // them after notifications holds the new items.
            ArrayList<Notification> oldItems= new ArrayList<>(notifications);
            notifications.clear();
            notifications.addAll(newItems);
            DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return oldItems.size();
                }

                @Override
                public int getNewListSize() {
                    return newItems.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Both checks use equals, so a row counts as the same only when equals holds.
                    // Any change is dispatched as a removal plus an insertion rather than an
                    // in-place update.
                    return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
                }
            }).dispatchUpdatesTo(this);
        });
    }

}
