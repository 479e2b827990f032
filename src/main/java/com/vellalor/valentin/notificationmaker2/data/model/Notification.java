/*
 * Models one user-made notification: its texts, image path, color, id and persistence flag, plus
 * an optional time to show it and an optional repeat rule. getJobRunTime and
 * isToBeShownImmediately derive timing from showOn. repeat moves showOn forward in place by one
 * cycle, while the NotificationRepeater tracks how many repeats have run. Equality rests on id and
 * title, and toString gives a Gson JSON form.
 */
package com.vellalor.valentin.notificationmaker2.data.model;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.vellalor.valentin.notificationmaker2.helper.GeneralHelper;
import com.vellalor.valentin.notificationmaker2.notifications.NotificationManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class Notification {
	private String title;
	private String subTitle;
	private String image;
	/**
	 * Null means show at once; see isToBeShownImmediately.
	 */
	@Nullable private Date showOn;
	private boolean isPersistent;

	private int color;
	private int id;

	@Nullable private NotificationRepeater repeater;

	public Notification(@NonNull String title, String subTitle, String image, Date showOn, int color, int id, boolean isPersistent, @Nullable NotificationRepeater repeater) {
		this.title = title;
		this.subTitle = subTitle;
		this.image = image;
		this.showOn = showOn;

		this.color = color;
		this.id = id;
		this.isPersistent = isPersistent;

		this.repeater = repeater;
	}

	public Notification(Notification notification){
		// A copy takes a fresh id from NotificationManager.generateID and a new repeater whose
		// counter starts again at zero, so the copy is not equal to its source and repeats afresh.
		this(notification.getTitle(), notification.getSubTitle(), notification.getImagePath(), notification.getDateShownOn(), notification.getColor(), NotificationManager.generateID(), notification.isPersistent, notification.repeater == null ? null : new NotificationRepeater(notification.repeater));
	}

	// the state argument is not used; switching only restarts the repeat counter
	public void switchNotification(boolean isOn){
		if(this.repeater != null)
			this.repeater.resetCounter();
	}

	@Nullable
	public NotificationRepeater getRepeater(){
		return repeater;
	}

	public boolean isRepeated(){
		return this.repeater != null;
	}

	/**
	 * Returns true only when showOn was moved one cycle forward. Example: DAY with amount 3 moves
	 * showOn three days on, while a COUNT repeater with 2 allowed and 2 done returns false and
	 * leaves showOn as it was.
	 */
	public boolean repeat(){
		if(!isRepeated())
			return false;

		if(!this.repeater.isAnotherRepeatPossible())
			return false;

		Calendar calendar = GregorianCalendar.getInstance();
		// showOn must be non-null whenever a repeater is set, since setTime dereferences it.
		calendar.setTime(showOn);

		if(this.repeater.getTypeRepeatEvery() == NotificationRepeater.REPEAT_CYCLES.DAY)
			calendar.add(Calendar.DAY_OF_MONTH, this.repeater.getAmountRepeatEvery());
		else if(this.repeater.getTypeRepeatEvery() == NotificationRepeater.REPEAT_CYCLES.MONTH)
			calendar.add(Calendar.MONTH, this.repeater.getAmountRepeatEvery());
		else if(this.repeater.getTypeRepeatEvery() == NotificationRepeater.REPEAT_CYCLES.WEEK)
			calendar.add(Calendar.WEEK_OF_YEAR, this.repeater.getAmountRepeatEvery());
		else if(this.repeater.getTypeRepeatEvery() == NotificationRepeater.REPEAT_CYCLES.YEAR)
			calendar.add(Calendar.YEAR, this.repeater.getAmountRepeatEvery());

		// A repeat that ends on a date may still fall on that day, but not after it.
		if(this.repeater.getTypeEndsAfter() == NotificationRepeater.REPEAT_END.DATE) {
			// Fixed-width yyyyMMdd strings sort in the same order as the days they name. A new
			// time falling later on the until day therefore compares equal, and the repeat is
			// kept.
			SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
			if(day.format(calendar.getTime()).compareTo(day.format(this.repeater.getDateUntil())) > 0)
				return false;
		}

		// State changes only after every check has passed, so a false return leaves the
		// notification untouched.
		this.showOn = calendar.getTime();
		this.repeater.addToRepeatCounter();

		return true;
	}

	public boolean isBigTextNotification(){
		// Example: a one-line subtitle of 51 characters, or any subtitle with a line break, counts
		// as big text; one of exactly 50 characters does not.
		return subTitle != null && (subTitle.contains("\n") || subTitle.length() > 50);
	}

	public boolean containsWebLink(){
		return getWebLink() != null;
	}

	public String getWebLink(){
		String linkInsideTitle = GeneralHelper.getLinkInsideText(title);
		String linkInsideSubtitle = GeneralHelper.getLinkInsideText(subTitle);

		if(linkInsideSubtitle != null) linkInsideTitle = linkInsideSubtitle;

		if(linkInsideTitle == null) return null;

		if(!linkInsideTitle.contains("http") && !linkInsideTitle.contains("https"))
			linkInsideTitle = "http://" + linkInsideTitle;

		return linkInsideTitle;
	}

	public boolean hasImage(){
	    return image != null && !"".equals(image);
    }

	public boolean isToBeShownImmediately(){
		// Also true once the scheduled time has passed, since getJobRunTime then returns zero or
		// less.
		return showOn == null || getJobRunTime() <= 0;
	}

	public boolean hasDateShowOn(){
    	return showOn != null;
	}

	public boolean isPersistent() {
		return isPersistent;
	}

	public int getId() {
		return id;
	}

	public int getColor() {
		return color;
	}

	public String getImagePath() {
		return image;
	}

	public long getJobRunTime() {
    	if(showOn == null){
    		Log.e("Notification", "Request Job run Time in Notification Class, although the notification is supposed to be shown immediately (showOn Date is null)");
    		return -1;
		}
		return showOn.getTime() - System.currentTimeMillis();
    }

    public Date getDateShownOn() {
        return showOn;
    }

	public String getTitle() {
		return title;
	}

	public String getSubTitle() {
		return subTitle;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;

		// Compares id and title only; a null title on this object would throw here.
		return obj instanceof Notification && getId() == ((Notification) obj).getId() && getTitle().equals(((Notification) obj).getTitle());
	}

	@NonNull
	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
}
