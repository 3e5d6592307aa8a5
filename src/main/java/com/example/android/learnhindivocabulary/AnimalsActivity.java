/*
 * Shows a scrolling list of animals and birds, each row with a picture, a Devanagari word, a
 * Latin-letter spelling and a Gujarati-script word, under an adaptive banner ad, and plays that
 * word's audio clip when a row is tapped. onCreate builds the banner, the fixed word list and the
 * adapter, then wires the click handler. A tap releases any earlier player, asks for short-lived
 * audio focus and, only if it is granted, creates and starts a new MediaPlayer. The shared
 * mediaPlayer field is released and cleared on completion, on permanent focus loss or in onStop,
 * and focus is given back at the same time.
 */
package com.example.android.learnhindivocabulary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.devstudios.learngujaratifromhindi.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class AnimalsActivity extends Activity {

    /**
     * Slot in the list layout that holds the banner; the AdView is added into it at runtime rather
     * than declared in the layout.
     */
    private FrameLayout adContainer;
    /**
     * Created in onCreate; its size is set in loadAd, and the ad listener switches its visibility.
     */
    private AdView adView;

    // Banner size adapted to the screen width in dp
    private AdSize computeAdSize() {
        // The default display's metrics give the width in raw pixels and the density scale needed
        // to turn it into dp.
        Display d = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        d.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Dividing pixels by density gives dp, and the cast truncates, e.g. 1080 px at density
        // 2.75 gives 392.72, which becomes 392 dp.
        int adWidth = (int) (widthPixels / density);
        // Asks the ads SDK for an anchored adaptive banner sized for that width in the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = computeAdSize();

        // Set the ad size dynamically.
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain both the adView container and the Listview1 list, because both
        // are looked up by id below.
        setContentView(R.layout.listview_layout);

        // Banner Adview
        adContainer = findViewById(R.id.adView);
        // Built in code rather than inflated so that its size can be computed from the screen
        // before loading.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.listviewbannerid));
        adContainer.addView(adView);

        loadAd();
        // Failure sets GONE, so the banner then takes no space above the list, and a later load
        // shows it again.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });
        // Must be set before any row can be tapped, because both the click handler and
        // releaseMediaPlayer call it.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Declared final so the anonymous click listener can read it; list order is row order, so
        // a row position is also an index here.
        final ArrayList<WordItem> words = new ArrayList<WordItem>();
        // Arguments run: image, Devanagari word, Latin-letter spelling, Gujarati word, then the
        // raw audio clip played when this row is tapped.
        words.add(new WordItem(R.drawable.animals, "जानवर", "Praanio", "પ્રાણીઓ", R.raw.animal));
        words.add(new WordItem(R.drawable.dog, "कुत्ता", "Kootaro", "કૂતરો", R.raw.dog));
        words.add(new WordItem(R.drawable.cat, "बिल्ली", "Bilaadi ", "બિલાડી", R.raw.cat));
        words.add(new WordItem(R.drawable.bear, "भालू", "Reencha", "રીંછ", R.raw.bear));
        words.add(new WordItem(R.drawable.buffalo, "भैंस", "Bhensa", "ભેંસ", R.raw.buffalo));
        words.add(new WordItem(R.drawable.camel, "ऊंट", "oonta", "ઊંટ", R.raw.camel));
        words.add(new WordItem(R.drawable.cow, "गाय", "Gaaya", "ગાય", R.raw.cow));
        words.add(new WordItem(R.drawable.donkey, "गधा", "Gadhedo", "ગધેડો", R.raw.donkey));
        words.add(new WordItem(R.drawable.elephant, "हाथी", "Haathi", "હાથી", R.raw.elephant));
        words.add(new WordItem(R.drawable.fox, "\u0932\u094b\u092e\u095c\u0940", "shiyaala", "શિયાળ", R.raw.fox));
        words.add(new WordItem(R.drawable.crocodile, "मगरमच्छ", "Magara", "મગર", R.raw.crocodile));
        words.add(new WordItem(R.drawable.deer, "हिरन", "Harana", "હરણ", R.raw.deer));
        words.add(new WordItem(R.drawable.frog, "मेंडक", "Dedakaa", "દેડકા", R.raw.frog));
        words.add(new WordItem(R.drawable.goat, "बकरी", "Bakari", "બકરી", R.raw.goat));
        words.add(new WordItem(R.drawable.horse, "घोडा", "Ghodo", "ઘોડો", R.raw.horse));
        words.add(new WordItem(R.drawable.lion, "सिंह", "Simha", "સિંહ", R.raw.lion));
        words.add(new WordItem(R.drawable.lizard, "छिपकली", "Garoli", "ગરોળી", R.raw.lizard));
        words.add(new WordItem(R.drawable.monkey, "बन्दर", "Vaandaro", "વાંદરો", R.raw.monkey));
        words.add(new WordItem(R.drawable.mosquito, "मच्छर", "Macchara", "મચ્છર", R.raw.mosquito));
        words.add(new WordItem(R.drawable.rat, "चूहा", "Undara", "ઉંદર", R.raw.rat));
        words.add(new WordItem(R.drawable.ox, "बैल", "Balada", "બળદ", R.raw.ox));
        words.add(new WordItem(R.drawable.pig, "सुअर", "dukkara", "ડુક્કર", R.raw.pig));
        words.add(new WordItem(R.drawable.rabbit, "खरगोश", "Sasalu", "સસલું", R.raw.rabbit));
        words.add(new WordItem(R.drawable.sheep, "भेड", "Ghetaa", "ઘેટાં", R.raw.sheep));
        words.add(new WordItem(R.drawable.snake, "साँप", "Saapa", "સાપ", R.raw.snake));
        words.add(new WordItem(R.drawable.scorpion, "बिच्छू", "Veenchi", "વીંછી", R.raw.scorpion));
        words.add(new WordItem(R.drawable.fish, "मछली", "Maachali", "માછલી", R.raw.fish));
        words.add(new WordItem(R.drawable.spider, "मकडी", "Karoliyo", "કરોળિયો", R.raw.spider));
        words.add(new WordItem(R.drawable.squirrel, "गिलहरी", "Khisakoli", "ખિસકોલી", R.raw.squirrel));
        words.add(new WordItem(R.drawable.animals, "बाघ", "Vaagha", "વાઘ", R.raw.tiger));
        words.add(new WordItem(R.drawable.tortoise, "कछुआ", "Kaachabo", "કાચબો", R.raw.tortoise));
        words.add(new WordItem(R.drawable.wolf, "\u092d\u0947\u095c\u093f\u092f\u093e", "Varu", "વરુ", R.raw.wolf));
        words.add(new WordItem(R.drawable.ant, "चींटी", "Keedi", "કીડી", R.raw.ant));
        words.add(new WordItem(R.drawable.housefly, "मक्खी", "Maakhi", "માખી", R.raw.housefly));
        words.add(new WordItem(R.drawable.swans, "\u091a\u093f\u095c\u093f\u092f\u093e", "Pakshio", "પક્ષીઓ", R.raw.birds));
        words.add(new WordItem(R.drawable.cock, "मुर्गा", "Maragho", "મરઘો", R.raw.cock));
        words.add(new WordItem(R.drawable.hen, "मुर्गी", "Maraghi", "મરઘી", R.raw.hen));
        words.add(new WordItem(R.drawable.crow, "कौआ", "Kaagado", "કાગડો", R.raw.crow));
        words.add(new WordItem(R.drawable.cuckoo, "कोयल", "Koyala", "કોયલ", R.raw.cuckoo));
        words.add(new WordItem(R.drawable.pigeon, "कबूतर", "Kabootara", "કબૂતર", R.raw.pigeon));
        words.add(new WordItem(R.drawable.duck, "बतख", "Bataka", "બતક", R.raw.duck));
        words.add(new WordItem(R.drawable.eagle2, "बाज", "Garuda", "ગરુડ", R.raw.eagle));
        words.add(new WordItem(R.drawable.kingfisher, "राम चिडिया", "Kalakaliyo", "કલકલિયો", R.raw.kingfisher));
        words.add(new WordItem(R.drawable.mynah, "मैना", "Myaanaaha", "મ્યાનાહ", R.raw.mynah));
        words.add(new WordItem(R.drawable.nightingale, "बुलबुल", "Bulbul", "બુલબુલ", R.raw.nightingale));
        words.add(new WordItem(R.drawable.ostrich, "शुतरमुर्ग", "shaahamrug ", "શાહમૃગ", R.raw.ostrich));
        words.add(new WordItem(R.drawable.owl, "उल्लू", "Ghuvada", "ઘુવડ", R.raw.owl));
        words.add(new WordItem(R.drawable.parrot, "तोता", "Popata", "પોપટ", R.raw.parrot));
        words.add(new WordItem(R.drawable.peacock, "मोर", "Mora", "મોર", R.raw.peacock));
        words.add(new WordItem(R.drawable.skylark, "अबाबील", "chandola pakshi", "ચંડોળ પક્ષી", R.raw.skylark));
        words.add(new WordItem(R.drawable.sparrow, "गौरैया", "chakali", "ચકલી", R.raw.sparrow));
        words.add(new WordItem(R.drawable.swans, "हंस", "Hansa", "હંસ", R.raw.swan));
        words.add(new WordItem(R.drawable.woodpecker, "कठफोडवा", "Lakkadakhoda", "લક્કડખોદ", R.raw.woodpecker));
        words.add(new WordItem(R.drawable.crane, "सारस", "Bagalo", "બગલો", R.raw.crane));
        words.add(new WordItem(R.drawable.quail, "बटेर", "Bater", "બટેર", R.raw.quail));

        // Create a WordAdapter whose data source is the list of words.
        WordAdapter itemsAdapter = new WordAdapter(this, words, Color.parseColor("#00008b"));


        // Find and Set Listview from front end for inflating listview.
        ListView listView = findViewById(R.id.Listview1);
        // The adapter is built from the same words list, so row positions line up with list
        // indexes.
        listView.setAdapter(itemsAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Releasing first stops any clip still playing, so two clips never overlap, and
                // gives its focus back before asking again.
                releaseMediaPlayer();
                WordItem selectedWord = words.get(position);
                // Transient focus suits a clip of a few seconds; the request goes to the music
                // stream.
                int result = audioManager.requestAudioFocus(audioFocusListener,
                        AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                // If focus is refused, nothing plays and mediaPlayer stays null until the next
                // tap.
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    mediaPlayer = MediaPlayer.create(AnimalsActivity.this, selectedWord.getAudioResourceId());
                    mediaPlayer.start();
                    // Once the clip ends, the completion listener frees the player and returns
                    // focus.
                    mediaPlayer.setOnCompletionListener(completionListener);
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing in onStop stops the sound and returns focus once the screen is no longer
        // visible.
        releaseMediaPlayer();
    }

    /**
     * Shared by the click handler and both listeners; it is null whenever no clip is loaded.
     */
    MediaPlayer mediaPlayer;
    private AudioManager audioManager;
    /**
     * Reacts to other apps taking or returning audio focus while a clip holds it.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Both kinds of transient loss, including the kind that allows ducking, pause playback
            // rather than lowering the volume.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ||
                    focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                //pause playback
                mediaPlayer.pause();
                // Rewinding means the resumed clip replays the whole word instead of starting
                // partway through.
                mediaPlayer.seekTo(0);
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                // resume playback
                mediaPlayer.start();
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // stop playback and clean up resources
                releaseMediaPlayer();
            }
        }
    };
    /**
     * A single shared listener instance is attached to each new player in the click handler.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Freeing at completion keeps a finished player from holding memory and focus until
            // the next tap.
            releaseMediaPlayer();
        }
    };

    private void releaseMediaPlayer() {
        // If the media player is not null, then it may be currently playing a sound.
        if (mediaPlayer != null) {
            // Releases the player's native resources; the object cannot be used again after this.
            mediaPlayer.release();
            // Clearing the field makes later null checks, including the one above, see that
            // nothing is loaded.
            mediaPlayer = null;
            // Focus is given back only when a player existed, pairing this call with the grant
            // that created the player.
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }
}
