/*
 * Robolectric tests of the video player screen, each launching VideoPlayerActivity with a video id
 * in the "url" extra. ShadowMediaPlayer only plays sources it has been told about, so each playing
 * test first registers the server's /video/4001.mp4 with a 60000 ms duration and no preparation
 * delay, and the activity must arrive at that address from id 3004. The tests then act through the
 * controller's buttons and synthetic touch events, read results from the video view, the audio
 * service and the window, and wait on the main looper with TestSupport.waitFor or idleFor.
 */
package com.m1905.baike.module.player.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.TestSupport;
import com.m1905.baike.media.ErrorView;
import com.m1905.baike.media.MediaController;
import com.m1905.baike.media.SimpleVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    /**
     * Base address returned by the test server, used to build the media source URL the player
     * shadow knows.
     */
    private String server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    private static VideoPlayerActivity start(String id) {
        // The "url" extra carries a video id, not an address.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("url", id).putExtra("title", "预告");
        return Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
    }

    /** A finger drag over the player, then the gesture's overlays settle. */
    private static void drag(View view, float x1, float y1, float x2, float y2) {
        // All three events share the down time t and are 50 ms apart, so the controller sees one
        // short gesture from (x1, y1) to (x2, y2) with a single move.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x2, y2, 0));
        // The 400 ms idle runs the main-looper tasks posted during the gesture before the caller
        // checks its effect.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void playsTheVideoWithGesturesDefinitionAndLock() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server + "/video/4001.mp4"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        VideoPlayerActivity activity = start("3004");
        SimpleVideoView video = activity.mVideoView;
        // Playback starts on its own after setup; waiting here keeps the first pause click from
        // racing the player's preparation.
        TestSupport.waitFor(video::isPlaying);
        MediaController controller = activity.mMediaManager.getMediaController();

        // play_or_pause toggles: one click pauses, the next resumes.
        TestSupport.click(activity, R.id.play_or_pause);
        assertFalse(video.isPlaying());
        TestSupport.click(activity, R.id.play_or_pause);
        assertTrue(video.isPlaying());

        int w = controller.getWidth(), h = controller.getHeight();
        // A horizontal drag across the middle half of the controller, from a quarter to three
        // quarters of its width, must move the 60000 ms clip past its midpoint at 30000 ms.
        drag(controller, w / 4f, h / 2f, w * 3 / 4f, h / 2f);
        assertTrue(video.getCurrentPosition() > 30000);

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // An upward drag on the right side must raise STREAM_MUSIC above its value before the
        // drag.
        drag(controller, w * 3 / 4f, h * 2 / 3f, w * 3 / 4f, h / 3f);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > volume);
        // The same upward drag on the left side must leave a window brightness above 0.
        drag(controller, w / 4f, h * 2 / 3f, w / 4f, h / 3f);
        assertTrue(activity.getWindow().getAttributes().screenBrightness > 0f);

        video.seekTo(40000);
        // The definition button shows a list popup; picking row 0 closes it and playback restarts.
        TestSupport.click(activity, R.id.definition);
        PopupWindow definitions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(definitions.isShowing());
        shadowOf((ListView) definitions.getContentView()).performItemClick(0);
        assertFalse(definitions.isShowing());
        TestSupport.waitFor(video::isPlaying);
        // The other definition goes on from where this one was.
        assertTrue(video.getCurrentPosition() >= 40000);

        TestSupport.click(activity, R.id.iv_lock_sensor);
        assertTrue(controller.isLockSensor());
        // Unlocked and locked again at once, it stays locked.
        TestSupport.click(activity, R.id.iv_lock_sensor);
        TestSupport.click(activity, R.id.iv_lock_sensor);
        // Four seconds of idle let any delayed main-looper task run before the lock is checked
        // again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(controller.isLockSensor());
        volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // While locked, a downward drag on the right side, which would otherwise change the
        // volume, must leave it as it was.
        drag(controller, w * 3 / 4f, h / 3f, w * 3 / 4f, h * 2 / 3f);
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void backFromThePlayerStopsTheClip() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server + "/video/4001.mp4"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("url", "3004");
        // The ActivityController is kept so the test can run pause, stop and destroy itself after
        // back.
        ActivityController<VideoPlayerActivity> screen = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        SimpleVideoView video = screen.get().mVideoView;
        TestSupport.waitFor(video::isPlaying);
        screen.get().onBackPressed();
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
        // The window takes the surface away once the screen is gone.
        for (SurfaceHolder.Callback callback : shadowOf(video).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceDestroyed(video.getHolder());
        }
        // Checked only after both the lifecycle end and the surface loss, so either may be what
        // stops playback.
        assertFalse(video.isPlaying());
    }

    @Test
    public void aLoadErrorShowsTheErrorViewWithRetry() {
        // An id the server has no video for drives the load into its error state.
        VideoPlayerActivity activity = start("no-such-video");
        MediaController controller = activity.mMediaManager.getMediaController();
        // The error view is the controller's top child.
        ErrorView error = (ErrorView) controller.getChildAt(controller.getChildCount() - 1);
        TestSupport.waitFor(() -> error.getVisibility() == View.VISIBLE);
        // Inside the error view, child 1 of its first child holds the message and child 2 the
        // retry label.
        ViewGroup content = (ViewGroup) error.getChildAt(0);
        assertEquals("喵`获取视频失败", ((TextView) content.getChildAt(1)).getText().toString());
        assertEquals("重试", ((TextView) content.getChildAt(2)).getText().toString());
    }
}
