/*
 * Checks the player rules on ColorsActivity through its mediaPlayer field and the AudioManager
 * shadow. A tap requests audio focus and then plays. A finished clip, a permanent loss of focus or
 * leaving the screen releases the player and sets the field to null. A transient loss pauses and
 * rewinds, and a gain resumes. startScreen gives each test a new activity whose clips last 500 ms,
 * and resetClips clears that setting afterwards.
 */
package com.example.android.learnhindivocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ListView;

import com.devstudios.learngujaratifromhindi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.time.Duration;

/** The playback rules every word screen shares, on ColorsActivity. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackRulesTest {

    private ActivityController<ColorsActivity> controller;
    private ColorsActivity activity;
    private ShadowAudioManager audio;

    @Before
    public void startScreen() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        controller = Robolectric.buildActivity(ColorsActivity.class).setup();
        activity = controller.get();
        audio = shadowOf((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE));
    }

    @After
    public void resetClips() {
        ShadowMediaPlayer.resetStaticState();
    }

    private MediaPlayer tapRow() {
        // Clicks the row at position 2 and returns whatever player the tap left in the field, or
        // null if none was started.
        shadowOf((ListView) activity.findViewById(R.id.Listview1)).performItemClick(2);
        return activity.mediaPlayer;
    }

    @Test
    public void finishedClipFreesPlayerAndGivesFocusBack() {
        MediaPlayer player = tapRow();
        // 600 ms is past the 500 ms length of the clip, so the completion callback has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNull(activity.mediaPlayer);
        assertEquals(State.END, shadowOf(player).getState());
        // The listener that was abandoned must be the same one the tap used when it requested
        // focus.
        assertSame(audio.getLastAudioFocusRequest().listener, audio.getLastAbandonedAudioFocusListener());
    }

    @Test
    public void refusedFocusPlaysNothing() {
        // With focus refused, the tap leaves mediaPlayer null.
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        assertNull(tapRow());
    }

    @Test
    public void focusLossesPauseAndRewindGainResumesLossFrees() {
        MediaPlayer player = tapRow();
        AudioManager.OnAudioFocusChangeListener listener = audio.getLastAudioFocusRequest().listener;
        // Moves 200 ms into the clip, so a position of 0 afterwards shows that a rewind happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // A loss that allows ducking is handled like a transient loss: the player is paused and
        // moved back to 0.
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(State.PAUSED, shadowOf(player).getState());
        assertEquals(0, player.getCurrentPosition());

        // Gain restarts the same player object rather than making a new one.
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(State.STARTED, shadowOf(player).getState());

        // A permanent loss releases the player, so it reaches END, and clears the field.
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertNull(activity.mediaPlayer);
        assertEquals(State.END, shadowOf(player).getState());
    }

    @Test
    public void leavingScreenFreesPlayer() {
        MediaPlayer player = tapRow();
        // By the time stop returns, the player has been released and the field cleared.
        controller.pause().stop();
        assertNull(activity.mediaPlayer);
        assertEquals(State.END, shadowOf(player).getState());
    }
}
