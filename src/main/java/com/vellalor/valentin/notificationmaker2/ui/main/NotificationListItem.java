/*
 * Binds one Notification to a list row and routes that row's taps and long presses. setup fills
 * the title, subtitle, colour bar, date, repeat text and image, then attaches listeners that
 * capture the bound notification. Tapping the card opens the web link if there is one, otherwise
 * the editor. The button hands the notification to the view model. A long press builds a context
 * menu that onMenuItemClick handles through the notification field, so setup must run before any
 * click or menu.
 */
package com.vellalor.valentin.notificationmaker2.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vellalor.valentin.notificationmaker2.R;
import com.vellalor.valentin.notificationmaker2.data.model.Notification;
import com.vellalor.valentin.notificationmaker2.data.viewmodel.GeneralViewModel;
import com.vellalor.valentin.notificationmaker2.databinding.ListItemNotificationBinding;
import com.vellalor.valentin.notificationmaker2.helper.GeneralHelper;
import com.vellalor.valentin.notificationmaker2.ui.create.CreateNotificationActivity;
import com.vellalor.valentin.notificationmaker2.ui.detail.ImageDetailActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class NotificationListItem extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener, MenuItem.OnMenuItemClickListener {

    /**
     * Menu item ids; onCreateContextMenu and onMenuItemClick match items only by these values.
     */
    private static final int ID_DELETE = 1, ID_COPY = 2, ID_EDIT = 3;
    private ListItemNotificationBinding binding;
    private GeneralViewModel vm;
    private Notification notification;
    private DateFormat dateFormat = new SimpleDateFormat("");
    private MainActivity activity;

    public NotificationListItem(MainActivity activity, ListItemNotificationBinding binding, GeneralViewModel vm) {
        super(binding.getRoot());
        this.binding = binding;
        this.vm = vm;
        this.activity = activity;
    }

    /**
     * Runs each time the row is bound to another notification; rows are reused, so most blocks get
     * their visibility set in both branches and lose state left by an earlier notification.
     */
    public void setup(Notification notification) {
        this.notification = notification;

        binding.title.setText(notification.getTitle());
        binding.subTitle.setText(notification.getSubTitle());
        binding.bottomBorder.setBackgroundColor(notification.getColor());

        if (notification.getDateShownOn() != null) {
            binding.date.setText(GeneralHelper.formatDate(notification.getDateShownOn()));
            binding.layoutDate.setVisibility(View.VISIBLE);
        } else {
            binding.layoutDate.setVisibility(View.GONE);
        }

        if (notification.isRepeated()) {
            binding.repeat.setText(notification.getRepeater().getFormattedString(
                    binding.getRoot().getContext()));
            binding.layoutRepeat.setVisibility(View.VISIBLE);
        } else {
            binding.layoutRepeat.setVisibility(View.GONE);
        }

        // The margin block shows only when a date or repeat line does; for example, no date and
        // not repeated hides it.
        if (notification.getDateShownOn() == null && !notification.isRepeated()) {
            binding.layoutMargin.setVisibility(View.GONE);
        } else {
            binding.layoutMargin.setVisibility(View.VISIBLE);
            // An empty subtitle is hidden here only when a date or repeat line shows; the check
            // below makes a non-empty subtitle visible again.
            if ("".equals(notification.getSubTitle())) {
                binding.subTitle.setVisibility(View.GONE);
            }
        }
        if (!"".equals(notification.getSubTitle())) {
            binding.subTitle.setVisibility(View.VISIBLE);
        }

        // A null path and an empty path both count as no image; the image click listener is
        // attached only when an image is shown.
        if (notification.getImagePath() != null && !"".equals(notification.getImagePath())) {
            showImage(notification.getImagePath());
            binding.image.setOnClickListener(view -> onImageClick(notification));
        } else {
            binding.image.setVisibility(View.GONE);
        }


        setupIcon(notification);
        binding.button.setOnClickListener(view -> onButtonClick(notification));
        binding.getRoot().setOnCreateContextMenuListener(this);


        // A web link takes priority, so tapping a card that has a link never opens the editor; the
        // context menu still offers editing.
        binding.cardview.setOnClickListener(view -> {
            if (notification.containsWebLink())
                onWebLinkClick(notification);
            else {
                startEditingNotification();
            }
        });
    }

    private void setupIcon(Notification notification) {

        // The check icon shows when the view model reports the notification as active; otherwise
        // the refresh icon shows.
        if (vm.isActiveNotification(notification)) {
            binding.button.setImageResource(R.drawable.ic_check);
        } else {
            binding.button.setImageResource(R.drawable.ic_refresh);
        }
    }

    private void onWebLinkClick(Notification notification) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(notification.getWebLink()));
        binding.getRoot().getContext().startActivity(browserIntent);
    }


    /**
     * The date text is refreshed from getDateShownOn only when the view model call returns true.
     */
    private void onButtonClick(Notification notification) {
        boolean addedNow = vm.onNotificationClick(notification);

        if (addedNow)
            binding.date.setText(GeneralHelper.formatDate(
                    notification.getDateShownOn()));


    }

    /**
     * Glide loads the image asynchronously and fits all of it with center-inside; the view is made
     * visible at once, before the load finishes.
     */
    private void showImage(String imagePath) {
        Log.v("NotificationListItem", "Image Path: " + imagePath);

        Uri imageUrl = Uri.parse(imagePath);

        Glide.with(binding.image)
                .load(imageUrl)
                .apply(RequestOptions.centerInsideTransform())
                .into(binding.image);


        binding.image.setVisibility(View.VISIBLE);
    }


    private void onImageClick(Notification notification) {
        activity.startActivity(ImageDetailActivity.createIntent(activity, notification.getId(), false));
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returns true for the three known ids and false for any other item, so other handlers can
        // still take it.
        switch (menuItem.getItemId()) {
            case ID_DELETE:
                vm.removeNotification(notification.getId());
                Toast.makeText(binding.getRoot().getContext(), R.string.deleted_notification, Toast.LENGTH_SHORT).show();
                return true;
            case ID_COPY:
                vm.copyNotification(this.notification.getId());

                Toast.makeText(binding.getRoot().getContext(), R.string.copied_notification, Toast.LENGTH_SHORT).show();
                return true;

            case ID_EDIT:
                startEditingNotification();
                return true;

        }
        return false;
    }

    /**
     * The editor receives only the notification id as an extra, not the object.
     */
    private void startEditingNotification() {
        Intent intent = new Intent(activity, CreateNotificationActivity.class);
        intent.putExtra(CreateNotificationActivity.DATA_EDIT_NOTIFICATION_ID, notification.getId());
        activity.startActivity(intent);
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        // Items appear in the order they are added: edit, copy, delete. Handling depends only on
        // the ids.
        contextMenu.add(Menu.NONE, ID_EDIT, Menu.NONE, R.string.context_menu_edit).setOnMenuItemClickListener(this);
        contextMenu.add(Menu.NONE, ID_COPY, Menu.NONE, R.string.context_menu_copy).setOnMenuItemClickListener(this);
        contextMenu.add(Menu.NONE, ID_DELETE, Menu.NONE, R.string.context_menu_delete).setOnMenuItemClickListener(this);
    }
}
