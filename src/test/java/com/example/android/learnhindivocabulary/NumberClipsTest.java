/*
 * Clicks every number row of NumbersActivity and checks that the clip played is the raw resource
 * whose name is a followed by the row's trimmed Hindi text. For the row at position 1, which
 * WordScreensTest shows reads 0, that resource is a0.
 */
package com.example.android.learnhindivocabulary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.devstudios.learngujaratifromhindi.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A tap on each number row from 0 to 100 plays that number's own clip. */
@RunWith(RobolectricTestRunner.class)
public class NumberClipsTest {

    @After
    public void resetClips() {
        // Clears the media info provider and the other static shadow state so it does not carry
        // into later tests.
        ShadowMediaPlayer.resetStaticState();
    }

    @Test
    public void eachNumberRowPlaysItsOwnClip() {
        // Gives every clip a length of 500 ms and no preparation delay, so the shadow player can
        // start any source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        NumbersActivity activity = Robolectric.buildActivity(NumbersActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.Listview1);
        // Checks adapter positions 1 to 101; position 1 holds the row for 0.
        for (int position = 1; position <= 101; position++) {
            WordItem word = (WordItem) list.getAdapter().getItem(position);
            shadowOf(list).performItemClick(position);
            int clip = shadowOf(activity.mediaPlayer).getSourceResId();
            // trim removes spaces around the row text before the name is built.
            assertEquals("a" + word.getHindiWord().trim(), activity.getResources().getResourceEntryName(clip));
        }
    }
}
