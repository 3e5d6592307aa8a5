/*
 * Shows a list of numbers, each with a label, a transliteration and a Gujarati word, and plays
 * that entry's recorded pronunciation when it is tapped, with an adaptive banner ad in a container
 * of the same layout. onCreate builds and loads the ad view, fills the word list, binds it to the
 * ListView through WordAdapter and registers the tap handler. A tap releases any current player,
 * asks for transient audio focus, and creates and starts a new MediaPlayer only if focus is
 * granted. The player, the audio manager and the focus listener are fields shared by the tap
 * handler, the focus callback, the completion callback and onStop. Every release goes through
 * releasePlayer, which also abandons focus.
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

public class NumbersActivity extends Activity {

    /**
     * Set in onCreate before the tap handler is registered; releasePlayer and the tap handler both
     * call through it, so neither may run before onCreate.
     */
    private AudioManager audioManager;
/**
 * Reacts to focus changes while a clip is playing: a transient loss pauses, regaining focus
 * resumes, and a permanent loss frees the player and gives up focus.
 */
private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
    @Override
    public void onAudioFocusChange(int focusChange) {
        // A duckable loss is handled the same way as a plain transient loss, so the clip pauses
        // instead of playing on at a lower volume.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK){
            mediaPlayer.pause();
            // Rewinding to the start means that when focus comes back, the start call on
            // AUDIOFOCUS_GAIN replays the whole word instead of resuming partway through it.
            mediaPlayer.seekTo(0);
        }else if (focusChange == AudioManager.AUDIOFOCUS_GAIN){
            mediaPlayer.start();
        }else if (focusChange == AudioManager.AUDIOFOCUS_LOSS){
            releasePlayer();
        }
    }
};
    /**
     * Holds at most one player at a time and is null when nothing has been created or after a
     * release; releasePlayer and each new tap depend on that null state.
     */
    MediaPlayer mediaPlayer;

    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Converts the display width from pixels to density-independent units, because the adaptive
     * banner size is given as a width in dp. For example, 1080 px at density 2.75 gives 392.7,
     * which the int cast truncates to 392.
     */
    private AdSize computeAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The values are read as floats so the division keeps its fraction until the cast.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The size is applied to the ad view before loadAd, so the request is made for the computed
     * adaptive size.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Because of the null check, repeated calls do nothing, for example a completion followed by
     * onStop. Setting the field to null lets the next tap start fresh. Focus is abandoned only
     * when a player existed, which matches the tap handler, where a player is created only after
     * focus was granted.
     */
    private void releasePlayer(){
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }
        /**
         * Sets up the ad first, then the word data, then the list and its tap handler. The audio
         * manager is fetched before the tap handler can be triggered.
         */
        @Override
        protected void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            setContentView(R.layout.listview_layout);
            adContainer = findViewById(R.id.adView);
            // The ad view is created in code and placed inside the container found by id, so its
            // ad unit id and size are set in code instead of in the layout.
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.listviewbannerid));
            adContainer.addView(adView);
            loadBannerAd();
            // A failed load hides the view with GONE so it takes up no space, and a successful
            // load makes it visible. The error code is not used.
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
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // Declared final so the anonymous tap handler can read it. The adapter is built over
            // this same list, so a ListView position is also an index into it. Its first entry
            // names the category itself and has its own clip.
            final ArrayList<WordItem> words = new ArrayList<>();
            // Arguments are the displayed label, the transliteration, the Gujarati word and the
            // raw audio resource that the tap handler plays through getAudioResourceId.
            words.add(new WordItem("संख्या","Sankhyaa", "સંખ્યા",R.raw.numbers));
            words.add(new WordItem("0","shoonya", "શૂન્ય",R.raw.a0));
            words.add(new WordItem("1","ek", "એક",R.raw.a1));
            words.add(new WordItem("2","be", " બે",R.raw.a2));
            words.add(new WordItem("3","tran", " ત્રણ",R.raw.a3));
            words.add(new WordItem("4","chaar", " ચાર",R.raw.a4));
            words.add(new WordItem("5","paanch", " પાંચ",R.raw.a5));
            words.add(new WordItem("6","chha", " છ ",R.raw.a6));
            words.add(new WordItem("7","saat", " સાત ",R.raw.a7));
            words.add(new WordItem("8","aath", " આઠ ",R.raw.a8));
            words.add(new WordItem("9","nav", " નવ",R.raw.a9));
            words.add(new WordItem("10","das", " દસ ",R.raw.a10));
            words.add(new WordItem("11","agiyaar", " અગિયાર",R.raw.a11));
            words.add(new WordItem("12","baar", " બાર",R.raw.a12));
            words.add(new WordItem("13","ter", " તેર ",R.raw.a13));
            words.add(new WordItem("14","chaud", " ચૌદ",R.raw.a14));
            words.add(new WordItem("15","pandar", " પંદર",R.raw.a15));
            words.add(new WordItem("16","sol", " સોળ",R.raw.a16));
            words.add(new WordItem("17","sattar", " સત્તર",R.raw.a17));
            words.add(new WordItem("18","adhaar", " અઢાર",R.raw.a18));
            words.add(new WordItem("19","oganis", " ઓગણિસ",R.raw.a19));
            words.add(new WordItem("20","vees", " વીસ",R.raw.a20));
            words.add(new WordItem("21","ekavees", "  એકવીસ ",R.raw.a21));
            words.add(new WordItem("22","baavees", " બાવીસ ",R.raw.a22));
            words.add(new WordItem("23","tevees", " તેવીસ ",R.raw.a23));
            words.add(new WordItem("24","chovees", " ચોવીસ ",R.raw.a24));
            words.add(new WordItem("25","pachchees", " પચ્ચીસ ",R.raw.a25));
            words.add(new WordItem("26","chhavees", " છવીસ ",R.raw.a26));
            words.add(new WordItem("27","sattaavees", " સત્તાવીસ ",R.raw.a27));
            words.add(new WordItem("28","aththaavees", " અઠ્ઠાવીસ ",R.raw.a28));
            words.add(new WordItem("29","oganatrees", " ઓગણત્રીસ ",R.raw.a29));
            words.add(new WordItem("30","trees", " ત્રીસ",R.raw.a30));
            words.add(new WordItem("31","ekatrees", " એકત્રીસ",R.raw.a31));
            words.add(new WordItem("32","batrees", " બત્રીસ",R.raw.a32));
            words.add(new WordItem("33","tetrees", " તેત્રીસ",R.raw.a33));
            words.add(new WordItem("34","chotrees", " ચોત્રીસ",R.raw.a34));
            words.add(new WordItem("35 ","paantrees", " પાંત્રીસ",R.raw.a35));
            words.add(new WordItem("36","chhatrees", "છત્રીસ",R.raw.a36));
            words.add(new WordItem("37","sadatrees", " સડત્રીસ",R.raw.a37));
            words.add(new WordItem("38","adatrees", " અડત્રીસ",R.raw.a38));
            words.add(new WordItem("39","oganachaalees", " ઓગણચાલીસ",R.raw.a39));
            words.add(new WordItem("40","chaalees", " ચાલીસ",R.raw.a40));
            words.add(new WordItem(" 41","ekataalees", "  એકતાલીસ",R.raw.a41));
            words.add(new WordItem("42","betaalees", " બેતાલીસ",R.raw.a42));
            words.add(new WordItem("43","tretaalees", " ત્રેતાલીસ",R.raw.a43));
            words.add(new WordItem("44","chunmaalees", " ચુંમાલીસ",R.raw.a44));
            words.add(new WordItem(" 45","pistaalees", " પિસ્તાલીસ",R.raw.a45));
            words.add(new WordItem(" 46","chhetaalees", " છેતાલીસ",R.raw.a46));
            words.add(new WordItem("47","sudataalees", " સુડતાલીસ",R.raw.a47));
            words.add(new WordItem("48","adataalees","અડતાલીસ",R.raw.a48));
            words.add(new WordItem("49","oganapachaas","ઓગણપચાસ",R.raw.a49));
            words.add(new WordItem(" 50","pachaas", " પચાસ",R.raw.a50));
            words.add(new WordItem("51","ekaavan", " એકાવન",R.raw.a51));
            words.add(new WordItem("52","baavan", " બાવન",R.raw.a52));
            words.add(new WordItem("53 ","trepan", " ત્રેપન",R.raw.a53));
            words.add(new WordItem("54","chopan", " ચોપન",R.raw.a54));
            words.add(new WordItem("55","panchaavan", " પંચાવન",R.raw.a55));
            words.add(new WordItem("56","chhappan", " છપ્પન",R.raw.a56));
            words.add(new WordItem("57","sattaavan", " સત્તાવન",R.raw.a57));
            words.add(new WordItem("58","aththaavan","અઠ્ઠાવન",R.raw.a58));
            words.add(new WordItem("59","oganasaath", " ઓગણસાઠ",R.raw.a59));
            words.add(new WordItem("60","saaith", " સાઈઠ",R.raw.a60));
            words.add(new WordItem("61 ","ekasath", " એકસઠ",R.raw.a61));
            words.add(new WordItem("62 ","baasath", " બાસઠ",R.raw.a62));
            words.add(new WordItem("63","tresath", " ત્રેસઠ",R.raw.a63));
            words.add(new WordItem("64","chosath", " ચોસઠ",R.raw.a64));
            words.add(new WordItem("65","paansath", " પાંસઠ",R.raw.a65));
            words.add(new WordItem("66 ","chhaasath", " છાસઠ",R.raw.a66));
            words.add(new WordItem("67","sadasath", " સડસઠ",R.raw.a67));
            words.add(new WordItem("68","adasath", " અડસઠ",R.raw.a68));
            words.add(new WordItem("69 ","aganositter","અગણોસિત્તેર",R.raw.a69));
            words.add(new WordItem("70 ","sitter", " સિત્તેર",R.raw.a70));
            words.add(new WordItem("71","ekoter", " એકોતેર",R.raw.a71));
            words.add(new WordItem("72","boter", " બોતેર",R.raw.a72));
            words.add(new WordItem("73","toter", " તોતેર",R.raw.a73));
            words.add(new WordItem("74 ","chumoter","  ચુમોતેર",R.raw.a74));
            words.add(new WordItem("75","panchoter", " પંચોતેર",R.raw.a75));
            words.add(new WordItem("76","chhoter", " છોતેર ",R.raw.a76));
            words.add(new WordItem("77 ","sityoter", " સિત્યોતેર ",R.raw.a77));
            words.add(new WordItem("78","ithyoter","ઇઠ્યોતેર",R.raw.a78));
            words.add(new WordItem("79","oganaaensi", " ઓગણાએંસી",R.raw.a79));
            words.add(new WordItem("80","ensi","એંસી",R.raw.a80));
            words.add(new WordItem("81 ","ekyaasi","એક્યાસી",R.raw.a81));
            words.add(new WordItem("82","byaasi","બ્યાસી",R.raw.a82));
            words.add(new WordItem("83","tyaasi","ત્યાસી",R.raw.a83));
            words.add(new WordItem("84 ","choryaasi","ચોર્યાસી",R.raw.a84));
            words.add(new WordItem("85 ","panchaasi","પંચાસી",R.raw.a85));
            words.add(new WordItem("86","chhyaasi","છ્યાસી",R.raw.a86));
            words.add(new WordItem("87","sityaasi","સિત્યાસી",R.raw.a87));
            words.add(new WordItem("88","ithyaasi","ઈઠ્યાસી",R.raw.a88));
            words.add(new WordItem("89 ","nevyaasi","નેવ્યાસી",R.raw.a89));
            words.add(new WordItem("90","nevu","નેવું",R.raw.a90));
            words.add(new WordItem("91","ekaanu","એકાણું",R.raw.a91));
            words.add(new WordItem("92 ","baanu","બાણું",R.raw.a92));
            words.add(new WordItem("93 ","traanu","ત્રાણું",R.raw.a93));
            words.add(new WordItem("94","choraanu","ચોરાણું",R.raw.a94));
            words.add(new WordItem("95","panchaanu","પંચાણું",R.raw.a95));
            words.add(new WordItem("96","chhannu","છન્નું",R.raw.a96));
            words.add(new WordItem("97 ","sattaanu","સત્તાણું",R.raw.a97));
            words.add(new WordItem("98","aththaanu","અઠ્ઠાણું",R.raw.a98));
            words.add(new WordItem("99","navvaanu","નવ્વાણું",R.raw.a99));
            // After 100 the entries are no longer consecutive. They sample hundreds, a few
            // compound values and then thousands.
            words.add(new WordItem("100","so","સો",R.raw.a100));
            words.add(new WordItem("200","Be so","બે સો",R.raw.a200));
            words.add(new WordItem(" 212","Be so baara","બે સો બાર",R.raw.a212));
            words.add(new WordItem("300","Tranaso","ત્રણસો",R.raw.a300));
            words.add(new WordItem("320 ","Tranaso veesa","ત્રણસો વીસ",R.raw.a320));
            words.add(new WordItem("400","Chaaraso","ચારસો",R.raw.a400));
            words.add(new WordItem("500","Paanchaso","પાંચસો",R.raw.a500));
            words.add(new WordItem("600","Chaso","છસો",R.raw.a600));
            words.add(new WordItem("700","Saataso","સાતસો",R.raw.a700));
            words.add(new WordItem("800","aatha so","આઠ સો ",R.raw.a800));
            words.add(new WordItem("900","Nav so","નવ સો",R.raw.a900));
            words.add(new WordItem("950","Nav so pachaasa","નવ સો પચાસ",R.raw.a950));
            words.add(new WordItem("1000","hajaar","હજાર",R.raw.a1000));
            words.add(new WordItem("1110","eka hajaara eka so das","એક હજાર એક સો દસ",R.raw.a1110));
            words.add(new WordItem("5000","Paancha hajaara","પાંચ હજાર",R.raw.a5000));
            words.add(new WordItem("10000","Dasa hajaara","દસ હજાર",R.raw.a10000));
            words.add(new WordItem("20000","Veesa hajaara","વીસ હજાર",R.raw.a20000));
            words.add(new WordItem("30000","Treesa hajaara","ત્રીસ હજાર",R.raw.a30000));
            words.add(new WordItem("50000","Pachaasa hajaara","પચાસ હજાર",R.raw.a50000));
            // The largest values carry a Hindi place-value name in parentheses inside the label
            // string, so it appears as part of the label text.
            words.add(new WordItem("100000 (एक लाख)","laakh","લાખ",R.raw.a1lakh));
            words.add(new WordItem("1000000  (दस लाख)","das laakh","દસ લાખ",R.raw.a10lakh));
            words.add(new WordItem("10000000 (एक करोड़)","karod","કરોડ઼",R.raw.a1crore));
            words.add(new WordItem("100000000 (दस करोड़)","Dasa karoda","દસ કરોડ",R.raw.a10crore));
            words.add(new WordItem("1000000000 (एक अरब)","Mahaapadma","મહાપદ્મ",R.raw.a1arab));


            // The parsed color is passed to WordAdapter along with the list. parseColor reads the
            // #RRGGBB form.
            WordAdapter itemsAdapter = new WordAdapter(this, words,
                    Color.parseColor("#003300"));

            final ListView listView = findViewById(R.id.Listview1);
            listView.setAdapter(itemsAdapter);
            // Each tap plays exactly one entry's clip and stops whatever was playing before.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Releasing first stops a clip that is still playing and abandons its focus
                    // before focus is requested again. Without this, quick taps would leave
                    // several players alive.
                    releasePlayer();
                    // The position indexes words directly because the list has no header rows that
                    // would shift positions.
                    WordItem word = words.get(position);
                    // Transient gain is requested because each clip is a short, single word. Other
                    // apps holding focus can pause and then resume when it is abandoned.
                    int result = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    // If focus is refused, nothing is created and mediaPlayer stays null, so later
                    // releases and focus callbacks find no player.
                    if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        mediaPlayer = MediaPlayer.create(NumbersActivity.this, word.getAudioResourceId());
                        mediaPlayer.start();
                        // The completion listener frees the player and the focus as soon as the
                        // word finishes, so focus is held only while audio plays.
                        mediaPlayer.setOnCompletionListener(completionListener);
                    }
                }
            });
        }
        /**
         * Releasing in onStop stops playback and frees the focus once the screen is no longer
         * visible. A clip started before leaving the screen does not keep playing.
         */
        @Override
        protected void onStop() {
            super.onStop();
            releasePlayer();
        }
        /**
         * This field is initialized when the instance is built, before onCreate runs, so it is
         * already set when the tap handler attaches it. It ignores the mp argument and releases
         * whatever player the field currently holds.
         */
        private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                releasePlayer();
            }
        };
    }
