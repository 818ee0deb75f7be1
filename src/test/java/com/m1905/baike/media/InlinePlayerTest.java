/*
 * Drives the inline video layouts against Robolectric's shadow media player and checks the
 * player's state after each step. The first test uses VideoTestActivity and the shared
 * HotMediaPlayer instance, toggling full screen and then pausing and stopping. The second builds
 * an NVideoLayout by hand and wires a player's prepared, completion and error events to it.
 */
package com.m1905.baike.media;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.view.View;

import com.m1905.baike.R;
import com.m1905.baike.module.main.activity.VideoTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class InlinePlayerTest {

    /**
     * Registers the source with the shadow player, with its duration in milliseconds and no
     * preparation delay, so preparing completes on the next looper idle.
     */
    private static void media(String url, int duration) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(duration, 0));
    }

    @Test
    public void videoTestPlaysSmallTogglesFullScreenPausesAndStops() {
        // Registered before setup, because the activity starts playing this URL while it is built.
        media("http://cdn.video.example/video/2016/07/28/sample/sample.mp4?sr=10", 60000);
        Activity activity = Robolectric.buildActivity(VideoTestActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        HotMediaPlayer player = HotMediaPlayer.getInstance();
        assertEquals(State.STARTED, shadowOf(player).getState());

        NNVideoLayout small = (NNVideoLayout) activity.findViewById(R.id.fl_big_small);
        NNVideoLayout big = (NNVideoLayout) activity.findViewById(R.id.NNvideoBig);
        View surface = activity.findViewById(R.id.gvv_big_small);
        // Called twice to show that the action toggles: into full screen and back again.
        player.getOnActionFullScreenListener().onActionFullScreen();
        assertSame(big, surface.getParent());
        assertEquals(View.VISIBLE, big.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        player.getOnActionFullScreenListener().onActionFullScreen();
        assertSame(small, surface.getParent());
        assertEquals(View.GONE, big.getVisibility());

        // As an owner does once the player is prepared; then the controller's button pauses it.
        small.playState();
        small.findViewById(R.id.play_or_pause).performClick();
        assertEquals(State.PAUSED, shadowOf(player).getState());
        // END is the shadow's state after release, so stopping the layout releases the player.
        small.stopPlayback();
        assertEquals(State.END, shadowOf(player).getState());
    }

    @Test
    public void nVideoLayoutReportsCompletionAndErrorsThroughItsOwner() {
        media("http://127.0.0.1/video/4002.mp4", 3000);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Mirrors inflation: the surface with id videoSurface is added before onFinishInflate
        // runs.
        NVideoLayout layout = new NVideoLayout(activity, null);
        NGenVideoView surface = new NGenVideoView(activity, null);
        surface.setId(R.id.videoSurface);
        layout.addView(surface);
        layout.onFinishInflate();
        activity.setContentView(layout);

        // The owner wires the player's events to the layout, as the hot list does.
        HotMediaPlayer player = new HotMediaPlayer(activity);
        player.setOnPreparedListener(mp -> {
            layout.onPrepared();
            layout.play();
        });
        player.setOnCompletionListener(mp -> layout.onCompletion());
        player.setOnErrorListener((mp, what, extra) -> {
            layout.onError(what, extra);
            return true;
        });
        layout.setPlayUrls(false, Collections.singletonList(PlayItem.build().setUrlString("http://127.0.0.1/video/4002.mp4")), player);
        // Idling lets the zero-delay preparation finish; the prepared listener then starts
        // playback.
        shadowOf(getMainLooper()).idle();
        assertEquals(State.STARTED, shadowOf(player).getState());

        // Four seconds of looper time pass the 3000 ms duration, so the shadow completes playback
        // and the completion listener reaches the layout.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(State.PLAYBACK_COMPLETED, shadowOf(player).getState());
        assertFalse(layout.mediaController.isPlaying());

        shadowOf(player).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        // The test takes the controller's last child to be the error view.
        View error = layout.mediaController.getChildAt(layout.mediaController.getChildCount() - 1);
        assertEquals(View.VISIBLE, error.getVisibility());
    }
}
