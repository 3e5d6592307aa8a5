/*
 * Shows a scrollable list of body-part vocabulary entries with a bottom banner ad, and plays each
 * entry's recorded pronunciation when it is tapped. onCreate inflates the layout, adds an AdView
 * sized to the screen width to the ad container, builds the fixed word list and binds it to the
 * ListView through WordAdapter. A tap releases any current clip, asks the AudioManager for
 * transient focus and, only if that is granted, creates and starts a MediaPlayer for the entry's
 * audio resource. The mediaPlayer field is shared by the click handler, both listeners and onStop,
 * and releasePlayer is the one place it is freed and focus is given back.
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

public class BodypartsActivity extends Activity {


    /**
     * Holder view from the layout; the AdView is created in code and added to it.
     */
    private FrameLayout adContainer;
    private AdView adView ;

    /**
     * Computes an anchored adaptive banner size whose width matches the display width in
     * density-independent pixels, for the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Pixels divided by density gives dp, truncated by the cast; for example 1080 px at
        // density 2.75 is 392.7, so the ad is requested 392 dp wide.
        int adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
    }



    /**
     * The size must be set on the AdView before loadAd is called, so getAdSize runs first and a
     * fresh default request is sent.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

    }



    /**
     * Holds the clip being played; releasePlayer sets it back to null, and that null is how the
     * other methods tell that nothing is playing.
     */
    MediaPlayer mediaPlayer;

    private AudioManager audioManager;

    /**
     * Reacts to focus changes during playback: a temporary loss pauses and rewinds, regaining
     * focus restarts, and a permanent loss frees the player and abandons focus.
     */
    private AudioManager.OnAudioFocusChangeListener focusListener= new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int i) {
            if ( i==AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || i==AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK){
                mediaPlayer.pause();
                // Rewinding means a clip that resumes after a temporary interruption replays the
                // whole word rather than its tail.
                mediaPlayer.seekTo(0);

            }else if (i==AudioManager.AUDIOFOCUS_GAIN){
                mediaPlayer.start();
            }else  if (i==AudioManager.AUDIOFOCUS_LOSS){
                releasePlayer();
            }

        }
    };

    /**
     * When a clip ends, the player and its audio focus are released at once instead of being held
     * until the next tap or onStop.
     */
    private  MediaPlayer.OnCompletionListener completionListener =new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            releasePlayer();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Final because the click listener below captures it; tap positions index straight into
        // this list, since the adapter is built over the same list.
        final ArrayList<WordItem> items =new ArrayList<WordItem>();
        setContentView(R.layout.listview_layout);
        adContainer=findViewById(R.id.adView);

        // Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        // The ad unit ID comes from a string resource.
        adView.setAdUnitId(getString(R.string.listviewbannerid));

        adContainer.addView(adView);

        loadAd();

        // Shows the banner once an ad loads and sets it GONE on failure, so a failed request takes
        // up no layout space.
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
        // Needed for the focus requests and for abandoning focus in releasePlayer.
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // Each entry takes an image, three text forms and a raw audio clip; the list order here is
        // the order shown on screen.
        items.add(new WordItem(R.drawable.hair,"बाल","Vaala","વાળ",R.raw.hair));
        items.add(new WordItem(R.drawable.eyes1,"आंखें","aankho","આંખો",R.raw.eyes));

        items.add(new WordItem(R.drawable.face,"मुंह","Mo","મોં",R.raw.mouth));
        items.add(new WordItem(R.drawable.arm,"बांह","Haatha","હાથ",R.raw.arm));
        items.add(new WordItem(R.drawable.teeth,"दांत","Daanta","દાંત",R.raw.teeth));
        items.add(new WordItem(R.drawable.back,"कमर","Peetha","પીઠ",R.raw.back));
        items.add(new WordItem(R.drawable.shoulder,"कन्धा","Khaandha","ખાંધ",R.raw.shoulder));
        items.add(new WordItem(R.drawable.stomach,"पेट","Peta","પેટ",R.raw.stomach));
        items.add(new WordItem(R.drawable.throat,"गला","Galu","ગળું",R.raw.throat));
        items.add(new WordItem(R.drawable.leg,"पैर","Paga","પગ",R.raw.leg));
        items.add(new WordItem(R.drawable.hand,"हाथ","Haatha","હાથ",R.raw.hand));
        items.add(new WordItem(R.drawable.nose,"नाक","Naaka","નાક",R.raw.nose));
        items.add(new WordItem(R.drawable.ear,"कान","Kaana","કાન",R.raw.ear));
        items.add(new WordItem(R.drawable.head,"सिर", "shira","શિર ",R.raw.head));
        items.add(new WordItem(R.drawable.face,"चेहरा","Chahero","ચહેરો",R.raw.face));
        items.add(new WordItem(R.drawable.neck,"गरदन","Garadana","ગરદન",R.raw.neck));
        items.add(new WordItem(R.drawable.beard,"\u0926\u093e\u095d\u0940","Daadhi","દાઢી",R.raw.beard));
        items.add(new WordItem(R.drawable.moustach,"मूंछ","Moocha","મૂછ",R.raw.moustache));
        items.add(new WordItem(R.drawable.hip,"कूल्हा","Nitamba","નિતંબ",R.raw.hip));
        items.add(new WordItem(R.drawable.nails,"नाखून","Nakha","નખ",R.raw.nail));
        items.add(new WordItem(R.drawable.skin,"त्वचा","Chamadi/Tvachaa","ચામડી/ત્વચા",R.raw.skin));
        items.add(new WordItem(R.drawable.fist,"मुठ्ठी","Mukki","મુક્કી",R.raw.fist));
        items.add(new WordItem(R.drawable.lips,"होंठ","Hotha","હોઠ",R.raw.lips));
        items.add(new WordItem(R.drawable.blood,"खून","Lohi","લોહી",R.raw.blood));
        items.add(new WordItem(R.drawable.brows,"भौंह","Bhavu","ભવું",R.raw.brow));
        items.add(new WordItem(R.drawable.elbow,"कोहनी","Koni","કોણી",R.raw.elbow));
        items.add(new WordItem(R.drawable.navel,"नाभि","Naabhi","નાભિ",R.raw.navel));
        items.add(new WordItem(R.drawable.armpit,"बगल","Bagala","બગલ",R.raw.armpit));
        items.add(new WordItem(R.drawable.chin,"ठुड्डी","Hadapachi","હડપચી",R.raw.chin));
        items.add(new WordItem(R.drawable.cheek,"गाल","Gaala","ગાલ",R.raw.cheek));
        items.add(new WordItem(R.drawable.ankle,"टखना","Ghoonti","ઘૂંટી",R.raw.ankle));
        items.add(new WordItem(R.drawable.brain,"दिमाग","Magaja","મગજ",R.raw.brain));
        items.add(new WordItem(R.drawable.eyelid,"पलक","Popachu","પોપચું",R.raw.eyelid));
        items.add(new WordItem(R.drawable.tongue,"जीभ","Jeebha","જીભ",R.raw.tongue));
        items.add(new WordItem(R.drawable.heart,"दिल","Hraday","હૃદય",R.raw.heart));
        items.add(new WordItem(R.drawable.toes,"पैर की उंगली","Pagano angutho","પગનો અંગૂઠો",R.raw.toe));
        items.add(new WordItem(R.drawable.body,"शरीर","shareera","શરીર",R.raw.body));
        items.add(new WordItem(R.drawable.fingers,"उंगलियाँ","aangalio","આંગળીઓ",R.raw.fingers));
        items.add(new WordItem(R.drawable.thumb,"अंगूठा","Angootho","અંગૂઠો",R.raw.thumb));
        items.add(new WordItem(R.drawable.intestine,"आंत","aantaradaanaa","આંતરડાના",R.raw.intestine));
        items.add(new WordItem(R.drawable.heel,"\u090f\u0922\u093c\u0940","edi","એડી",R.raw.heel));
        items.add(new WordItem(R.drawable.wrist,"कलाई","Kaandaa","કાંડા",R.raw.wrist));
        items.add(new WordItem(R.drawable.skull,"\u0916\u094b\u092a\u0921\u093c\u0940","Khopari","ખોપરી",R.raw.skull));
        items.add(new WordItem(R.drawable.kidneys,"गुर्दा","Mootrapinda","મૂત્રપિંડ",R.raw.kidney));
        items.add(new WordItem(R.drawable.knee,"घुटने","Ghoontana","ઘૂંટણ",R.raw.knees));
        items.add(new WordItem(R.drawable.chest,"छाती","Chaati","છાતી",R.raw.chest));
        items.add(new WordItem(R.drawable.jaw,"\u091c\u092c\u0921\u093c\u093e","Jadabu","જડબું",R.raw.jaw));
        items.add(new WordItem(R.drawable.thigh,"जाँघ","Jaangha","જાંઘ",R.raw.thigh));
        items.add(new WordItem(R.drawable.liver,"जिगर","Yakrta","યકૃત",R.raw.liver));
        items.add(new WordItem(R.drawable.nostrill,"नथुना","Nasakoru","નસકોરું",R.raw.nostril));
        items.add(new WordItem(R.drawable.nerve,"नस","gyaanatantu","જ્ઞાનતંતુ",R.raw.nerve));
        items.add(new WordItem(R.drawable.rib,"पसली","Paansali","પાંસળી",R.raw.rib));
        items.add(new WordItem(R.drawable.lungs,"\u092b\u0947\u092b\u0921\u0947","Phephasaa","ફેફસા",R.raw.lungs));
        items.add(new WordItem(R.drawable.muscle,"\u092e\u093e\u0901\u0938\u092a\u0947\u0936\u0940\u092f\u093e","Maansarajju","માંસરજ્જુ",R.raw.muscles));
        items.add(new WordItem(R.drawable.spine,"\u0930\u0940\u0922\u093c","Karodarajaju","કરોડરજજુ",R.raw.spine));
        items.add(new WordItem(R.drawable.bone,"हड्डी","Haadaku","હાડકું",R.raw.bone));

        items.add(new WordItem(R.drawable.fingers,"हथेली","Hacheli","હચેળી",R.raw.palm));

        // The adapter receives the list and a dark blue colour for the rows.
        WordAdapter adapter= new WordAdapter(this,items,Color.parseColor("#00008b"));

        final ListView listView = findViewById(R.id.Listview1);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Stops and frees any clip still playing, so a new tap never overlaps two players
                // or holds focus twice.
                releasePlayer();
                WordItem data=items.get(i);


                // Transient focus on the music stream suits a short clip; other apps are expected
                // to pause briefly rather than stop.
                int result=audioManager.requestAudioFocus(focusListener,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                    // A player is created only when focus is granted; if it is refused, the tap
                    // plays nothing.
                    mediaPlayer= MediaPlayer.create(BodypartsActivity.this, data.getAudioResourceId());
                    mediaPlayer.start();
                    // The completion listener is attached after start; the clip's end then
                    // triggers releasePlayer.
                    mediaPlayer.setOnCompletionListener(completionListener);
                }


            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Frees the player and focus when the activity is no longer visible, so audio does not
        // keep playing in the background.
        releasePlayer();

    }
    /**
     * Does nothing when no player exists, so it is safe to call repeatedly from taps, completion,
     * focus loss and onStop.
     */
    private  void releasePlayer(){

        if(mediaPlayer!=null) {
            mediaPlayer.release();
            mediaPlayer = null;
            // Focus is abandoned only when a player existed, matching the request that was made
            // just before that player was created.
            audioManager.abandonAudioFocus(focusListener);
        }
    }

}
