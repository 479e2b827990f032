/*
 * Dialog that builds a NotificationRepeater from a cycle type, a cycle amount, an end mode, an end
 * date and a repeat count, and passes it to the listener. show must run before
 * setInformationFromRepeater, since show creates the binding that every other method uses. The
 * three end-mode radio buttons are kept mutually exclusive by hand through onRadioButtonClick. The
 * until-date lives in one Calendar that is seeded with now and updated by the date picker or by an
 * existing repeater. On OK the cycle spinner's index is mapped to the REPEAT_CYCLES ordinal, and
 * both number fields are parsed into the repeater.
 */
package com.vellalor.valentin.notificationmaker2.ui.create;

import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.DatePicker;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.vellalor.valentin.notificationmaker2.R;
import com.vellalor.valentin.notificationmaker2.data.model.NotificationRepeater;
import com.vellalor.valentin.notificationmaker2.databinding.DialogRepeatBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Acts as its own DatePickerDialog listener, so picked dates land in onDateSet.
 */
public class RepeatDialog implements DatePickerDialog.OnDateSetListener {

    public interface OnRepeatDialogFinishedListener {
        public void onFinished(NotificationRepeater repeater);
    }

    private AppCompatActivity activity;
    private OnRepeatDialogFinishedListener listener;
    /**
     * The until-date; seeded with the current time in the constructor and passed to every built
     * repeater, whatever end mode is chosen.
     */
    private Calendar calendar;
    private DialogRepeatBinding binding;

    /**
     * Day/month/year text shown on the until-date button, for example 05/03/2024.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    public RepeatDialog(AppCompatActivity activity, OnRepeatDialogFinishedListener listener){
        calendar = GregorianCalendar.getInstance();
        this.activity = activity;
        this.listener = listener;
    }

    public void setInformationFromRepeater(NotificationRepeater repeater) {
        // Assumes the spinner's string array lists the cycles in the same order as the
        // REPEAT_CYCLES enum.
        binding.spinnerRepeatCycle.setSelectedIndex(repeater.getTypeRepeatEvery().ordinal());
        binding.spinnerRepeatCycleValue.setText(repeater.getAmountRepeatEvery()+"");
        // set before the radio buttons, because the text watcher selects the count radio button
        binding.editCountValue.setText(repeater.getAmountOfRepeats()+"");

        // Only the radio button matching the stored end mode is checked; the other two are
        // cleared.
        if(repeater.getTypeEndsAfter() == NotificationRepeater.REPEAT_END.NEVER){
            onRadioButtonClick(binding.radioNever);
        }else if(repeater.getTypeEndsAfter() == NotificationRepeater.REPEAT_END.COUNT){
            onRadioButtonClick(binding.radioCount);
        }else if(repeater.getTypeEndsAfter() == NotificationRepeater.REPEAT_END.DATE){
            onRadioButtonClick(binding.radioUntil);
        }

        if(repeater.getDateUntil() != null) {
            calendar.setTime(repeater.getDateUntil());
            refreshDateButtonDisplay();
        }
    }

    public void show(){
        // Inflated without a parent, because the AlertDialog takes the root view.
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_repeat, null, false);
        String[] items = binding.getRoot().getContext().getResources().getStringArray(R.array.spinner_repeat_cycles);

        binding.spinnerRepeatCycle.setItems(items);

        AlertDialog alertDialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).show();

        binding.buttonCancel.setOnClickListener(e -> alertDialog.cancel());
        binding.buttonOk.setOnClickListener(e -> {
            // An empty number field keeps the dialog open; the number input type lets in only
            // digits.
            if (binding.spinnerRepeatCycleValue.length() == 0 || binding.editCountValue.length() == 0)
                return;
            // Example: cycle index 1, amount "2", COUNT checked and count "3" give
            // REPEAT_CYCLES.values()[1] every 2, ending after 3 repeats.
            NotificationRepeater notificationRepeater = new NotificationRepeater(
                    getRepeatEndType(),
                    getRepeatCyclesType(),
                    Integer.parseInt(binding.spinnerRepeatCycleValue.getText().toString()),
                    calendar.getTime(),
                    Integer.parseInt(binding.editCountValue.getText().toString()));
            listener.onFinished(notificationRepeater);
            // The dialog closes only after the listener has received the repeater.
            alertDialog.cancel();
        });
        binding.buttonDateUntil.setOnClickListener(e -> {
            Calendar calendarToUse = calendar == null ? Calendar.getInstance() : calendar;
            DatePickerDialog datePickerDialog = new DatePickerDialog(activity, this, calendarToUse.get(Calendar.YEAR), calendarToUse.get(Calendar.MONTH), calendarToUse.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
            // The UNTIL radio is checked as soon as the picker opens, even before a date is
            // confirmed.
            onRadioButtonClick(binding.radioUntil);//picking a date selects UNTIL
        });

        // Both the row layouts and the radio buttons themselves react to taps, and each one
        // funnels into the same exclusive selection.
        binding.layoutRadioNever.setOnClickListener(e -> onRadioButtonClick(binding.radioNever));
        binding.layoutRadioCount.setOnClickListener(e -> onRadioButtonClick(binding.radioCount));
        binding.layoutRadioUntil.setOnClickListener(e -> onRadioButtonClick(binding.radioUntil));

        binding.radioNever.setOnClickListener(e -> onRadioButtonClick(binding.radioNever));
        binding.radioCount.setOnClickListener(e -> onRadioButtonClick(binding.radioCount));
        binding.radioUntil.setOnClickListener(e -> onRadioButtonClick(binding.radioUntil));

        binding.editCountValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change to the count text, including setting it from code, switches the end
                // mode to COUNT.
                onRadioButtonClick(binding.radioCount);
                try {
                    // A count of 1 takes the singular postfix, and any other number takes the
                    // plural one. Empty or non-numeric text throws, which is caught, and the
                    // postfix stays as it was.
                    if (Integer.parseInt(s.toString()) == 1) {
                        binding.endsCountPostfix.setText(R.string.repeat_dialog_count_postfix);
                        return;
                    }
                    binding.endsCountPostfix.setText(R.string.repeat_dialog_count_postfix_pl);
                }catch (NumberFormatException e){}
            }
        });
        refreshDateButtonDisplay();
        // Set last, so NEVER is the default until setInformationFromRepeater or a user tap changes
        // it.
        onRadioButtonClick(binding.radioNever);//radio NEVER is default
    }

    /**
     * Unchecks all three buttons before checking the chosen one.
     */
    private void onRadioButtonClick(RadioButton button){
        binding.radioUntil.setChecked(false);
        binding.radioNever.setChecked(false);
        binding.radioCount.setChecked(false);
        button.setChecked(true);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if(calendar == null) calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        refreshDateButtonDisplay();
    }

    private void refreshDateButtonDisplay(){
        binding.buttonDateUntil.setText(dateFormat.format(calendar.getTime()));
    }

    private NotificationRepeater.REPEAT_END getRepeatEndType(){
        if(binding.radioNever.isChecked()) return NotificationRepeater.REPEAT_END.NEVER;
        if(binding.radioUntil.isChecked()) return NotificationRepeater.REPEAT_END.DATE;
        // COUNT is the fallback whenever neither NEVER nor UNTIL is checked.
        return NotificationRepeater.REPEAT_END.COUNT;
    }

    private NotificationRepeater.REPEAT_CYCLES getRepeatCyclesType(){
        // The selected spinner index is used directly as the enum ordinal.
        return NotificationRepeater.REPEAT_CYCLES.values()[binding.spinnerRepeatCycle.getSelectedIndex()];
    }
}
