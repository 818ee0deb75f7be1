/*
 * Hosts three bottom-tab fragments (hot, library and mine) and two video overlays: a small inline
 * player and a big player that switches the screen to landscape. Checking a tab in the RadioGroup
 * calls onSwitch. onSwitch adds the chosen fragment once under its simple class name, shows it and
 * hides the others. It refreshes HotFragment when that tab is shown and stops it when hidden. The
 * IMainPlayer methods show, pause or hide the small player and open the big one. The big player
 * closes through four paths: its back button, its exit-full action, the Back key, or
 * hideMediaPlayerBig. Each path hides the player, returns to portrait and calls the exit-full
 * listener held by HotMediaPlayer.
 */
package com.m1905.baike.module.main.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.base.BaseFragment;
import com.m1905.baike.bean.HotPlay;
import com.m1905.baike.media.HotMediaPlayer;
import com.m1905.baike.media.MediaController;
import com.m1905.baike.media.NGenVideoView;
import com.m1905.baike.media.NVideoLayout;
import com.m1905.baike.module.main.hot.content.HotFragment;
import com.m1905.baike.module.main.hot.impl.IMainPlayer;
import com.m1905.baike.module.main.library.content.LibraryFragment;
import com.m1905.baike.module.main.mine.content.MineFragment;
import com.m1905.baike.util.StatusBarUtil;
import com.umeng.fb.a_2;

import java.util.List;

public class MainActivity extends BaseActivity implements BaseFragment.ContentImpl, IMainPlayer {

    /**
     * Points at the HotFragment that onSwitch last found or created, and is used by the double-tap
     * scroll. It stays null until onSwitch first handles the hot key.
     */
    HotFragment hotFragment;
    @BindView(R.id.main_bar)
    RadioGroup mMainBar;

    @BindView(R.id.gvv_big_small)
    NGenVideoView gvvSurfaceSmall;

    @BindView(R.id.fl_big_small)
    NVideoLayout mVideoSmall;

    @BindView(R.id.hot)
    RadioButton mHot;

    @BindView(R.id.gvv_surface_big)
    NGenVideoView gvvSurfaceBig;

    @BindView(R.id.fl_video_big)
    NVideoLayout mVideoBig;


    /**
     * Set once the hot tab has been loaded and cleared by switching to library or mine. The hot
     * branch of onSwitch, and with it HotFragment.refresh, therefore runs only on first load or
     * when returning from another tab.
     */
    boolean isLoadHot = false;

    private String playId;

    private void checked(@IdRes int resId) {
        mMainBar.check(resId);
    }

    /**
     * The cast throws ClassCastException for anything but a HotFragment. onSwitch calls this and
     * play only after an instanceof check.
     */
    private void hideFT(Fragment fragment) {
        HotFragment hotFragment = (HotFragment) fragment;
        hotFragment.stop();
    }

    private void play(Fragment fragment) {
        HotFragment hotFragment = (HotFragment) fragment;
        hotFragment.refresh();
    }

    @Override
    public void stop() {

    }

    /*小播放器*/
    @Override
    public void playMediaPlayer(final HotPlay mhotPlay) {
        // Shows the small layout and its surface, requests a redraw of the surface, and tags the
        // layout "small". It sets the player's type to 1 and attaches the player before starting
        // it. The big path uses type 3 and the tag "big".
        mVideoSmall.setVisibility(View.VISIBLE);
        gvvSurfaceSmall.setVisibility(View.VISIBLE);
        gvvSurfaceSmall.invalidate();
        mVideoSmall.setTag("small");
        mhotPlay.getMediaPlayer().setType(1);
        mVideoSmall.showInOther(mhotPlay.getMediaPlayer());
        mVideoSmall.play();
    }

    /**
     * This and the no-argument playMediaPlayer only change the small layout's play state. Neither
     * attaches a player nor changes visibility.
     */
    public void pauseMediaPlayer() {
        mVideoSmall.pause();
    }

    public void playMediaPlayer() {
        mVideoSmall.playState();
    }

