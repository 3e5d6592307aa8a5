/*
 * Shows a scrolling list of words for family members and people, each with an image, a Hindi word,
 * a transliteration, a Gujarati word and an audio clip, and plays a word's clip when its row is
 * tapped. A banner ad is built in code, sized to the screen width and shown or hidden depending on
 * whether it loads. Audio uses shared state: one MediaPlayer field and transient audio focus from
 * the AudioManager. releasePlayer is called before each new clip, when a clip finishes, on
 * permanent focus loss and in onStop, so at most one player exists at a time.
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

public class PeopleActivity extends Activity {
    /**
     * Holds the player for the clip now playing, or null when none exists; releasePlayer resets it
     * to null.
     */
    MediaPlayer mediaPlayer;
    /*
     * Handles audio focus when playing a media
     * */
private AudioManager audioManager;
    /**
     * Built in onCreate rather than taken from the layout, and placed inside adContainer.
     */
    private AdView adView;

    /**
     * Turns the screen width from pixels into density-independent units, then asks for an anchored
     * adaptive banner for the current orientation. For example, 1080 px at density 2.625 gives
     * 411.43, which the int cast truncates to 411.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * adView must already exist, because the size has to be set on it before loadAd starts the
     * request.
     */
    private void loadAd() {
        // Initiate a generic request to load it with an ad.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the ad size.
        AdSize adSize = computeAdSize();

        // Set the adSize for the AdView programmatically.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);



    }
    /**
     * The FrameLayout from the layout that holds the AdView created in code.
     */
    private FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_layout);


        // The layout id adView names this container, not the AdView itself.
        adContainer=findViewById(R.id.adView);
        // Create an ad.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.listviewbannerid));
        // The AdView is added to the container before an ad is requested, so it has a place on
        // screen when one arrives.
        this.adContainer.addView(this.adView);
        // Load a request.
        loadAd();
        // Hiding the view on failure collapses the banner area, and a later successful load makes
        // it visible again.
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });
        // Must be set before any row can be tapped, because the click listener and releasePlayer
        // both use it.
        audioManager =(AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Declared final so the anonymous click listener can read it; the order of adds gives each
        // word its list position.
        final ArrayList<WordItem> items = new ArrayList<>();
        // Arguments are the image, the Hindi word, the transliteration, the Gujarati word and the
        // raw audio resource.
        items.add(new WordItem(R.drawable.father, "पिता","Pitaa","પિતા",R.raw.father));
        items.add(new WordItem(R.drawable.mother, "माँ","Maataa/Maa","માતા/મા",R.raw.mother));
        items.add(new WordItem(R.drawable.son, "बेटा","Putra/Deekaro","પુત્ર/દીકરો",R.raw.son));
        items.add(new WordItem(R.drawable.daughter, "बेटी","Putri/Deekari","પુત્રી/દીકરી",R.raw.daughter));
        items.add(new WordItem(R.drawable.younger_brother, "छोटा भाई","Naano bhaai","નાનો ભાઈ",R.raw.youngerbrother));
        items.add(new WordItem(R.drawable.older_brother, "बडा भाई","Moto bhaai","મોટો ભાઈ",R.raw.elderbrother));
        items.add(new WordItem(R.drawable.older_sister, "\u092c\u0921\u093c\u0940 \u092c\u0939\u0928","Moti bahena","મોટી બહેન",R.raw.eldersister));
        items.add(new WordItem(R.drawable.younger_sister, "छोटी बहन","Naani bahena","નાની બહેન",R.raw.youngersister));
        // Several entries reuse another entry's image; only the audio resource is unique to each
        // word.
        items.add(new WordItem(R.drawable.father, "पति","Pati","પતિ",R.raw.husband));
        items.add(new WordItem(R.drawable.mother, "पत्नी","Patni","પત્ની",R.raw.wife));
        items.add(new WordItem(R.drawable.older_brother, "साला","Saalo","સાળો",R.raw.wifesbrother));
        items.add(new WordItem(R.drawable.older_sister, "साली","Saali","સાળી",R.raw.wifessister));
        items.add(new WordItem(R.drawable.older_sister, "ननद","nananda","નણંદ",R.raw.husbandssister));
        items.add(new WordItem(R.drawable.grandfather, "ससुर","Sasaro","સસરો",R.raw.fatherinlaw));
        items.add(new WordItem(R.drawable.grandmother, "सास","Saasu","સાસુ",R.raw.motherinlaw));
        items.add(new WordItem(R.drawable.father, "दामाद","jamaai","જમાઈ ",R.raw.soninlaw));
        items.add(new WordItem(R.drawable.mother, "बहु","Vahu","વહુ ",R.raw.daughterinlaw));
        items.add(new WordItem(R.drawable.children1, "बच्चे","Baalako","બાળકો",R.raw.children));
        items.add(new WordItem(R.drawable.son, "भतीजा","Bhatreejo","ભત્રીજો",R.raw.brothersson));
        items.add(new WordItem(R.drawable.daughter, "भतीजी","Bhatreeji","ભત્રીજી",R.raw.brothersdaughter));
        items.add(new WordItem(R.drawable.son, "भांजा","Bhaaneja","ભાણેજ",R.raw.sistersson));
        items.add(new WordItem(R.drawable.daughter, "भांजी","Bhaanaji","ભાણજી",R.raw.sistersdaughter));
        items.add(new WordItem(R.drawable.grandfather, "दादा","Daadaa","દાદા",R.raw.fathersfather));
        items.add(new WordItem(R.drawable.grandmother, "दादी","Daadi","દાદી",R.raw.fathersmother));
        items.add(new WordItem(R.drawable.grandmother, "नानी","Naani","નાની",R.raw.mothersmother));
        items.add(new WordItem(R.drawable.grandfather, "नाना","Naanaa","નાના",R.raw.mothersfather));
        items.add(new WordItem(R.drawable.father, "मामा","maamaa","મામા ",R.raw.mothersbrother));
        items.add(new WordItem(R.drawable.mother, "मामी","maami","મામી ",R.raw.mothersbrotherswife));
        items.add(new WordItem(R.drawable.father, "चाचा","Kaakaa","કાકા",R.raw.fathersyoungerbrother));
        items.add(new WordItem(R.drawable.mother, "चाची","Kaaki","કાકી",R.raw.fathersyoungerbrotherswife));
        items.add(new WordItem(R.drawable.son, "दोस्त","Mitra/Dosta","મિત્ર/દોસ્ત",R.raw.friend));
        items.add(new WordItem(R.drawable.son, "लडका","Chokaro","છોકરો",R.raw.boy));
        items.add(new WordItem(R.drawable.daughter, "लडकी","Chokari","છોકરી",R.raw.girl));
        items.add(new WordItem(R.drawable.father, "आदमी","Purusha","પુરુષ",R.raw.man));
        items.add(new WordItem(R.drawable.mother, "औरत","Stree/orata","સ્ત્રી/ઓરત",R.raw.woman));
        items.add(new WordItem(R.drawable.people, "परिवार","Parivaara","પરિવાર",R.raw.family));
        items.add(new WordItem(R.drawable.older_brother, "रिश्तेदार","Sambandhi","સંબંધી",R.raw.relative));
        items.add(new WordItem(R.drawable.people, "लोग","Loko","લોકો",R.raw.people));

        // The hex string is parsed into an ARGB int and handed to the adapter together with the
        // list.
        WordAdapter itemsAdapter = new WordAdapter(this,items,Color.parseColor("#336600"));

        ListView listView = findViewById(R.id.Listview1);
        listView.setAdapter(itemsAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Releasing first stops any clip still playing and gives up its focus, so taps in
            // quick succession never overlap.
            releasePlayer();
                // The position indexes straight into items because the adapter was built from this
                // same list.
                WordItem item= items.get(i);
                // Transient focus fits a short clip; other apps may pause or duck while it plays.
                int result=audioManager.requestAudioFocus(audioFocusListener,AudioManager.STREAM_MUSIC,


                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                if (result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    // A player is only created when focus is granted; if it is refused, nothing
                    // plays and mediaPlayer stays null.
                    mediaPlayer = MediaPlayer.create(PeopleActivity.this,item.getAudioResourceId());
                    mediaPlayer.start();
                    // When the clip ends, the completion listener frees the player and the focus.
                    mediaPlayer.setOnCompletionListener(completionListener);
                }
            }
        });
    }

    //setup for playing audio

    private AudioManager.OnAudioFocusChangeListener audioFocusListener =

            new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int i) {
            // On a short loss the clip is paused and rewound, so it plays from the start when
            // focus returns.
            if (i==AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || i== AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK){
                mediaPlayer.pause();
                mediaPlayer.seekTo(0);
            }
            else if (i==AudioManager.AUDIOFOCUS_GAIN) {
                // Focus came back after a transient loss, so the rewound clip plays again.
                mediaPlayer.start();
            }else if (i==AudioManager.AUDIOFOCUS_LOSS){
                // A permanent loss frees the player, because this activity will not get the focus
                // back on its own.
                releasePlayer();
                }
            }
        };

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing here stops playback and frees the decoder once the activity is no longer
        // visible.
        releasePlayer();
    }

    /*
            * Clean up the media player by releasing its resources.
            * */
    private void releasePlayer () {
    // The null check makes repeated calls harmless; focus is abandoned only when a player existed.
    if (mediaPlayer !=null) {
        mediaPlayer.release();
        // Clearing the field makes later calls from onStop, completion or focus changes skip the
        // release.
        mediaPlayer = null;
        // Regardless of whether or not we were granted audio focus, abandon it. This also unregisters the
        // AudioFocusChangeListener so we don't get anymore callbacks.
        audioManager.abandonAudioFocus(audioFocusListener);
    }

    }

    /*
    * This listener gets triggered when the {@link MediaPlayer} has completed
    * playing the audio file.
    * */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        // Receives the finished player, but the release works on the field, which refers to the
        // same player.
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            releasePlayer();
        }
    };

    }
