/*
 * Shows a list of Hindi letters and letter-plus-vowel-sign combinations, each paired with Gujarati
 * text, and plays a row's audio clip when it is tapped. An adaptive banner ad, sized to the screen
 * width, is placed in a frame container above or beside the list. Playback goes through the single
 * mediaPlayer field: each tap first tears down any current player, then asks for transient audio
 * focus and starts a new one. The player is torn down again when the clip ends, when focus is lost
 * for good, or when the activity stops. releasePlayer is the one teardown path, and it also gives
 * focus back.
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

public class BirdsActivity extends Activity {
    private FrameLayout adContainer;
    MediaPlayer mediaPlayer;
    private AdView adView;
    /**
     * Asks the ads library for an anchored adaptive banner that fits the screen width in the
     * current orientation, so the width must first be turned from pixels into density-independent
     * pixels.
     */
    private AdSize getAdSize() {
        // Use the screen width in dp as the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;

        // The cast truncates, so the ad is never wider than the screen; for example, 1080 px at
        // density 2.625 gives 411.43, which becomes 411 dp.
        int adWidth = (int) (adWidthPixels/density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * adView must already exist when this runs, so onCreate creates it before calling here; the
     * size is applied before the request is sent.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize= getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad.
        adView.loadAd(adRequest);
    }
    private AudioManager audioManager;

    /**
     * Reacts to focus changes while a clip holds transient focus.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener =
            new AudioManager.OnAudioFocusChangeListener() {

                @Override
                public void onAudioFocusChange(int focusChange) {

                    // On a brief loss, the clip is paused and rewound, so that a later
                    // AUDIOFOCUS_GAIN replays it from the start.
                    if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                            || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                        mediaPlayer.pause();
                        mediaPlayer.seekTo(0);
                    } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {

                        mediaPlayer.start();
                    } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {

                        // On a lasting loss, the player is released and focus is abandoned, so the
                        // next tap has to request focus again.
                        releasePlayer();
                    }
                }
            };

    /**
     * A second call does nothing because of the null check; setting the field to null marks that
     * no clip is active, and focus is only abandoned when a player existed.
     */
    private void releasePlayer(){
        if (mediaPlayer != null){

            mediaPlayer.release();

            mediaPlayer = null;

            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    /**
     * Frees the player and returns audio focus as soon as a clip finishes, rather than waiting for
     * the next tap or onStop.
     */
    private MediaPlayer.OnCompletionListener completionListener =
            new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    releasePlayer();
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_layout);
        // This FrameLayout is only a host; the AdView itself is built in code and added to it
        // below.
        adContainer = findViewById(R.id.adView);

        // Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.listviewbannerid));
        adContainer.addView(adView);
        loadAd();
        // On a failed load the banner is set to GONE, so it takes up no space in the layout.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }
        });

        // Must be assigned before any row can be tapped, since both the click handler and
        // releasePlayer use it.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Declared final so the anonymous click listener can read it; list order sets row
        // positions, which the click handler uses as indexes.
        final ArrayList<WordItem> words = new ArrayList<WordItem>();

        // Each entry holds Hindi text, an empty second string, Gujarati text and a raw audio
        // resource; the 45 entries through the next blank line are single letters.
        words.add(new WordItem("अ", "", "અ ", R.raw.w1));
        words.add(new WordItem("आ", "", "આ  ", R.raw.w2));
        words.add(new WordItem("इ", "", "ઇ ", R.raw.w3));
        words.add(new WordItem("ई", "", "ઈ ", R.raw.w4));
        words.add(new WordItem("उ", "", "ઉ ", R.raw.w5));
        words.add(new WordItem("ऊ", "", "ઊ ", R.raw.w6));
        words.add(new WordItem("ए", "", "એ ", R.raw.w7));
        words.add(new WordItem("ऐ", "", "ઐ ", R.raw.w8));
        words.add(new WordItem("ओ", "", "ઓ", R.raw.w9));
        words.add(new WordItem("औ", "", "ઔ ", R.raw.w10));
        words.add(new WordItem("अं", "", "\u0a85\u0a81 ", R.raw.w11));
        words.add(new WordItem("अ:", "", "અ:", R.raw.w12));
        words.add(new WordItem("क", "", "ક ", R.raw.w13));
        words.add(new WordItem("ख", "", "ખ ", R.raw.w14));
        words.add(new WordItem("ग", "", "ગ ", R.raw.w15));
        words.add(new WordItem("घ", "", "ઘ ", R.raw.w16));
        words.add(new WordItem("च", "", "ચ ", R.raw.w17));
        words.add(new WordItem("छ", "", "છ ", R.raw.w18));
        words.add(new WordItem("ज", "", "જ ", R.raw.w19));
        words.add(new WordItem("झ", "", "ઝ ", R.raw.w20));
        words.add(new WordItem("ट", "", "ટ ", R.raw.w21));
        words.add(new WordItem("ठ", "", "ઠ ", R.raw.w22));
        words.add(new WordItem("ड", "", "ડ", R.raw.w23));
        words.add(new WordItem("ढ", "", "ઢ", R.raw.w24));
        words.add(new WordItem("ण", "", "ણ ", R.raw.w25));
        words.add(new WordItem("त", "", "ત ", R.raw.w26));
        words.add(new WordItem("थ", "", "થ ", R.raw.w27));
        words.add(new WordItem("द", "", "દ ", R.raw.w28));
        words.add(new WordItem("ध", "", "ધ ", R.raw.w29));
        words.add(new WordItem("न", "", "ન ", R.raw.w30));
        words.add(new WordItem("प", "", "પ ", R.raw.w31));
        words.add(new WordItem("फ", "", "ફ ", R.raw.w32));
        words.add(new WordItem("ब", "", "બ ", R.raw.w33));
        words.add(new WordItem("भ", "", "ભ ", R.raw.w34));
        words.add(new WordItem("म", "", "મ ", R.raw.w35));
        words.add(new WordItem("य", "", "ય ", R.raw.w36));
        words.add(new WordItem("र", "", "ર ", R.raw.w37));
        words.add(new WordItem("ल", "", "લ ", R.raw.w38));
        words.add(new WordItem("व", "", "વ ", R.raw.w39));
        words.add(new WordItem("श", "", "શ ", R.raw.w40));
        words.add(new WordItem("ष", "", "ષ  ", R.raw.w40));
        words.add(new WordItem("स", "", "સ ", R.raw.w41));
        words.add(new WordItem("ह", "", "હ", R.raw.w42));
        words.add(new WordItem("क्ष", "", "ક્ષ", R.raw.w43));
        words.add(new WordItem("ज्ञ", "", "જ્ઞ", R.raw.w44));
        // The last 12 entries show the consonant क joined with each vowel in turn, next to the
        // matching Gujarati form.
        words.add(new WordItem("क + अ = क", "", "ક ", R.raw.w45));
        words.add(new WordItem("क + आ = का", "", "ક + ા = કા", R.raw.w46));
        words.add(new WordItem("क + इ = कि", "", "ક + િ = કિ", R.raw.w47));
        words.add(new WordItem("क + ई = की", "", "ક + ી = કી", R.raw.w48));
        words.add(new WordItem("क + उ = कु", "", "ક + ુ = કુ", R.raw.w49));
        words.add(new WordItem("क + ऊ = कू ", "", "ક + ૂ = કૂ ", R.raw.w50));
        words.add(new WordItem("क + ए = के", "", "ક + ે = કે", R.raw.w51));
        words.add(new WordItem("क + ऐ = कै", "", "ક + ૈ = કૈ", R.raw.w52));
        words.add(new WordItem("क + ओ = को", "", "ક + ો = કો", R.raw.w53));
        words.add(new WordItem("क + औ = कौ", "", "ક + ૌ = કૌ", R.raw.w54));
        words.add(new WordItem("क + अं = कं", "", "ક + ં = કં", R.raw.w55));
        words.add(new WordItem("क + अ: = क:", "", "ક + ઃ = કઃ", R.raw.w56));


        // The adapter receives the list and a colour parsed from the hex string.
        WordAdapter adapter = new WordAdapter(this, words , Color.parseColor("#330033"));
        ListView listView = findViewById(R.id.Listview1);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Tearing down first stops any clip still playing, so only one clip sounds at a
                // time, and it returns the old focus before the new request.
                releasePlayer();
                    WordItem word = words.get(position);
                // Transient focus asks other audio to yield briefly; if the request is not
                // granted, the tap plays nothing.
                int result = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED){

                        // The player is built from the tapped row's resource and is then owned by
                        // this field until releasePlayer frees it.
                        mediaPlayer = MediaPlayer.create(BirdsActivity.this, word.getAudioResourceId());
                        mediaPlayer.start();
                        mediaPlayer.setOnCompletionListener(completionListener);
                    }
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing on stop ends playback and returns focus once the activity is no longer
        // visible.
        releasePlayer();
    }
}
