/*
 * Keeps the color and date picked while creating a notification in LiveData, so the screen can
 * observe them and they outlive configuration changes.
 */
package com.vellalor.valentin.notificationmaker2.data.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellalor.valentin.notificationmaker2.R;

import java.util.Calendar;
import java.util.Date;

public class CreateNotificationViewModel extends AndroidViewModel {

    private MutableLiveData<Integer> colorSelected;
    private MutableLiveData<Calendar> calendar;

    public CreateNotificationViewModel(@NonNull Application application) {
        super(application);

        colorSelected = new MutableLiveData<>();
        // The color starts as the colorsOne resource value, so observers get a color before the
        // user picks one.
        colorSelected.setValue(application.getResources().getColor(R.color.colorsOne));

        // No initial value is set, so the calendar stays null until setCalendar runs.
        calendar = new MutableLiveData<>();
    }

    public LiveData<Integer> getColorSelected() {
        return colorSelected;
    }

    public void setColorSelected(int color) {
        this.colorSelected.setValue(color);
    }

    public LiveData<Calendar> getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar.setValue(calendar);
    }

    /**
     * Returns the picked moment as a Date, or null while no calendar has been set.
     */
    public Date getCalendarDate() {
        Calendar c = calendar.getValue();

        if (c == null) {
            return null;
        } else {
            return c.getTime();
        }
    }
}
