/*
 * Plays one video in landscape. The launching intent supplies a url and a title, and the url is
 * sent to HotVideoDetailApi, whose callback decides what plays. On success, showHotVideoDetail
 * passes the detail's soonUrl to checkPlayDownloads, which wraps it in a single PlayItem for
 * mMediaManager and registers a listener that starts the view once preparation completes. A null
 * detail or a failed request makes the manager show an error message instead.
 */
package com.m1905.baike.module.player.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.bean.VideoDetail;
import com.m1905.baike.media.MediaController;
import com.m1905.baike.media.MediaManager;
import com.m1905.baike.media.PlayItem;
import com.m1905.baike.media.SimpleVideoView;
import com.m1905.baike.media.VideoLayout;
import com.m1905.baike.module.main.hot.api.HotVideoDetailApi;
import com.m1905.baike.module.main.hot.impl.IHotVideoDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * Media player
 */
public class VideoPlayerActivity extends BaseActivity implements IHotVideoDetailView {
    @BindView(R.id.video_container)
    VideoLayout mVideoContainer;

    @BindView(R.id.video_view)
    SimpleVideoView mVideoView;

    protected MediaManager mMediaManager;

    private List<PlayItem> mPlayUrls;

    /**
     * Both start empty, and init overwrites them with the intent extras, which are null when an
     * extra is absent.
     */
    private String url = "";
    private String title = "";

    private HotVideoDetailApi hotVideoDetailApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        // Binding must come after setContentView, which creates the views it looks up, and before
        // init, which uses mVideoView.
        ButterKnife.bind(this);
        init();
    }

    private void getVideoDetail() {

    }

    private void checkPlayDownloads(String url) {
        //Local file address
        mPlayUrls = new ArrayList<>();
        PlayItem item = new PlayItem();
        item.setUrlString(url);
        // The same string serves as both the stream URL and the local path.
        item.setLocalPath(url);
        mPlayUrls.add(item);

        if (!mPlayUrls.isEmpty()) {
            mMediaManager.setTitle(title);
            mMediaManager.setPlayUrls(false, mPlayUrls);
            mMediaManager.setOnPreparedListener(new MediaController.OnPreparedListener() {
                @Override
                public void onPrepared() {
                    // Once the item is prepared, the buffering state is cleared, the controller
                    // switches to its playing state and the view starts playback.
                    mMediaManager.bufferCompletion();
                    mMediaManager.getMediaController().setPlayState(true);
                    mVideoView.start();
                }
            });
        }
    }

    private void init() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
        }
        hotVideoDetailApi = new HotVideoDetailApi(this);
        hotVideoDetailApi.request(url);

        mMediaManager = new MediaManager(this, 4);
        // Attaching the manager's controller to the view here is what lets the prepared and
        // completion listeners act on this view's playback.
        mVideoView.setMediaController(mMediaManager.getMediaController());

        //Buffering
        mMediaManager.buffering("\u7f13\u51b2\u4e2d...");
        // Zoom event
        mMediaManager.setOnActionFullScreenListener(new MediaController.OnActionFullScreenListener() {
            @Override
            public void onActionFullScreen() {

            }
        });
        // Zoom event
        mMediaManager.setOnActionExitFullListener(new MediaController.OnActionExitFullListener() {
            @Override
            public void onActionExitFull() {

            }
        });
        mMediaManager.setOnCompletionListener(new MediaController.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // When playback ends, the controller is paused and hidden, and its progress is
                // returned to the initial state.
                mMediaManager.getMediaController().pause();
                mMediaManager.getMediaController().hide();
                mMediaManager.getMediaController().setProgressInit();
            }
        });

    }

    @Override
    public void showHotVideoDetail(VideoDetail videoDetail) {
        if (videoDetail != null && videoDetail.getData() != null) {
            checkPlayDownloads(videoDetail.getData().getSoonUrl());
        } else {
            mMediaManager.error("\u55b5`\u83b7\u53d6\u89c6\u9891\u5931\u8d25", 4);
        }
    }

    @Override
    public void showHotVideoDetailError(Throwable error) {
        // A request failure shows the same message as a missing detail.
        mMediaManager.error("\u55b5`\u83b7\u53d6\u89c6\u9891\u5931\u8d25", 4);
    }
}
