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

public class VegetablesActivity extends Activity {

    private AudioManager audioManager;
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Asks for a banner sized to the current screen width, measured in density-independent pixels
     * rather than raw pixels.
     */
    private AdSize getAdSize() {
        //to determine the current screen display
        Display display = getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp, and the cast truncates: 1080 px at density 2.625 gives 411.43, so
        // the ad width is 411 dp.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // The AdView needs its size set before loadAd is called on it.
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
        // The banner unit id is read from a string resource, the same one VerbsActivity uses.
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

            // GONE rather than INVISIBLE, so a failed ad takes no space in the layout.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // hide the ad in case of any error
                adView.setVisibility(View.GONE);
            }
        });


        //Access an AudioManager to request Audio Focus
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        //Create an array list of the Vegetables
        final ArrayList<WordItem> words = new ArrayList<WordItem>();

        // The click handler reads words.get(position), so this list has to stay the one handed to
        // the adapter. It is final so the anonymous listener can capture it.
        words.add(new WordItem(R.drawable.vegetables, "सब्जिया","shaakabhaaji","શાકભાજી", R.raw.vegetables));
        words.add(new WordItem(R.drawable.tomatoe, "टमाटर","taametaa","ટામેટા", R.raw.tomato));
        words.add(new WordItem(R.drawable.tamarind,"इमली","aamali","આમલી", R.raw.tamarind));
        words.add(new WordItem(R.drawable.bitterguard, "करेला ","Kaarela","કારેલા ", R.raw.bittergourd));
        words.add(new WordItem(R.drawable.bottleguard, "लौकी", "doodhi", "દૂધી ", R.raw.bottlegourd));
        words.add(new WordItem(R.drawable.cabbage, "पत्ता गोभी ", "Kobi", "કોબી", R.raw.cabbage));
        words.add(new WordItem(R.drawable.cauliflower, "फूल गोभी", "Phoolakobi","ફૂલકોબી", R.raw.cauliflower));
        words.add(new WordItem(R.drawable.carrot, "गाजर", "Gaajara","ગાજર", R.raw.carrot));
        words.add(new WordItem(R.drawable.chilli, "मिर्च", "Marachu", "મરચું", R.raw.chilli));
        words.add(new WordItem(R.drawable.cucumber, "\u0915\u0915\u0921\u093c\u0940", "Kaakadi", "કાકડી", R.raw.cucumber));
        words.add(new WordItem(R.drawable.brinjal, "बैंगन", "Reenganaa","રીંગણા", R.raw.brinjal));
        words.add(new WordItem(R.drawable.ash_gourd1, "पेठा", "petaa","પેઠા ", R.raw.ashgourd));
        words.add(new WordItem(R.drawable.beetroot, "चुकंदर","chukandar", "ચુકંદર", R.raw.beetroot));
        words.add(new WordItem(R.drawable.bellpepper, "शिमला मिर्च", "simlaa marachaa", "સિમલા મરચાં", R.raw.capsicum));
        words.add(new WordItem(R.drawable.coriander, "धनिया", "Dhaanaa","ધાણા", R.raw.coriander));
        words.add(new WordItem(R.drawable.corn, "मक्का", "Makaai", "મકાઈ", R.raw.corn));
        words.add(new WordItem(R.drawable.fenugreek_leaves, "मेथी", "Methi", "મેથી", R.raw.fenugreekleaf));
        words.add(new WordItem(R.drawable.garlic, "लहसुन", "Lasana", "લસણ", R.raw.garlic));
        words.add(new WordItem(R.drawable.green_chili, "हरी मिर्च", "Leelaa maracha","લીલા મરચા", R.raw.greenchilli));
        words.add(new WordItem(R.drawable.okra, "भिन्डी", "Bheendo", "ભીંડો", R.raw.okra));
        words.add(new WordItem(R.drawable.mushroom, "कुकुरमुत्ता", "Bilaadeeno topa", "બિલાડીનો ટોપ", R.raw.mushroom));
        words.add(new WordItem(R.drawable.onion, "प्याज", "Kaando", "કાંદો", R.raw.onions));
        words.add(new WordItem(R.drawable.peas, "मटर", "Vataanaa","વટાણા", R.raw.peas));
        words.add(new WordItem(R.drawable.potato, "आलू", "Bataato", "બટાટો", R.raw.potato));
        words.add(new WordItem(R.drawable.radish, "मूली", "Moolaa","મૂળા", R.raw.radish));
        words.add(new WordItem(R.drawable.spinach, "पालक", "Paalaka", "પાલક", R.raw.spinach));
        words.add(new WordItem(R.drawable.sweet_potato_1, "शकर कन्द", "shakkariyaa", "શક્કરિયા", R.raw.sweetpotato));
        words.add(new WordItem(R.drawable.turmeric, "हल्दी", "Haladara","હળદર", R.raw.turmeric));
        words.add(new WordItem(R.drawable.turnip, "शलगम", "Salagama","સલગમ", R.raw.turnip));
        words.add(new WordItem(R.drawable.ginger, "अदरक", "aadu", "આદુ", R.raw.ginger));
        words.add(new WordItem(R.drawable.blackpepper, "काली मिर्च", "Kaalaa mari","કાળા મરી", R.raw.blackpepper));
        words.add(new WordItem(R.drawable.elaichi, "इलायची", "elachi","એલચી", R.raw.cardamom));
        words.add(new WordItem(R.drawable.ridgeguard, "तुरई", "Tooriyaa","તૂરીયા ", R.raw.ridgeguard));
        words.add(new WordItem(R.drawable.mint, "पुदीना ", "Pudeenaa ","પુદીના ", R.raw.mint));
        words.add(new WordItem(R.drawable.clusterbeans, "गवार फली ","gavaar", "ગવાર", R.raw.clusterbeans));
        words.add(new WordItem(R.drawable.curryleaves, "करी पत्ते","meetho leemado", "મીઠો લીમડો", R.raw.curryleaves));
        words.add(new WordItem(R.drawable.groundnut, "मूंगफली ","Magaphali", "મગફળી ", R.raw.groundnut));
        words.add(new WordItem(R.drawable.lentils, "दाल", "Daala", "દાળ ", R.raw.lentils));
        words.add(new WordItem(R.drawable.cuminseeds, "जीरा","Jeeru", "જીરું", R.raw.cuminseeds));
        // Color code passed to the WordAdapter
        int colorcode = Color.parseColor("#000066");

        //Instantiate a WordAdapter
        WordAdapter vegetableAdapter = new WordAdapter
                (this, words, colorcode);

        //Get a reference to the ListView and set the adaptor
        ListView listview = findViewById(R.id.Listview1);
        listview.setAdapter(vegetableAdapter);
        // Every tap first releases any player still running, so at most one clip plays and at most
        // one focus request is held at a time. Transient focus is requested because each clip is a
        // single short word.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //If there is already a sound playing, release its resources
                releasePlayer();

                //Get the WordItem associated with the current list item that was click on
                WordItem vegetable = words.get(position);

                //Request the AudioManager to request audio focus for playing the sound in the ListView
                //Result will be one of AUDIOFOCUS_REQUEST_FAILED or AUDIOFOCUS_REQUEST_GRANTED
                int result = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                // If focus is not granted, no player is created, mediaPlayer stays null and the
                // tap plays nothing.
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    //We have been granted audio focus permission
                    //Create a media player for the sound to be played
                    mediaPlayer = MediaPlayer.create(VegetablesActivity.this, vegetable.getAudioResourceId());

                    //We have a media player created from the audio file. Now its time to start playing the sound file
                    mediaPlayer.start();

                    //Setup a listener that will be triggered when the sound has finished playing and then release its resources after playing
                    mediaPlayer.setOnCompletionListener(completionListener);
                }
            }
        });
    }

    /**
     * Clean up the media player by releasing any resources that are associated with it
     */
    private void releasePlayer() {
        // The null check lets this be called any number of times from the click handler, the
        // completion listener, onStop and focus loss. Only the first call after a player exists
        // releases it and gives up focus.
        if (mediaPlayer != null) {
            //Release any resources associated with the media player
            //Media player can take up lots of memory
            mediaPlayer.release();
            // Null marks that no player exists, so a later call does nothing instead of releasing
            // the same player twice.
            mediaPlayer = null;

            //Abandon Audio Focus since we're done playing sound
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    //When the activity will be stop releasing the media player resources

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing here stops any clip and gives back audio focus once the activity is no longer
        // visible.
        releasePlayer();
    }

    MediaPlayer mediaPlayer;

    /**
     * This listener get triggered when the media player has completed playing the audio file
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer media) {
            //When music has finished playing stop the media player and release its resources
            releasePlayer();
        }
    };

    /**
     * This listener gets triggered when the {@link AudioManager} audio focus state changes
     * If Audio focus is temporarily lost, the media player should
     * pause playing it cause we're going to be receiving audio focus back for a short while
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Both transient losses are handled the same way, ducking included, because a
            // pronunciation clip is not worth playing quietly underneath other audio.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ||
                    focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                //When we have temporarily losed audio focus due to short period of time, pause playback
                //Reset position of the audio file to 0
                mediaPlayer.pause();
                // Rewinding to 0 means the AUDIOFOCUS_GAIN branch restarts the word from its
                // beginning rather than from the middle.
                mediaPlayer.seekTo(0);
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                //When we get focus, start playing the media again
                mediaPlayer.start();
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                //Cause we are going to lose audio focus for a long period of time, release media player resources if we have any
                releasePlayer();

            }
        }
    };
}
