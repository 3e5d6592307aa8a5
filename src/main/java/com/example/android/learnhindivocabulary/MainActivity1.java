/*
 * Asks for a date of birth in a date picker, turns it into an age in whole years, stores that age
 * through Prefs under MainActivity.SELECTED_AGE_KEY and then moves on to MainActivity. onCreate
 * skips this screen whenever MainActivity.getSelectedAge already returns a non-zero value.
 * selectAge opens the dialog, onDateSet fills selectedDate and the shown text, and clearDob resets
 * both. next saves and leaves only once a date has been set.
 */
package com.example.android.learnhindivocabulary;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.devstudios.learngujaratifromhindi.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MainActivity1 extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    TextView dobView;
    Calendar selectedDate;

    /**
     * Subtracts the birth year from the current year, then takes one off if this year's birthday
     * is still ahead. For example, a year difference of 24 with birth month 7 and current month 2
     * gives 23.
     */
    private int computeAge(Calendar birthDay) {
        Calendar today = Calendar.getInstance();
        int diff = today.get(Calendar.YEAR) - birthDay.get(Calendar.YEAR);
        if (birthDay.get(Calendar.MONTH) > today.get(Calendar.MONTH) ||
                (birthDay.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                        birthDay.get(Calendar.DATE) > today.get(Calendar.DATE))) {
            diff--;
        }
        return diff;
    }

    private void openMainActivity() {
        Intent intent = new Intent(MainActivity1.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes this screen, so going back from MainActivity does not return to it.
        finish();
    }

    private void saveAge() {
        Prefs prefs = new Prefs(MainActivity1.this);
        prefs.putInt(MainActivity.SELECTED_AGE_KEY, computeAge(selectedDate));
    }

    public void clearDob(View view) {
        dobView.setText("");
        selectedDate = null;
    }

    public void next(View view) {
        // This guard is needed because saveAge passes selectedDate to computeAge, which reads
        // fields from it.
        if (selectedDate == null) {
            Toast.makeText(this, "Please select a date first", Toast.LENGTH_SHORT).show();
            return;
        }
        saveAge();
        openMainActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity1_main);
        dobView = findViewById(R.id.dob);

        // Skip the date of birth screen once an age has been stored
        if (MainActivity.getSelectedAge(this) != 0) {
            openMainActivity();
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Only the year, month and day are replaced, so the other fields keep the current time.
        // The month is zero-based, as the picker delivers it.
        selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.YEAR, year);
        selectedDate.set(Calendar.MONTH, month);
        selectedDate.set(Calendar.DATE, dayOfMonth);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        dobView.setText(sdf.format(selectedDate.getTime()));
    }

    public void selectAge(View view) {
        Calendar myCalender = Calendar.getInstance();
        int year, month, date;
        year = myCalender.get(Calendar.YEAR);
        month = myCalender.get(Calendar.MONTH);
        date = myCalender.get(Calendar.DATE);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, this, year, month, date);
        datePickerDialog.show();
        View v = null;
        // Open the year selection of the picker directly
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            v = datePickerDialog.getDatePicker().getTouchables().get(1);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            v = datePickerDialog.getDatePicker().getTouchables().get(0);
        } else {
            return;
        }
        v.performClick();
    }
}
