/*
 * Parameterized Robolectric test that runs once for each word screen. Each row of screens() gives
 * the screen class, the adapter count, the three texts expected in the row at position 1, the raw
 * clip that row plays and whether it shows an image. The test starts the screen, builds that row
 * through the adapter, clicks it and reads the mediaPlayer field by reflection. It then checks
 * that the first child of the adView group is hidden, since the AdView stub always fails to load.
 */
package com.example.android.learnhindivocabulary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.devstudios.learngujaratifromhindi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.List;

/** Each word screen as the app starts it: its list, its second row, a tap on that row, its banner. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WordScreensTest {

    /**
     * {0} puts the screen class in each run's name, so a failure names the screen it happened on.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // Columns follow the constructor's order. Texts must match exactly, spaces included:
        // BirdsActivity's Latin text is empty and its Gujarati ends in two spaces, and
        // SentencesActivity's Latin ends in one space.
        return Arrays.asList(new Object[][]{
                {NumbersActivity.class, 125, "0", "shoonya", "શૂન્ય", R.raw.a0, false},
                {ColorsActivity.class, 15, "काला", "kaalo", "કાળો", R.raw.black, true},
                {AnimalsActivity.class, 55, "कुत्ता", "Kootaro", "કૂતરો", R.raw.dog, true},
                {BirdsActivity.class, 57, "आ", "", "આ  ", R.raw.w2, false},
                {BodypartsActivity.class, 57, "आंखें", "aankho", "આંખો", R.raw.eyes, true},
                {FruitsActivity.class, 27, "सेब", "Sapharajana", "સફરજન", R.raw.apple, true},
                {VegetablesActivity.class, 39, "टमाटर", "taametaa", "ટામેટા", R.raw.tomato, true},
                {PeopleActivity.class, 38, "माँ", "Maataa/Maa", "માતા/મા", R.raw.mother, true},
                {VerbsActivity.class, 34, "खाना", "Khaavu", "ખાવું", R.raw.eat, false},
                {SentencesActivity.class, 34, "अलविदा", "Aavajo ", "આવજો", R.raw.goodbye, false},
        });
    }

    private final Class<? extends Activity> screen;
    private final int count;
    private final String hindi;
    private final String latin;
    private final String gujarati;
    private final int clip;
    private final boolean hasImage;

    public WordScreensTest(Class<? extends Activity> screen, int count, String hindi, String latin,
                           String gujarati, int clip, boolean hasImage) {
        this.screen = screen;
        this.count = count;
        this.hindi = hindi;
        this.latin = latin;
        this.gujarati = gujarati;
        this.clip = clip;
        this.hasImage = hasImage;
    }

    @Before
    public void clipsHaveMediaInfo() {
        // Gives every clip a 500 ms length so the player started by the tap can reach STARTED.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @After
    public void resetClips() {
        ShadowMediaPlayer.resetStaticState();
    }

    @Test
    public void listsWordsPlaysTappedClipAndHidesFailedBanner() throws Exception {
        // setup takes the screen through resume, so its list and banner exist.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ListView list = activity.findViewById(R.id.Listview1);
        assertEquals(count, list.getAdapter().getCount());

        // A null convertView makes getView build a new row, so the check does not depend on which
        // rows the list has laid out.
        View row = list.getAdapter().getView(1, null, list);
        // The visibility shows whether the row's WordItem was built with an image.
        assertEquals(hasImage ? View.VISIBLE : View.GONE, row.findViewById(R.id.image).getVisibility());
        assertEquals(hindi, ((TextView) row.findViewById(R.id.hindi_text)).getText().toString());
        assertEquals(latin, ((TextView) row.findViewById(R.id.latin_text)).getText().toString());
        assertEquals(gujarati, ((TextView) row.findViewById(R.id.gujarati_text)).getText().toString());

        // Clicks position 1, the same row checked above, so the clip should be the one listed for
        // it.
        shadowOf(list).performItemClick(1);
        // Uses reflection because screen can be any Activity; getDeclaredField finds only fields
        // declared on that class itself, and get throws if the field cannot be read from this
        // package.
        MediaPlayer player = (MediaPlayer) screen.getDeclaredField("mediaPlayer").get(activity);
        assertEquals(clip, shadowOf(player).getSourceResId());
        // STARTED shows that the tap both prepared and started the clip.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());

        ViewGroup banner = activity.findViewById(R.id.adView);
        // With the stubbed ad load always failing, the banner group's first child has to be GONE.
        assertEquals(View.GONE, banner.getChildAt(0).getVisibility());
    }
}
