/*
 * Plays one fixed video stream in a small player layout. The player's full-screen action moves the
 * shared video surface between the small layout and a big one and switches the screen orientation
 * with it. onCreate binds the views before initVideo runs, because initVideo calls mVideoSmall.
 * initVideo creates the HotMediaPlayer, registers its listeners, builds a one-item play list and
 * hands that list to mVideoSmall. Once preparation ends, the player starts by itself. The fields
 * width, height and isBig carry the toggle state between the two branches of the full-screen
 * handler.
 */
package com.m1905.baike.module.main.activity;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.media.GenVideoView;
import com.m1905.baike.media.HotMediaPlayer;
import com.m1905.baike.media.MediaController;
import com.m1905.baike.media.NNVideoLayout;
import com.m1905.baike.media.PlayItem;
import com.m1905.baike.util.DevUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoTestActivity extends BaseActivity {

    @BindView(R.id.video_small)
    NNVideoLayout mVideoSmall;
    @BindView(R.id.gvv_surface_small)
    GenVideoView gvvSurfaceSmall;
    @BindView(R.id.video_big)
    NNVideoLayout mVideoBig;

    /**
     * Created in initVideo; the listeners below call methods on it whenever they fire.
     */
    HotMediaPlayer hotMediaPlayer;

    /**
     * Saved surface size, captured when entering full screen and restored when leaving it; both
     * values stay 0 until the first entry.
     */
    int width;
    int height;

    /**
     * True while the surface sits in mVideoBig; each full-screen action flips it.
     */
    boolean isBig;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_test);
        // Binding must come before initVideo, which uses mVideoSmall and, in the toggle, the other
        // bound views.
        ButterKnife.bind(this);

        initVideo();
    }

    private void initVideo() {
        //MediaPlayer
        hotMediaPlayer = new HotMediaPlayer(this);
        // All listeners are registered before the play list is handed to mVideoSmall at the end of
        // this method.
        setMediaPlayerEvent();

        setEvent();

        setMediaPauseandPlayListener();

        hotMediaPlayer.setShouldPlay(true);
        hotMediaPlayer.setmCurrentState(0);

        // The list holds a single item whose local path and URL are the same stream address and
        // whose title is empty.
        List<PlayItem> list = new ArrayList<>();
        PlayItem item = new PlayItem();
        String path = "http://cdn.video.example/video/2016/07/28/sample/sample.mp4?sr=10";
        item.setLocalPath(path);
        item.setUrlString(path);
        item.setTitle("");
        list.add(item);

        hotMediaPlayer.setType(1);
        mVideoSmall.setPlayUrls(false, list, hotMediaPlayer);
    }

    private void setMediaPauseandPlayListener() {
        // All three callbacks are empty, so play, pause and stop have no effect in this activity.
        hotMediaPlayer.setOnPlayerListener(new MediaController.OnPlayerListener() {
            @Override
            public void onPlay() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStop() {

            }
        });

    }

    /**
     * 设置缓冲、信息和画面变化监听
     */
    private void setEvent() {

        mVideoSmall.setmOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {

            }
        });
        mVideoSmall.setmOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Returning true reports every info event as handled, yet nothing is done with it.
                return true;
            }
        });

        mVideoSmall.setOnSurfacechange(new NNVideoLayout.OnSurfacechange() {
            @Override
            public void surfaceCreated() {

            }

            @Override
            public void surfaceDestroyed() {

            }
        });

    }

    /**
     * 设置Media
     */
    private void setMediaPlayerEvent() {

        hotMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts as soon as preparation ends, with no user action needed.
                hotMediaPlayer.start();
            }
        });
        hotMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });

        // 错误
        hotMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false reports the error as not handled.
                return false;
            }
        });

        hotMediaPlayer.setOnActionFullScreenListener(new MediaController.OnActionFullScreenListener() {
            @Override
            public void onActionFullScreen() {
                // Leaving full screen moves the surface out of mVideoBig, gives it back the saved
                // width and height, re-adds it to mVideoSmall, hides the big layout and requests
                // portrait.
                if (isBig) {
                    isBig = false;

                    mVideoBig.removeView(gvvSurfaceSmall);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
                    gvvSurfaceSmall.setLayoutParams(layoutParams);
                    mVideoSmall.addView(gvvSurfaceSmall);
                    mVideoBig.setVisibility(View.GONE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    isBig = true;

                    // The size is saved before the surface moves so that the other branch can
                    // restore it.
                    width = gvvSurfaceSmall.getWidth();
                    height = gvvSurfaceSmall.getHeight();

                    gvvSurfaceSmall.bringToFront();
                    mVideoBig.setVisibility(View.VISIBLE);
                    mVideoSmall.removeView(gvvSurfaceSmall);
                    // The width argument comes from DevUtils.getHeight and the height from
                    // DevUtils.getWidth, swapped to fit the landscape orientation requested below.
                    // For example, if those return 1920 and 1080, the surface becomes 1920 wide
                    // and 1080 high.
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DevUtils.getHeight(getBaseContext()), DevUtils.getWidth(getBaseContext()));
                    gvvSurfaceSmall.setLayoutParams(layoutParams);

                    mVideoBig.addView(gvvSurfaceSmall);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

            }
        });
        // Both callbacks are empty; in this activity the surface returns to the small layout only
        // through the full-screen toggle above.
        hotMediaPlayer.setOnActionExitFullListener(new MediaController.OnActionExitFullListener() {
            @Override
            public void onActionExitFull() {
            }
        });
        hotMediaPlayer.setOnPlayerCloseListener(new MediaController.OnPlayerCloseListener() {
            @Override
            public void onClose() {
            }
        });

    }
}
