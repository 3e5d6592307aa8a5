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
 * Shows a list of phrases with a tap-to-play recording for each, plus an adaptive banner ad at the
 * top of the layout; only one MediaPlayer is held at a time.
 */
public class SentencesActivity extends Activity {
    MediaPlayer mediaPlayer;

    /* admob ads */
    private AdView adView;
    /* The banner ad container */
    private FrameLayout adContainer;

    /*The AudioManager from the Android system which provides access to volume and ringer mode control*/
    private AudioManager audioManager;

    /*AudioFocus, which is called whenever the audio focus of the device is changed
     * (for example, a notification arrives or an alarm goes off),
     * so the media playback job without problem */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Both transient losses pause; the can-duck case is not lowered in volume but handled
            // the same as a full transient loss.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ||
                    focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                /* The pause here is for the short lost focus case like a phone notification */

                //Pause playback and reset player to the start of the file.
                mediaPlayer.pause();
                // Rewinding after the pause means playback restarts from the beginning of the
                // recording when AUDIOFOCUS_GAIN later calls start(), not mid-phrase.
                mediaPlayer.seekTo(0);

            }else if(focusChange == AudioManager.AUDIOFOCUS_GAIN){
                /* Start playback when the sound regains the audio focus */
                mediaPlayer.start();
            }else if (focusChange == AudioManager.AUDIOFOCUS_LOSS){

                /* Stop playback and clean up resources when permanently lost focus to another app*/
                stopPlayback();

            }
        }
    };
    /*This listener get triggered when the {@link MediaPlayer} has completed the playback of the word*/
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Once a phrase finishes, the player is freed and focus returned, so every tap starts
            // from a fresh MediaPlayer.
            stopPlayback();
        }
    };

    /**
     * getAdSize() method returns the banner’s size based on the device’s screen width
     * @return AdSize
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Held as floats so the division keeps its fraction until the final cast.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The adaptive banner takes its width in dp, e.g. 1080 px at density 3.0 gives 360; the
        // cast truncates any fraction.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadAd() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        // Set the ad size on the AdView.
        adView.setAdSize(adSize);


        // Start loading the ad in the background.
        adView.loadAd(adRequest);

    }
    /*this is the method that is called when media playback should be stopped and the resources associated with
    * {@link mediaPlayer} are cleared */
    private void stopPlayback(){
        if(mediaPlayer != null){
            // Release must come before nulling the field, or the native player would be lost
            // without being freed.
            mediaPlayer.release();

            //Set {@link mediaPlayer} back to null.
            mediaPlayer = null;

            // Focus is abandoned only when a player existed, so the request made in onItemClick
            // and this abandon stay paired; a repeat call with a null player does nothing.
            audioManager.abandonAudioFocus(audioFocusListener);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_layout);

        // Find the banner ad container
        adContainer = findViewById(R.id.adView);

        // Create an ad banner.
        adView = new AdView(this);

        // Specify the ad unit ID.
        adView.setAdUnitId(getString(R.string.listviewbannerid));

        // The AdView is placed in the container before loading so it has a parent when the ad
        // arrives.
        adContainer.addView(adView);
        loadAd();

        // Set an ad listener for showing and hiding banner immediately after the ad loads.
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                adView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                adView.setVisibility(View.GONE);
            }

        });

        //get an instance for the audio system service.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        //An ArrayList of words
        final ArrayList<WordItem> vocablist = new ArrayList<>();
        //Added words and their meanings
        vocablist.add(new WordItem("नमस्ते", "namaste", "નમસ્તે ", R.raw.hi));
        vocablist.add(new WordItem("अलविदा", "Aavajo ", "આવજો", R.raw.goodbye));
        vocablist.add(new WordItem("सुप्रभात", "Suprabhaata", "સુપ્રભાત",R.raw.goodmorning));
        vocablist.add(new WordItem("शुभ संध्या", "shubha saanja", "શુભ સાંજ",R.raw.goodevening));
        vocablist.add(new WordItem("शुभ रात्री", "Shubha raatri", "શુભ રાત્રી",R.raw.goodnight));
        vocablist.add(new WordItem("आपका स्वागत हैं ", "Aapanu svaagata che", "આપનું સ્વાગત છે",R.raw.welcome));
        vocablist.add(new WordItem("आप कैसे हैं ?", "Tame kema cho", "તમે કેમ છો",R.raw.howareyou));
        vocablist.add(new WordItem("मैं ठीक हुँ", "Hoo majaamaa choo", "હૂ મજામા છૂ", R.raw.iamfine));
        vocablist.add(new WordItem("अच्छा", "Saaru", "સારું",R.raw.good));
        vocablist.add(new WordItem("शुक्रीया", "Aabhaara", "આભાર",R.raw.thankyou));
        vocablist.add(new WordItem("क्या चल रहा हैं ?", "Shu chaali rahyu che?" , "શું ચાલી રહ્યું છે?",R.raw.whatisgoingon));
        vocablist.add(new WordItem("क्या मैं मदद कर सकता हुँ", "shu hu madada kari shaku","શું હું મદદ કરી શકું",R.raw.canihelp));
        vocablist.add(new WordItem("एक मिनट",  "Eka kṣhaṇa kr̥paa kareene", "એક ક્ષણ કૃપા કરીને" ,R.raw.onemomentplease));
        vocablist.add(new WordItem("मुझे जाने दो", "Mane javaa do", "મને જવા દો",R.raw.letmego));
        vocablist.add(new WordItem("मुझे बाज़ार जाना है",  "Maare bajaaramaa javu paḍashe", "મારે બજારમાં જવું પડશે",R.raw.ihavetogotothemarket));
        vocablist.add(new WordItem("फिर कभी आना", "Keṭalaaka anya samaya aavo", "કેટલાક અન્ય સમય આવો",R.raw.comesomeothertime));
        vocablist.add(new WordItem("जल्दी वापस आना", "Jaldee paachaa aavajo", "જલ્દી પાછા આવજો",R.raw.comebacksoon));
        vocablist.add(new WordItem("मैं यह कैसे कर सकता हूँ", "Hu aa kevee reete karee shaku?", "હું આ કેવી રીતે કરી શકું?",R.raw.howcanidothis));
        vocablist.add(new WordItem("आपका नाम क्या है", "Tamaaru naama shu che", "તમારું નામ શું છે",R.raw.whatisyourname));
        vocablist.add(new WordItem("मेरा नाम राज है", "Maaru naama raaja che", "મારું નામ રાજ છે",R.raw.mynameisraj));
        vocablist.add(new WordItem("आप कहाँ से है", "Tame kyaanthee cho", "તમે ક્યાંથી છો",R.raw.whereareyoufrom));
        vocablist.add(new WordItem("मै लंदन से हूँ", "Hu laṇḍanathi chu", "હું લંડનથી છું",R.raw.iamfromlondon));
        vocablist.add(new WordItem("आप क्या करते है", "Tame shu karo cho","તમે શું કરો છો",R.raw.whatdoyoudo));
        vocablist.add(new WordItem("मै अध्यापक हूँ", "Hu shikṣhaka chu","હું શિક્ષક છું",R.raw.iamateacher));
        vocablist.add(new WordItem("आप कहाँ जा रहे है", "Tame kyaa jaava cho","તમે ક્યાં જાવ છો",R.raw.whereareyougoing));
        vocablist.add(new WordItem("मै घर जा रहा  हूँ", "Hu ghare jai rahyo chu","હું ઘરે જઇ રહ્યો છું",R.raw.iamgoingtohome));
        vocablist.add(new WordItem("राज आ रहा है", "Raaja aavee rahyu che", "રાજ આવી રહ્યું છે",R.raw.rajiscoming));
        vocablist.add(new WordItem("राज जा रहा है", "Raaja thaee rahyu che", "રાજ થઈ રહ્યું છે",R.raw.rajisgoing));
        vocablist.add(new WordItem("होटल कहा है", "Hoṭel kyaa che","હોટેલ ક્યાં છે",R.raw.whereishotel));
        vocablist.add(new WordItem("मुझे पानी चाहिए","Mane paaṇeenee jaroora che","મને પાણીની જરૂર છે",R.raw.ineedwater));
        vocablist.add(new WordItem("मै भूखा हूँ", "Hu bhookhyo chu","હું ભૂખ્યો છું",R.raw.iamhungry));
        vocablist.add(new WordItem("मै प्यासा हूँ", "Hu tarasyo chu","હું તરસ્યો છું",R.raw.iamthirsty));
        vocablist.add(new WordItem("इसकी कीमत क्या है ", "Tenee kimmata shu che","તેની કિંમત શું છે",R.raw.whatisitsprice));
        vocablist.add(new WordItem("मुझे शौचालय जाना है", "Hu shauchaalayamaa jaau chu","હું શૌચાલયમાં જાઉં છું",R.raw.ineedtogototoilet));

        /*An {@Link WordAdapter} which takes an ArrayList as a param and create an adapter
         and provide a space for list items. */
        WordAdapter adapter = new WordAdapter(this, vocablist, Color.parseColor("#333300"));

        //Find the Listview
        ListView listView = findViewById(R.id.Listview1);

        //Populate the Listview
        listView.setAdapter(adapter);

        //Set the OnItemClickListener for the list item that was clicked.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                /*Before playing a sound make sure to release {@link mediaPlayer} resources. */
                stopPlayback();

                // The list position indexes straight into vocablist, so the order of the add calls
                // above is the display order and the audio mapping.
                WordItem currentWord = vocablist.get(position);

                //Request Audio Focus and save the result
                int result = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                // When focus is refused, no player is created and the tap produces no sound;
                // mediaPlayer stays null from the stopPlayback call above.
                if(result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {

                    //Create, prepares to be played and return a new MediaPlayer, access the corresponding raw recoded sound.
                    mediaPlayer = MediaPlayer.create(SentencesActivity.this, currentWord.getAudioResourceId());

                    //Play that sound
                    mediaPlayer.start();
                    //Attach an onListener to the MediaPlayer for when the player has completed the sound.
                    mediaPlayer.setOnCompletionListener(completionListener);
                }

            }
        });

    }
    //Called by the System when the Activity is no longer visible to the user.
    @Override
    protected void onStop() {
        // Leaving the screen releases the player and its audio focus, so no phrase keeps playing
        // in the background.
        super.onStop();

        /*When the Activity is stopped, release any audio resources we might be holding on to.*/
        stopPlayback();
    }
}
