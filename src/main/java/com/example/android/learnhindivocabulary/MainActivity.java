/*
 * Home screen that binds each entry view in ENTRY_IDS to the activity at the same index in SCREENS
 * and starts that activity on a tap; it also reads back, through Prefs, the age that MainActivity1
 * saves.
 */
package com.example.android.learnhindivocabulary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.devstudios.learngujaratifromhindi.R;

/**
 * The home screen: one entry for each word screen, and a tap opens that screen.
 */
public class MainActivity extends Activity {

    /**
     * Matched to SCREENS by index, so the two arrays must keep the same order; onCreate loops over
     * this array's length, so a shorter SCREENS would throw ArrayIndexOutOfBoundsException.
     */
    private static final int[] ENTRY_IDS = {R.id.numbers, R.id.colors, R.id.animals, R.id.letters,
            R.id.bodyparts, R.id.fruits, R.id.vegetables, R.id.people, R.id.verbs, R.id.sentences};

    /**
     * The fourth entry, R.id.letters, opens BirdsActivity.
     */
    private static final Class<?>[] SCREENS = {NumbersActivity.class, ColorsActivity.class,
            AnimalsActivity.class, BirdsActivity.class, BodypartsActivity.class, FruitsActivity.class,
            VegetablesActivity.class, PeopleActivity.class, VerbsActivity.class, SentencesActivity.class};

    /** The stored setting that holds the age MainActivity1 saves. */
    static final String SELECTED_AGE_KEY = "selected_age_sdlkrjwe";

    /**
     * The age that MainActivity1 stored, or 0 while none has been stored.
     */
    public static int getSelectedAge(Context context) {
        // Opens the shared prefs file on each call; 0 means no age is stored, so a stored age of 0
        // cannot be told apart from none.
        return new Prefs(context).getInt(SELECTED_AGE_KEY, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < ENTRY_IDS.length; i++) {
            // Copied into a final local on each pass so that every listener keeps its own screen
            // class.
            final Class<?> screen = SCREENS[i];
            findViewById(ENTRY_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(MainActivity.this, screen));
                }
            });
        }
    }
}
