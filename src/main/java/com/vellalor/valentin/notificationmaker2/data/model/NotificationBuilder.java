/*
 * Collects notification fields through chained setters and builds a Notification from them with
 * createNotification. One constructor preloads every field from an existing notification for
 * editing.
 */
package com.vellalor.valentin.notificationmaker2.data.model;

import androidx.annotation.Nullable;

import com.vellalor.valentin.notificationmaker2.notifications.NotificationManager;

import java.util.Date;

public class NotificationBuilder {
	private String title;
	private String subTitle;
	private String image;
	private boolean isPersistent;

	private int color;
	/**
	 * A new builder gets a fresh id when it is constructed; the copying constructor replaces it
	 * with the source's id.
	 */
	private int id = NotificationManager.generateID();

	private Date showOn = null; // null means show it immediately
	@Nullable private NotificationRepeater repeater;

	public NotificationBuilder(){
	}

	public NotificationBuilder(Notification notification){
		this.title = notification.getTitle();
		this.subTitle = notification.getSubTitle();
		this.image = notification.getImagePath();

		this.showOn = notification.getDateShownOn();
		this.color = notification.getColor();
		this.isPersistent = notification.isPersistent();

		this.id = notification.getId();

		// The repeater object is shared, not copied, so its repeat counter carries over into the
		// built notification.
		this.repeater = notification.getRepeater();
	}

	public NotificationBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public NotificationBuilder setSubTitle(String subTitle) {
		this.subTitle = subTitle;
		return this;
	}

	public NotificationBuilder setImage(String image) {
		this.image = image;
		return this;
	}

	public NotificationBuilder setShowOn(Date showOn) {
		this.showOn = showOn;
		return this;
	}

	public NotificationBuilder setColor(int color) {
		this.color = color;
		return this;
	}

	public NotificationBuilder setIsPersistent(boolean isPersistent) {
		this.isPersistent = isPersistent;
		return this;
	}

    public NotificationBuilder setRepeater(@Nullable NotificationRepeater repeater) {
        this.repeater = repeater;
        return this;
    }

	/**
	 * Passes the fields as they were set, with no checks. A builder with no setters called yields
	 * null texts, color 0 and an immediate, non-repeating notification.
	 */
	public Notification createNotification(){
		return new Notification(title, subTitle, image, showOn, color, id, isPersistent, repeater);
	}
}
