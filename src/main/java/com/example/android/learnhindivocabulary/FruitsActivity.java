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

/**
 * Lists fruit words with their Gujarati forms and plays each word's sound on tap. At most one
 * MediaPlayer exists at a time, and audio focus is held only while it does.
 */
public class FruitsActivity extends Activity {
    /**
     * Handles playback of all the sound files
     */
    MediaPlayer mediaPlayer;

    /**
     * Created in code and added to adContainer in onCreate, not inflated from the layout.
     */
    private AdView bannerView;
    private FrameLayout adContainer;

    private AudioManager audioManager;

    /**
     * This listener gets triggered whenever the audio focus changes
     * (i.e., we gain or lose audio focus because of another app or device).
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener
            = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // On a transient loss the clip is paused and rewound, so a later AUDIOFOCUS_GAIN
            // replays the word from its start rather than mid-word.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ||
                    focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                // Pause playback
                mediaPlayer.pause();
                mediaPlayer.seekTo(0);
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                // Resume playback
                mediaPlayer.start();
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // Stop playback and clean up resources
                releasePlayer();
            }
        }
    };

    /**
     * This listener gets triggered when the {@link MediaPlayer} has completed
     * playing the audio file.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        // Releasing here also abandons audio focus, so focus is held only for the length of one
        // clip.
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Now that the sound file has finished playing, release the media player resources.
            releasePlayer();
        }
    };

    /**
     * Converts the screen width from pixels to density-independent units before passing it to
     * AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize. For example, 1080 px at density
     * 2.625 gives 411, since the int cast truncates 411.4.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The size must be set on the banner before loadAd is called on it.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();

        bannerView.setAdSize(adSize);
        bannerView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the content of the activity to use the listview_layout.xml layout file
        setContentView(R.layout.listview_layout);

        adContainer = findViewById(R.id.adView);

        // The banner is added to the container before the first load, so it has a parent when
        // content arrives.
        bannerView = new AdView(this);
        bannerView.setAdUnitId(getString(R.string.listviewbannerid));
        adContainer.addView(bannerView);
        loadAd();

        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // GONE rather than INVISIBLE, so a failed banner takes no space above the list.
                bannerView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                bannerView.setVisibility(View.VISIBLE);
            }
        });

        // Create and setup the {@link AudioManager} to request audio focus
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Create a list of words
        final ArrayList<WordItem> wordItems = new ArrayList<WordItem>();

        // Insertion order is display order. The click handler maps a row position straight to an
        // index in this list, so the adapter must keep this order.
        wordItems.add(new WordItem(R.drawable.fruits,"फल","Phalo","ફળો",R.raw.friuts));
        wordItems.add(new WordItem(R.drawable.apple,"सेब","Sapharajana","સફરજન",R.raw.apple));
        wordItems.add(new WordItem(R.drawable.banana,"केला","Kelu","કેળું",R.raw.banana));
        wordItems.add(new WordItem(R.drawable.blackberry,"जामून ","shetoor","શેતૂર  ",R.raw.blackberry));
        wordItems.add(new WordItem(R.drawable.watermelon,"तरबूज","Taraboocha","તરબૂચ",R.raw.watermelon));
        wordItems.add(new WordItem(R.drawable.coconut,"नारियल","Naariyela","નારિયેળ",R.raw.coconut));
        wordItems.add(new WordItem(R.drawable.custardapple,"सीताफल","Seetaaphala","સીતાફળ",R.raw.custardapple));
        wordItems.add(new WordItem(R.drawable.dates,"खजूर","Khajoora","ખજૂર",R.raw.dates));
        wordItems.add(new WordItem(R.drawable.grapes,"अंगूर","Draaksha","દ્રાક્ષ",R.raw.grapes));
        wordItems.add(new WordItem(R.drawable.guava,"अमरूद","Jaamaphala","જામફળ",R.raw.guava));
        wordItems.add(new WordItem(R.drawable.lemon,"नींबू","Leembu","લીંબુ",R.raw.lemon));
        wordItems.add(new WordItem(R.drawable.mango,"आम","aambo","આંબો",R.raw.mango));
        wordItems.add(new WordItem(R.drawable.oranges,"संतरा","Santaru phala","સંતરુ ફળ",R.raw.orange));
        wordItems.add(new WordItem(R.drawable.papaya,"पपीता","Papaiyaa","પપૈયા",R.raw.papaya));
        wordItems.add(new WordItem(R.drawable.pomegranates,"अनार","Daadama","દાડમ",R.raw.pomegranate));
        wordItems.add(new WordItem(R.drawable.raisins,"किसमिस","Kisamisa","કિસમિસ",R.raw.raisins));
        wordItems.add(new WordItem(R.drawable.sapota,"चीकू","Cheeku","ચીકુ",R.raw.sapota));
        wordItems.add(new WordItem(R.drawable.fig,"अंजीर","Anjeera","અંજીર",R.raw.fig));
        wordItems.add(new WordItem(R.drawable.pineapple,"अनानास","ananaas","અનનાસ",R.raw.pineapple));
        wordItems.add(new WordItem(R.drawable.gooseberry,"आमला","aamalaa","આમળાં",R.raw.gooseberry));
        wordItems.add(new WordItem(R.drawable.sugarcane,"गन्ना","sheradi","શેરડી",R.raw.sugarcane));
        wordItems.add(new WordItem(R.drawable.jujube,"बेर","bora","બોર",R.raw.jujube));
        wordItems.add(new WordItem(R.drawable.apricot,"खूबानी","Jaradaalu","જરદાળુ",R.raw.apricot));
        wordItems.add(new WordItem(R.drawable.jackfruit,"कटहल","phanaas","ફણસ ",R.raw.jackfruit));
        wordItems.add(new WordItem(R.drawable.pear,"नाशपाती","naasapati","નાસપતી",R.raw.pear));
        wordItems.add(new WordItem(R.drawable.cherry,"चेरी","Cheri","ચેરી",R.raw.cherry));
        wordItems.add(new WordItem(R.drawable.sweet_lemon,"मौसम्बी","Mosambi","મોસંબી",R.raw.sweetlemon));


        // Create a {@link WordAdapter}, whose data source is a list of {@link WordItem}s. The
        // adapter knows how to create layouts for each item in the list.
        WordAdapter adapter = new WordAdapter(this, wordItems,Color.parseColor("#003300"));


        // Find the {@link ListView} object in the view hierarchy of the {@link Activity}.
        // There should be a {@link ListView} with the view ID called Listview1, which is declared in the
        // listview_layout.xml file.
        ListView listView = findViewById(R.id.Listview1);

        // Make the {@link ListView} use the {@link WordAdapter} we created above, so that the
        // {@link ListView} will display list items for each {@link WordItem} in the list.
        listView.setAdapter(adapter);

        // Set a click listener to play the audio when the list item is clicked on
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Release the media player if it currently exists because we are about to
                // play a different sound file
                releasePlayer();

                // Valid only because the adapter was built from this same list with no filtering
                // or sorting.
                WordItem wordItem = wordItems.get(position);

                // Request audio focus so in order to play the audio file. The app needs to play a
                // short audio file, so we will request audio focus with a short amount of time
                // with AUDIOFOCUS_GAIN_TRANSIENT.
                int result = audioManager.requestAudioFocus(audioFocusListener,

                        // Use the music stream.
                        AudioManager.STREAM_MUSIC,

                        // Request transient focus.
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                // When focus is refused, nothing plays and mediaPlayer stays null after the
                // release above.
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {

                    // Create and setup the {@link MediaPlayer} for the audio resource associated
                    // with the current word
                    mediaPlayer = MediaPlayer.create(FruitsActivity.this, wordItem.getAudioResourceId());

                    // Start the audio file
                    mediaPlayer.start();

                    // Setup a listener on the media player, so that we can stop and release the
                    // media player once the sound has finished playing.
                    mediaPlayer.setOnCompletionListener(completionListener);
                }
            }
        });
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Stops any sound and gives up audio focus once the screen is no longer visible. Otherwise
        // playback would outlive the screen.
        releasePlayer();

    }




    /**
     * Clean up the media player by releasing its resources.
     */
    private void releasePlayer() {
        // If the media player is not null, then it may be currently playing a sound.
        if (mediaPlayer != null) {
            // Regardless of the current state of the media player, release its resources
            // because we no longer need it.
            mediaPlayer.release();

            // Set the media player back to null. For our code, we've decided that
            // setting the media player to null is an easy way to tell that the media player
            // is not configured to play an audio file at the moment.
            mediaPlayer = null;

            // Regardless of whether or not we were granted audio focus, abandon it. This also
            // unregisters the AudioFocusChangeListener so we don't get anymore callbacks.
            audioManager.abandonAudioFocus(audioFocusListener);
        }

    }



}
