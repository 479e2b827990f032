/*
 * Describes how a notification repeats: a cycle unit with a step size, and an end rule of never, a
 * date or a count. Notification.repeat asks isAnotherRepeatPossible before advancing and calls
 * addToRepeatCounter afterwards. getFormattedString builds a readable summary from string
 * resources.
 */
package com.vellalor.valentin.notificationmaker2.data.model;

import android.content.Context;

import com.vellalor.valentin.notificationmaker2.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NotificationRepeater {
	public enum REPEAT_CYCLES { DAY, WEEK, MONTH, YEAR }
	public enum REPEAT_END { NEVER, DATE, COUNT }

	/**
	 * Counts only under COUNT, and the copy constructor leaves it at zero.
	 */
	private int hasBeenRepeatedThisManyTimes = 0;

	private REPEAT_END typeEndsAfter;
	private REPEAT_CYCLES typeRepeatEvery;
	private int amountRepeatEvery; // e.g. every 3 days
	private Date dateUntil;
	private int amountOfRepeats;

	private static final transient DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

	public NotificationRepeater(REPEAT_END typeEndsAfter, REPEAT_CYCLES typeRepeatEvery, int amountRepeatEvery, Date dateUntil, int amountOfRepeats) {
		this.typeEndsAfter = typeEndsAfter;
		this.typeRepeatEvery = typeRepeatEvery;
		this.amountRepeatEvery = amountRepeatEvery;
		this.dateUntil = dateUntil;
		this.amountOfRepeats = amountOfRepeats;
	}

	public NotificationRepeater(NotificationRepeater nr){
		this.typeEndsAfter = nr.typeEndsAfter;
		this.typeRepeatEvery = nr.typeRepeatEvery;
		this.amountRepeatEvery = nr.amountRepeatEvery;
		this.dateUntil = nr.dateUntil;
		this.amountOfRepeats = nr.amountOfRepeats;
	}

	public REPEAT_END getTypeEndsAfter() {
		return typeEndsAfter;
	}

	public REPEAT_CYCLES getTypeRepeatEvery() {
		return typeRepeatEvery;
	}

	public int getAmountRepeatEvery() {
		return amountRepeatEvery;
	}

	public Date getDateUntil() {
		return dateUntil;
	}

	public int getAmountOfRepeats() {
		return amountOfRepeats;
	}

	public void addToRepeatCounter(){
		if(typeEndsAfter != REPEAT_END.COUNT)
			return;

		hasBeenRepeatedThisManyTimes++;
	}

	/**
	 * Example: COUNT with 3 allows a repeat while the counter is 0, 1 or 2, then stops. DATE
	 * compares the current time with dateUntil, not the next show time.
	 */
	public boolean isAnotherRepeatPossible(){
		if(typeEndsAfter == REPEAT_END.NEVER)
			return true;
		if(typeEndsAfter == REPEAT_END.COUNT)
			return hasBeenRepeatedThisManyTimes < amountOfRepeats;
		else if(typeEndsAfter == REPEAT_END.DATE)
			return (new Date()).before(dateUntil);

		// Reached only when typeEndsAfter is null.
		return false;
	}

	public void resetCounter(){
		hasBeenRepeatedThisManyTimes = 0;
	}

	/**
	 * Example: step 3, WEEK and COUNT 2 give "Every 3 ", then the lowercased plural week entry,
	 * then " for 2 " and the plural count postfix. NEVER leaves a trailing space.
	 */
	public String getFormattedString(Context context){
		String s = "";
		s += "Every ";

		if(amountRepeatEvery > 1)
			s += amountRepeatEvery + " ";

		s += getRepeatCyclesString(context);
		s += " " + getRepeatEndString(context);

		return s;
	}

	private String getRepeatEndString(Context context) {
		if(typeEndsAfter == REPEAT_END.NEVER) return "";
		if(typeEndsAfter == REPEAT_END.DATE) return "until " + dateFormat.format(dateUntil);

		String s = "for ";
		s += amountOfRepeats + " ";
		s += amountOfRepeats > 1 ? context.getString(R.string.repeat_dialog_count_postfix_pl) : context.getString(R.string.repeat_dialog_count_postfix);
		return s;
	}

	private String getRepeatCyclesString(Context context) {
		if (amountRepeatEvery > 1)
			return context.getResources().getStringArray(R.array.spinner_repeat_cycles_plural)[typeRepeatEvery.ordinal()].toLowerCase();
		else
			return context.getResources().getStringArray(R.array.spinner_repeat_cycles)[typeRepeatEvery.ordinal()].toLowerCase();
	}

}