    @Override
    public void hideMediaPlayer(HotPlay mhotPlay) {
        // Unlike completion(), this also hides gvvSurfaceSmall.
        mVideoSmall.hideContr();
        mVideoSmall.setVisibility(View.GONE);
        gvvSurfaceSmall.setVisibility(View.GONE);
    }

    @Override
    public void completion() {
        // Only the controls and the layout are hidden; gvvSurfaceSmall keeps its visibility.
        mVideoSmall.hideContr();
        mVideoSmall.setVisibility(View.GONE);
    }

    /*大播放器*/
    public void playMediaPlayerBig(HotPlay mhotPlay) {
        // Wires the big layout's play and pause callbacks to its own state. Its full-screen back
        // button and its exit-full action both run the same teardown: hide the controls and views,
        // return to portrait, and call the exit-full listener held by HotMediaPlayer. Landscape is
        // requested last, after playback starts.
        mVideoBig.setVisibility(View.VISIBLE);
        gvvSurfaceBig.setVisibility(View.VISIBLE);
        mVideoBig.setPlayListener(new MediaController.OnPlayerListener() {
            @Override
            public void onPlay() {
                mVideoBig.playState();
            }

            @Override
            public void onPause() {
                mVideoBig.pause();
            }

            @Override
            public void onStop() {

            }
        });

        mVideoBig.setOnFullBackListener(new MediaController.OnFullBackListener() {
            @Override
            public void back() {
                mVideoBig.hideContr();
                gvvSurfaceBig.setVisibility(View.GONE);
                mVideoBig.setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                HotMediaPlayer.getInstance().getOnActionExitFullListener().onActionExitFull();
            }
        });
        mVideoBig.setOnActionExitFullListener(new MediaController.OnActionExitFullListener() {
            @Override
            public void onActionExitFull() {
                mVideoBig.hideContr();
                gvvSurfaceBig.setVisibility(View.GONE);
                mVideoBig.setVisibility(View.GONE);
                //退出全屏的时候切换为竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                HotMediaPlayer.getInstance().getOnActionExitFullListener().onActionExitFull();
            }
        });
        mVideoBig.setTag("big");
        mhotPlay.getMediaPlayer().setType(3);
        mVideoBig.showInOther(mhotPlay.getMediaPlayer());
        mVideoBig.play();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this,R.color.colorPrimary);

        setContentView(R.layout.activity_main);
        // Binding must follow setContentView so that the views exist. initView and the click
        // listener below both use the bound fields.
        ButterKnife.bind(this);

        initView(savedInstanceState);

