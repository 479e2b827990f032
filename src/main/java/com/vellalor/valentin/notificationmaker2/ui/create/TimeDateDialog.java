package com.vellalor.valentin.notificationmaker2.ui.create;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.vellalor.valentin.notificationmaker2.R;
import com.vellalor.valentin.notificationmaker2.databinding.DialogTimeDateBinding;

import java.util.Calendar;

/**
 * Dialog to choose the date and time a notification is shown on; the result is handed to the
 * listener on OK.
 */
public class TimeDateDialog {

    public interface OnTimeDateDialogFinishedListener {
        public void onFinished(Calendar calendar);
    }

    private AppCompatActivity activity;
    private Calendar calendar;

    /**
     * Without a calendar the pickers start at now.
     */
    public TimeDateDialog(AppCompatActivity activity, @Nullable Calendar calendar){
        this.activity = activity;
        this.calendar = calendar != null ? calendar : Calendar.getInstance();
    }

    @SuppressWarnings("deprecation")
    public void show(OnTimeDateDialogFinishedListener listener){
        DialogTimeDateBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_time_date, null, false);

        // Calendar.MONTH and DatePicker both count months from 0, so no offset is applied.
        binding.datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Follows the device's 12- or 24-hour setting.
        binding.timePicker.setIs24HourView(android.text.format.DateFormat.is24HourFormat(activity));
        // setCurrentHour takes 0 to 23 in both view modes.
        binding.timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        binding.timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));

        // The listeners are attached after show(). That is fine because no click can arrive before
        // this method returns.
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).show();

        binding.buttonCancel.setOnClickListener(e -> alertDialog.cancel());
        binding.buttonOk.setOnClickListener(e -> {
            // Commits a value still being typed into one of the spinners
            binding.datePicker.clearFocus();
            binding.timePicker.clearFocus();
            // A new calendar, so the one passed in stays unchanged; seconds start at zero
            Calendar chosen = Calendar.getInstance();
            // clear() also zeroes the milliseconds, so the chosen time falls on a whole minute.
            chosen.clear();
            chosen.set(binding.datePicker.getYear(), binding.datePicker.getMonth(), binding.datePicker.getDayOfMonth(),
                    binding.timePicker.getCurrentHour(), binding.timePicker.getCurrentMinute(), 0);
            // The listener runs before the dialog closes, with the new calendar.
            listener.onFinished(chosen);
            alertDialog.cancel();
        });
    }
}
