/*
 * Robolectric tests of MainActivity1, the screen that asks for a birth date, and of MainActivity's
 * entry buttons. tap finds a view by its visible text and clicks it. pick opens the date dialog,
 * moves it to a date relative to today and confirms it. The age is read back through
 * MainActivity.getSelectedAge, so these tests tie the key that MainActivity1 writes to the key
 * that MainActivity reads.
 */
package com.example.android.learnhindivocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.devstudios.learngujaratifromhindi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/** The date-of-birth screen as the app starts it, and the home screen it hands over to. */
@RunWith(RobolectricTestRunner.class)
public class DateOfBirthTest {

    /**
     * findViewsWithText matches a case-insensitive substring, so the first match is clicked; a
     * label that is not on screen makes found.get(0) throw IndexOutOfBoundsException.
     */
    private static void tap(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Picks, through the screen's dialog, the date that lies yearsBack years before today plus daysAhead. */
    private static Calendar pick(MainActivity1 activity, int yearsBack, int daysAhead) {
        tap(activity, "Select date of birth");
        // The dialog that the tap just opened; the cast fails if the button opens any other kind
        // of dialog.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        DatePicker picker = dialog.getDatePicker();
        // The dialog has to open on today's date.
        assertEquals(today.get(Calendar.YEAR), picker.getYear());
        assertEquals(today.get(Calendar.MONTH), picker.getMonth());
        assertEquals(today.get(Calendar.DATE), picker.getDayOfMonth());

        Calendar date = Calendar.getInstance();
        // Days are moved before years, so for yearsBack 20 and daysAhead 1 the result is
        // tomorrow's day and month twenty years ago, a birthday that has not yet come this year.
        date.add(Calendar.DATE, daysAhead);
        date.add(Calendar.YEAR, -yearsBack);
        // Calendar.MONTH is zero-based, the same as updateDate expects.
        dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work posted by the confirm click before the caller looks at the screen.
        ShadowLooper.idleMainLooper();
        return date;
    }

    private static MainActivity1 start() {
        // setup runs create, start and resume, so any hand-over made while the screen starts has
        // already been recorded.
        return Robolectric.buildActivity(MainActivity1.class).setup().get();
    }

    @Test
    public void nextWithoutDateAsksForOneAndStays() {
        MainActivity1 activity = start();
        tap(activity, "Next");
        // Without a date, Next only shows a toast: the screen does not finish and no activity is
        // started.
        assertEquals("Please select a date first", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pickedDateThenNextStoresAgeAndOpensHome() {
        MainActivity1 activity = start();
        Calendar date = pick(activity, 20, 0);
        // The chosen date is shown as day/month/year, with a two-digit day and month.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(date.getTime()),
                ((TextView) activity.findViewById(R.id.dob)).getText().toString());

        tap(activity, "Next");
        // A birthday that falls exactly today, twenty years back, counts as age 20.
        assertEquals(20, MainActivity.getSelectedAge(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ageIsOneLessWhileBirthdayIsAhead() {
        MainActivity1 activity = start();
        // With the birthday one day ahead, twenty full years have not passed, so the age stored
        // below is 19.
        pick(activity, 20, 1);
        tap(activity, "Next");
        assertEquals(19, MainActivity.getSelectedAge(activity));
    }

    @Test
    public void clearForgetsPickedDate() {
        MainActivity1 activity = start();
        pick(activity, 20, 0);
        tap(activity, "Clear");
        // Clear empties the field and also drops the picked date, so the Next tap that follows
        // asks for a date again.
        assertEquals("", ((TextView) activity.findViewById(R.id.dob)).getText().toString());
        tap(activity, "Next");
        assertEquals("Please select a date first", ShadowToast.getTextOfLatestToast());
        // 0 is getSelectedAge's value when nothing is stored, so this shows that Clear followed by
        // Next stored no age.
        assertEquals(0, MainActivity.getSelectedAge(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void storedAgeGoesStraightHome() {
        // The key is written out literally rather than through SELECTED_AGE_KEY, so renaming that
        // constant makes this test fail.
        new Prefs(RuntimeEnvironment.getApplication()).putInt("selected_age_sdlkrjwe", 30);
        MainActivity1 activity = start();
        // With an age already stored, starting the screen alone, with no tap, opens home and
        // finishes.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeScreenOpensEachWordScreen() {
        String[] entries = {"Numbers", "Colours", "Animals", "Letters", "Body parts", "Fruits",
                "Vegetables", "People", "Verbs", "Sentences"};
        // Matched to entries by index, the same order as MainActivity's arrays; the Letters entry
        // opens BirdsActivity.
        Class<?>[] screens = {NumbersActivity.class, ColorsActivity.class, AnimalsActivity.class,
                BirdsActivity.class, BodypartsActivity.class, FruitsActivity.class,
                VegetablesActivity.class, PeopleActivity.class, VerbsActivity.class, SentencesActivity.class};
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < entries.length; i++) {
            tap(home, entries[i]);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the intent its own tap started.
            assertEquals(screens[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
