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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Consists of various methods to play sound of verbs when item is selected on the listview
 */
public class VerbsActivity extends Activity {
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Same sizing as VegetablesActivity: the screen width in dp sets the banner width.
     */
    private AdSize getAdSize() {
        //to determine the current screen display
        Display display = getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels divided by density, truncated by the cast. For example 720 px at density 2.0
        // gives a 360 dp wide ad.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // The size must be on the AdView before loadAd is called.
        adView.setAdSize(adSize); //set adView size
        adView.loadAd(adRequest);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_layout);

        //find a reference to the FrameLayout in the listview_layout,so that later an ad can be added to it
        adContainer = findViewById(R.id.adView);

        //Create new ad view object
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.listviewbannerid));

        // add ad view to the adContainer FrameLayout
        adContainer.addView(adView);

        //initiate a generic request to load ad into adView
        loadAd();

        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                // to make the adView visible in case it was hidden
                adView.setVisibility(View.VISIBLE);
            }

            // A failed ad is set to GONE so it reserves no space. A later successful load makes it
            // visible again.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // hide the ad in case of any error
                adView.setVisibility(View.GONE);
            }
        });

        //Access an AuioManager object to request Audio focus
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Create an array list of the of the verbs
        final ArrayList<WordItem> words = new ArrayList<WordItem>();
        // Verb entries are built without an image resource id. The click handler looks them up by
        // list position, so this list must stay the one given to the adapter.
        words.add(new WordItem("क्रिया","Kiyaapada","કિયાપદ",R.raw.verbs));
        words.add(new WordItem("खाना","Khaavu","ખાવું",R.raw.eat));
        words.add(new WordItem("पीना"," Peevu","પીવું",R.raw.drink));
        words.add(new WordItem("काटना","Kaapavu","કાપવું",R.raw.bite));
        words.add(new WordItem("बैठना","Besavu","બેસવું",R.raw.sit));
        words.add(new WordItem("देना","aapavu","આપવું",R.raw.give));
        words.add(new WordItem("लेना", "Levu", "લેવું", R.raw.take));
        words.add(new WordItem("जलाना", "Balavu","બળવું",R.raw.burn));
        words.add(new WordItem("चलना", "Chaalavu","ચાલવું",R.raw.walk));
        words.add(new WordItem("दौडना", "Dodavu", "દોડવું", R.raw.run));
        words.add(new WordItem("जाना", "Javu", "જવું", R.raw.go));
        words.add(new WordItem("आना", "aavavu", "આવવું", R.raw.come));
        words.add(new WordItem("बोलना", "Bolavu", "બોલવું", R.raw.speak));
        words.add(new WordItem("सुनना", "Saambhalavu","સાંભળવું",R.raw.hear));
        words.add(new WordItem("देखना", "Jovu","જોવું",R.raw.look));
        words.add(new WordItem("करना", "Karavu","કરવું",R.raw.todo));
        words.add(new WordItem("सोचना","Vichaaravu", "વિચારવું", R.raw.think));
        words.add(new WordItem("चाहना", "Maangavu","માંગવું",R.raw.want));
        words.add(new WordItem("पूछना", "Puchavu","પુછવું",R.raw.ask));
        words.add(new WordItem("लिखना","Lakhavu", "લખવું", R.raw.write));
        words.add(new WordItem("पढना", "Vaanchavu","વાંચવું",R.raw.read));
        words.add(new WordItem("गाना", "Gaavu","ગાવું",R.raw.sing));
        words.add(new WordItem("हसना", "Hasavu","હસવું",R.raw.smile));
        words.add(new WordItem("रोना", "Radavu","રડવું",R.raw.cry));
        words.add(new WordItem("नाचना", "Naachavu","નાચવું",R.raw.dance));
        words.add(new WordItem("नहाना", "naahavu","નાહવું",R.raw.bath));
        words.add(new WordItem("तैरना", "Taravu","તરવું",R.raw.swim));
        words.add(new WordItem("जानना", "Jaanavu","જાણવું",R.raw.know));
        words.add(new WordItem("ढूंढना", "shodhi kaadhavu","શોધી કાઢવું",R.raw.find));
        words.add(new WordItem("पाना", "Melavavu","મેળવવું",R.raw.get));
        words.add(new WordItem("मारना", "Maari naakhavu","મારી નાખવું",R.raw.kill));
        words.add(new WordItem("मरना", "Mari javu","મરી જવું",R.raw.die));
        words.add(new WordItem("खरीदना", "Khareedavu","ખરીદવું",R.raw.buy));
        words.add(new WordItem("बेचना", "Vechavu","વેચવું",R.raw.sell));

        // Color code passed to the WordAdapter
        int colorcode = Color.parseColor("#00008b");
        //Instantiate a WordAdapter
        WordAdapter verbAdapter = new WordAdapter(VerbsActivity.this, words, colorcode);
        //Get a reference to the ListView and set the adapter too
        ListView listView = findViewById(R.id.Listview1);
        listView.setAdapter(verbAdapter);
        // Releasing first keeps a single player alive and drops the old focus request before a new
        // one is made.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //If there is already a sound playing, release its resources
                releasePlayer();

                //Get the WordItem associated with the current list item that was clicked on
                WordItem verb = words.get(position);

                //Request the AudioManager to request audio focus for playing sound in this ListView
                //Result will be one of AUDIOFOCUS_REQUEST_FAILED or AUDIOFOCUS_REQUEST_GRANTED
                int result = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                // Without granted focus nothing is created or played, and mediaPlayer stays null.
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    //We have been granted Audio focus permission
                    //Create a media player for the sound to be played
                    mediaPlayer = MediaPlayer.create(VerbsActivity.this, verb.getAudioResourceId());

                    //We have a media player created from audio file now its time to start playing it
                    mediaPlayer.start();

                    //Setup a listener that will be triggered when the sound has finished playing and will release its resource after play
                    mediaPlayer.setOnCompletionListener(completionListener);
                }
            }
        });
    }

    /**
     * Clean up the media player by releasing any resources that are associated with it
     */
    private void releasePlayer() {
        // Safe to call repeatedly. Only a live player is released, and focus is abandoned only
        // when there was a player to release.
        if (mediaPlayer != null) {
            //Release any resources associated with the media play
            //Media player can take up lots of memory
            mediaPlayer.release();
            // Clearing the field keeps later calls from touching a released player.
            mediaPlayer = null;

            //Abandon audio focus since we're done playing sound
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    /**
     * If the activity will stop release the resources
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the activity ends any clip and returns audio focus.
        releasePlayer();
    }

    MediaPlayer mediaPlayer;
    private AudioManager audioManager;
    /**
     * This listener gets triggered when the {@link AudioManager} audiofocus state changes
     * A state may be change when we lose for the particular period of time,If we lose audio focus, media player
     * will pause the sound and if we got again audio focus then it will resume automatically.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Transient losses, ducking included, pause and rewind so the whole word is heard
            // again when focus returns.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ||
                    focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                //When we have temporarily losed the Audio focus for short period of time,
                //pause the playback and reset position of the file to 0
                mediaPlayer.pause();
                // Seeking to 0 is what makes the AUDIOFOCUS_GAIN branch replay the clip from its
                // start.
                mediaPlayer.seekTo(0);
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                // When we got audio focus, start playing the sound again
                mediaPlayer.start();
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                //Cause we are going to lose audio focus for long period of time,release media player resources
                releasePlayer();
            }
        }
    };


    /**
     * The listener will responsible to complete the playing of sound and releasing the resources
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            //Stop the media player and release its resources after completion of sound
            releasePlayer();
        }
    };
}