        // 连续两次点击热点标签时滚动到顶部
        mHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Double-tap detection. A tap more than 1500 ms after firstTime only records the
                // new time. A tap within 1500 ms scrolls the hot list to the top and leaves
                // firstTime unchanged. Example: taps at 10000 and 10800 ms differ by 800, which is
                // at most 1500, so scrollTop runs. A third tap at 11200 is still within 1500 of
                // 10000, so it scrolls again. Because firstTime starts at 0, the first tap only
                // records.
                Log.e("setOnClickListener","---------------"+firstTime);
                long secondTime=System.currentTimeMillis();
                if(secondTime-firstTime>1500){
                    firstTime=secondTime;
                }else{
                    if(hotFragment!=null)
                    hotFragment.scrollTop();
                }
            }
        });

        // Checking the hot tab fires the listener that initView installed, which loads HotFragment
        // through onSwitch. So initView must run before this line.
        mMainBar.check(R.id.hot);

        new a_2(this).c();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView(Bundle savedInstanceState) {
        // Each tab id calls onSwitch with the matching fragment's simple class name as the key.
        // Ids not listed are ignored.
        mMainBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.hot:
                        if (!isLoadHot) {
                            onSwitch(HotFragment.class.getSimpleName(), null);
                            isLoadHot = true;
                        }
                        break;
                    case R.id.main_library:
                        Log.e("onSwitch", "--------------->");
                        onSwitch(LibraryFragment.class.getSimpleName(), null);
                        isLoadHot = false;
                        break;
                    case R.id.main_mine:
                        onSwitch(MineFragment.class.getSimpleName(), null);
                        isLoadHot = false;
                        break;
                }
            }
        });
    }

    @Override
    public void onSwitch(String key, Bundle args) {
        // Each branch adds its fragment to main_fl, tagged with the key, only if no fragment has
        // that tag yet, so repeated switches reuse one instance. It then walks the manager's
        // current fragments, showing those of the target type and hiding all others. A fragment
        // added in this uncommitted transaction is not yet in getFragments, so when it is first
        // created only the add makes it visible. An unknown key commits an empty transaction.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (HotFragment.class.getSimpleName().equals(key)) {
            if (fm.findFragmentByTag(key) == null)
                ft.add(R.id.main_fl, hotFragment = HotFragment.newInstance(), key);
            List<Fragment> fragments = fm.getFragments();
            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof HotFragment) {
                        // Keeps hotFragment pointing at the attached instance, including one the
                        // manager restored rather than one created here.
                        hotFragment = (HotFragment) fragment;
                        play(fragment);
                        ft.show(fragment);
                    } else {
                        ft.hide(fragment);
                    }
                }
            }

        } else if (LibraryFragment.class.getSimpleName().equals(key)) {
            if (fm.findFragmentByTag(key) == null)
                ft.add(R.id.main_fl, LibraryFragment.newInstance(), key);
            List<Fragment> fragments = fm.getFragments();
            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof LibraryFragment) {
                        ft.show(fragment);
                    } else {
                        if (fragment instanceof HotFragment) {
                            // Leaving the hot tab calls HotFragment.stop before the hide is
                            // queued. The same happens in the mine branch below.
                            hideFT(fragment);
                        }
                        ft.hide(fragment);
                    }
                }
            }

        } else if (MineFragment.class.getSimpleName().equals(key)) {
            if (fm.findFragmentByTag(key) == null)
                ft.add(R.id.main_fl, MineFragment.newInstance(), key);
            List<Fragment> fragments = fm.getFragments();
            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof MineFragment) {
                        ft.show(fragment);
                    } else {
                        if (fragment instanceof HotFragment) {
                            hideFT(fragment);
                        }
                        ft.hide(fragment);
                    }
                }
            }

        }
        // commitAllowingStateLoss lets a switch commit even after the state has been saved. The
        // change may then be lost if the activity is later restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }



    /**
     * Time in milliseconds of the hot-tab tap that opened the current double-tap window; it is 0
     * before the first tap.
     */
    long firstTime = 0;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Back while the big surface is visible closes the big player and returns true, which
        // consumes the key so the activity stays open. Any other key, or Back with no big player
        // showing, gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (gvvSurfaceBig.getVisibility() == View.VISIBLE) {
                mVideoBig.hideContr();
                gvvSurfaceBig.setVisibility(View.GONE);
                mVideoBig.setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                HotMediaPlayer.getInstance().getOnActionExitFullListener().onActionExitFull();
            }else{
                result = super.onKeyDown(keyCode, event);
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Runs the same teardown as the big player's back and exit-full callbacks and the Back-key
     * path.
     */
    public void hideMediaPlayerBig(HotPlay mhotPlay) {
        mVideoBig.hideContr();
        gvvSurfaceBig.setVisibility(View.GONE);
        mVideoBig.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        HotMediaPlayer.getInstance().getOnActionExitFullListener().onActionExitFull();
    }

    /**
     * bindMediaPlayer, requestVideoDetail, fullScreen and exitScreen have empty bodies, as does
     * stop above. Calling them has no effect on this activity.
     */
    @Override
    public void bindMediaPlayer(HotPlay mhotPlay) {

    }

    @Override
    public void requestVideoDetail(View view, HotPlay hotPlay) {

    }

    @Override
    public void fullScreen(HotPlay mhotPlay) {

    }

    @Override
    public void exitScreen(HotPlay mhotPlay) {

    }

}
