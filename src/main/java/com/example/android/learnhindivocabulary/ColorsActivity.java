/*
 * Shows a list of colour vocabulary entries over an adaptive banner ad and plays each entry's
 * audio clip on tap, in the same way as BodypartsActivity. onCreate sets up the ad and builds the
 * fixed list, then binds it through WordAdapter. On a tap, the click handler releases the previous
 * player, requests transient audio focus and plays the chosen clip only if focus is granted. The
 * shared mediaPlayer field is null whenever no clip is loaded, and releasePlayer frees it and
 * abandons focus from the click, completion, focus-loss and onStop paths.
 */
package com.example.android.learnhindivocabulary;

import android.app.Activity;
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

public class ColorsActivity extends Activity {

    private FrameLayout adContainer;
    private AdView adView ;

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the width to dp with truncation; for example a 720 px wide screen at density
        // 2.0 gives a 360 dp banner.
        int adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
    }



    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

    }





    MediaPlayer mediaPlayer;
    private AudioManager audioManager;

    /**
     * A temporary focus loss pauses the clip and rewinds it to the start, regaining focus resumes
     * it, and a permanent loss releases the player.
     */
    private AudioManager.OnAudioFocusChangeListener focusListener= new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int i) {
            if ( i==AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || i==AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK){
                mediaPlayer.pause();
                mediaPlayer.seekTo(0);

            }else if (i==AudioManager.AUDIOFOCUS_GAIN){
                mediaPlayer.start();
            }else  if (i==AudioManager.AUDIOFOCUS_LOSS){
                releasePlayer();
            }

        }
    };

    private  MediaPlayer.OnCompletionListener completionListener =new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            releasePlayer();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured by the click listener, so it must be final; a tapped position maps to the same
        // index here.
        final ArrayList<WordItem> items =new ArrayList<WordItem>();
        setContentView(R.layout.listview_layout);
        adContainer=findViewById(R.id.adView);

        // Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.listviewbannerid));

        adContainer.addView(adView);

        loadAd();

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                adView.setVisibility(View.GONE);

            }
        });
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);


        // The list order set here is the display order, and each entry pairs an image and three
        // text forms with a raw audio clip.
        items.add(new WordItem(R.drawable.colors,"रंग","Ranga","રંગ",R.raw.color));
        items.add(new WordItem(R.drawable.black,"काला","kaalo","કાળો",R.raw.black));
        items.add(new WordItem(R.drawable.blue,"नीला","Vaadali", "વાદળી",R.raw.blue));
        items.add(new WordItem(R.drawable.brown,"भूरा","Bhooraa","ભૂરા",R.raw.brown));
        items.add(new WordItem(R.drawable.green,"हरा","Leelaa","લીલા",R.raw.green));
        items.add(new WordItem(R.drawable.orange,"नारंगी","Naarangi ranga","નારંગી રંગ",R.raw.orangecolor));
        items.add(new WordItem(R.drawable.pink,"गुलाबी","Gulaabi ranga","ગુલાબી રંગ",R.raw.pink));
        items.add(new WordItem(R.drawable.purple,"जामुनी","Jaambali","જાંબલી ",R.raw.purple));
        items.add(new WordItem(R.drawable.red,"लाल","Laala","લાલ",R.raw.red));
        items.add(new WordItem(R.drawable.white,"सफेद","Sapheda","સફેદ",R.raw.white));
        items.add(new WordItem(R.drawable.yellow,"पीला","Peelo","પીળો",R.raw.yellow));
        items.add(new WordItem(R.drawable.violet,"बैंगनी","jabudiyu","જાબુડિયું",R.raw.violet));
        items.add(new WordItem(R.drawable.silver,"चांदी का रंग","Chaandeenaa ranga","\u0a9a\u0abe\u0a82\u0aa6\u0ac0\u0aa8\u0abe \u0ab0\u0a82\u0a97",R.raw.silver));
        items.add(new WordItem(R.drawable.gold,"सुनहरा रंग","Soneri ranga","સોનેરી રંગ",R.raw.golden));
        items.add(new WordItem(R.drawable.gray,"भूरा,धूसर","Dhoosara","ધૂસર",R.raw.brown1));


        // Rows are coloured with a dark purple passed to the adapter.
        WordAdapter adapter= new WordAdapter(this,items,Color.parseColor("#190033"));

        final ListView listView = findViewById(R.id.Listview1);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Any previous clip is freed first, so only one player and one focus request are
                // active at a time.
                releasePlayer();
                WordItem data=items.get(i);

                // Transient focus suits a single short pronunciation clip.
                int result=audioManager.requestAudioFocus(focusListener,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                    // Created only after focus is granted; when focus is refused, nothing plays
                    // and mediaPlayer stays null.
                    mediaPlayer= MediaPlayer.create(ColorsActivity.this, data.getAudioResourceId());
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(completionListener);
                }


            }
        });
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen stops playback and gives focus back.
        releasePlayer();

    }
    private  void releasePlayer(){

        // The null check makes repeated calls harmless, and focus is abandoned only when a player
        // was actually released.
        if(mediaPlayer!=null) {
            mediaPlayer.release();
            mediaPlayer = null;
            audioManager.abandonAudioFocus(focusListener);
        }
    }
}
