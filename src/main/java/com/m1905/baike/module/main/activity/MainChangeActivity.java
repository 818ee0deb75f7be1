/*
 * Hosts three tab fragments, chosen from a bottom radio group, and two video containers, a small
 * one and a full-screen one. The single video view held by the HotMediaPlayer singleton is moved
 * between these containers. Tab changes go through onSwitch, which adds a fragment on first use
 * and shows or hides the existing ones in one transaction, stopping hot playback when the hot tab
 * is left. Player callbacks attach the shared view to one container, detach it or stop it.
 * Lifecycle methods pause or resume whichever container matches the player's type.
 */
package com.m1905.baike.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.base.BaseFragment;
import com.m1905.baike.bean.HotPlay;
import com.m1905.baike.media.HotMediaPlayer;
import com.m1905.baike.media.NNVideoLayout;
import com.m1905.baike.module.main.hot.content.HotFragment;
import com.m1905.baike.module.main.hot.content.HotFragmentChange;
import com.m1905.baike.module.main.hot.impl.IMainPlayer;
import com.m1905.baike.module.main.library.content.LibraryFragment;
import com.m1905.baike.module.main.mine.content.MineFragment;
import com.m1905.baike.util.SPUtils;
import com.m1905.baike.util.StatusBarUtil;
import com.m1905.baike.util.UpdateUtil;
import com.umeng.fb.a_2;

import java.util.List;

public class MainChangeActivity extends BaseActivity implements BaseFragment.ContentImpl, IMainPlayer {

    @BindView(R.id.mainBar)
    RadioGroup mMainBar;
    @BindView(R.id.videoSmall)
    NNVideoLayout mVideoSmall;

    @BindView(R.id.hot)
    RadioButton mHot;
    @BindView(R.id.NNvideoBig)
    NNVideoLayout mVideoBig;

    /**
     * Set by onSwitch when the hot fragment is created or found among the manager's fragments. It
     * stays null until the hot tab is first shown, which the double-tap and hideFT checks allow
     * for.
     */
    HotFragmentChange hotFragment;

    /**
     * Start time in milliseconds of the current double-tap window on the hot tab. It starts at
     * zero, so the first tap always opens a new window.
     */
    long firstTime;

    private View main;

    /**
     * Bottom padding put back on main when full-screen playback ends; playMediaPlayerBig sets the
     * padding to zero while full screen lasts.
     */
    private int height;
    private String playId;
    private Window window;

    private void initView(Bundle savedInstanceState) {
        mMainBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.hot:
                        // isLoadHot stays true until another tab clears it, so the hot fragment is
                        // switched to at most once per visit to the tab.
                        if (!isLoadHot) {
                            onSwitch(HotFragment.class.getSimpleName(), null);
                            isLoadHot = true;
                        }
                        break;
                    case R.id.content:
                        Log.e("onSwitch", "--------------->");
                        onSwitch(LibraryFragment.class.getSimpleName(), null);
                        isLoadHot = false;
                        break;
                    case R.id.mine:
                        onSwitch(MineFragment.class.getSimpleName(), null);
                        isLoadHot = false;

                        break;
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the full-screen container is showing, back leaves full screen through the player's
        // listener and the key is consumed. Otherwise the default handling runs, which for back
        // ends in onBackPressed below.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mVideoBig.getVisibility() == View.VISIBLE) {
                HotMediaPlayer.getInstance().getOnActionExitFullListener().onActionExitFull();
            } else {
                return super.onKeyDown(keyCode, event);
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * 返回键不退出应用，而是回到桌面
     */
    @Override
    public void onBackPressed() {
        // Starting the home screen sends the task to the background without finishing this
        // activity, so its fragments and player state are kept.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    private void checked(@IdRes int id) {
        mMainBar.check(id);
    }

    private void checkUpdate() {
        // All three values come from the same private preferences file. The dialog is shown only
        // when a non-empty url is stored; lab and info are passed even if they are empty.
        String url = SPUtils.getString(MainChangeActivity.this, Context.MODE_PRIVATE, "SHARE_APP_TAG", "updateUrl");
        String lab = SPUtils.getString(MainChangeActivity.this, Context.MODE_PRIVATE, "SHARE_APP_TAG", "updateLab");
        String info = SPUtils.getString(MainChangeActivity.this, Context.MODE_PRIVATE, "SHARE_APP_TAG", "updateInfo");
        if (!TextUtils.isEmpty(url)) {
            new UpdateUtil(MainChangeActivity.this).showDialog(url, lab, info);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    boolean isLoadHot = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("Show虚拟按键", "---------------" + Build.BRAND);
        // Brands are compared ignoring case. Every brand except these four gets a transparent
        // status bar tinted with the app color.
        if (!Build.BRAND.equalsIgnoreCase("htc") && !Build.BRAND.equalsIgnoreCase("HUAWEI") &&
                !Build.BRAND.equalsIgnoreCase("Meizu") && !Build.BRAND.equalsIgnoreCase("google")) {
            StatusBarUtil.transparencyBar(MainChangeActivity.this);
            StatusBarUtil.setStatusBarColor(MainChangeActivity.this, R.color.app_color);
        }

        setContentView(R.layout.activity_main_change);

        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initView needs mMainBar bound.
        ButterKnife.bind(this);
        initView(savedInstanceState);
        checkUpdate();
        // 在1.5秒内再次点击“热门”时回到列表顶部
        mHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long secondTime = System.currentTimeMillis();
                if (secondTime - firstTime > 1500) {
                    firstTime = secondTime;
                } else {
                    if (hotFragment != null) {
                        hotFragment.scrollTop();
                    }
                }
            }
        });
        // Called after the checked-change listener is set, so checking the hot button here also
        // loads the hot fragment.
        mMainBar.check(R.id.hot);
        new a_2(this).c();
    }


    public void pauseMediaPlayer() {
        mVideoSmall.pause();
    }

    public void playMediaPlayer() {
        mVideoSmall.playState();
    }

    @Override
    public void hideMediaPlayer(HotPlay pyaData) {
        mVideoSmall.hideContr();
        // Takes the shared video view out of the small container so it can later be added to
        // another container.
        mVideoSmall.removeView(HotMediaPlayer.getInstance().getGenVideoView());
        mVideoSmall.setVisibility(View.GONE);
    }

    @Override
    public void playMediaPlayer(HotPlay pyaData) {
        // The shared view is sized to fill the container and centred. addView fails if the view
        // still has a parent, so it must already be detached from the full-screen container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        HotMediaPlayer.getInstance().getGenVideoView().setLayoutParams(params);
        mVideoSmall.setVisibility(View.VISIBLE);
        mVideoSmall.addView(HotMediaPlayer.getInstance().getGenVideoView());
        HotMediaPlayer.getInstance().getGenVideoView().invalidate();
    }

    @Override
    protected void onResume() {
        // Playback resumes only when the player exists and is neither playing nor stopped. Type 1
        // resumes the small container, type 3 the full-screen one, and any other type does
        // nothing.
        if (HotMediaPlayer.getInstance() != null && !HotMediaPlayer.getInstance().isPlaying() && !HotMediaPlayer.getInstance().isStop()) {
            // 类型 1：小窗播放，类型 3：全屏播放
            if (HotMediaPlayer.getInstance().getType() == 1) {
                mVideoSmall.play();
            } else if (HotMediaPlayer.getInstance().getType() == 3) {
                mVideoBig.play();
            }
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResume: only a playing player is paused, in the container its type selects.
        if (HotMediaPlayer.getInstance() != null && HotMediaPlayer.getInstance().isPlaying()) {
            if (HotMediaPlayer.getInstance().getType() == 1) {
                mVideoSmall.pause();
            } else if (HotMediaPlayer.getInstance().getType() == 3) {
                mVideoBig.pause();
            }


        }

    }

    @Override
    public void bindMediaPlayer(HotPlay pyaData) {

    }

    @Override
    public void stop() {
        // Each visible container is handled on its own, so both are emptied if both are showing.
        // The player's view reference is cleared in each case.
        if (mVideoBig.getVisibility() == View.VISIBLE) {
            mVideoBig.removeView(HotMediaPlayer.getInstance().getGenVideoView());
            HotMediaPlayer.getInstance().setGenVideoView(null);
            mVideoBig.hideContr();
            mVideoBig.setVisibility(View.GONE);
            if (main != null) {
                main.setPadding(0, 0, 0, height);
                main.invalidate();
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (mVideoSmall.getVisibility() == View.VISIBLE) {
            mVideoSmall.removeView(HotMediaPlayer.getInstance().getGenVideoView());
            HotMediaPlayer.getInstance().setGenVideoView(null);
            mVideoSmall.hideContr();
            mVideoSmall.setVisibility(View.GONE);
        }
    }

    @Override
    public void exitScreen(HotPlay pyaData) {
    }

    @Override
    public void fullScreen(HotPlay pyaData) {

    }

    @Override
    public void requestVideoDetail(View view, HotPlay hotPlay) {
    }

    @Override
    public void completion() {
        // Hides the small container but leaves the video view attached to it, unlike
        // hideMediaPlayer.
        mVideoSmall.hideContr();
        mVideoSmall.setVisibility(View.GONE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void playMediaPlayerBig(HotPlay hotPlayer) {

        // Same attach steps as the small player, but into the full-screen container. It then
        // removes main's bottom padding and forces landscape.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        HotMediaPlayer.getInstance().getGenVideoView().setLayoutParams(params);
        mVideoBig.setVisibility(View.VISIBLE);
        mVideoBig.addView(HotMediaPlayer.getInstance().getGenVideoView());

        HotMediaPlayer.getInstance().getGenVideoView().invalidate();
        if (main != null) {
            main.setPadding(0, 0, 0, 0);
            main.invalidate();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }


    public void hideMediaPlayerBig(HotPlay hotPlayer) {
        // Reverses playMediaPlayerBig: it detaches the view, restores main's padding and returns
        // to portrait. It does not move the view back into the small container.
        mVideoBig.hideContr();
        mVideoBig.removeView(HotMediaPlayer.getInstance().getGenVideoView());
        mVideoBig.setVisibility(View.GONE);
        if (main != null) {
            main.setPadding(0, 0, 0, height);
            main.invalidate();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 切换Fragment
     */
    @Override
    public void onSwitch(String tag, Bundle b) {
        // One transaction per switch: if no fragment carries the tag, one is added, and then every
        // fragment already known to the manager is shown or hidden by type. An unknown tag commits
        // an empty transaction.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (HotFragment.class.getSimpleName().equals(tag)) {

            // The hot tab's tag is HotFragment's simple name while the fragment added is a
            // HotFragmentChange. Lookup still works because the same string is used to add and to
            // find it.
            Fragment fragmentByTag = fragmentManager.findFragmentByTag(tag);
            if (null == fragmentByTag) {
                HotFragmentChange change = (HotFragmentChange) HotFragmentChange
                        .newInstance();
                hotFragment = change;
                transaction.add(R.id.fragmentContent, change, tag);
            }
            // A fragment added in this same transaction is not yet in this list; it shows anyway,
            // because an added fragment starts visible.
            List<Fragment> fragments = fragmentManager.getFragments();
            if (null != fragments)
                for (Fragment fragment : fragments) {
                    if (fragment instanceof HotFragmentChange) {
                        // Refreshes the field from the manager's instance, which covers a hot
                        // fragment the manager already holds while the field is still null.
                        hotFragment = (HotFragmentChange) fragment;
                        transaction.show(fragment);
                    } else {
                        transaction.hide(fragment);
                    }
                }
        } else if (LibraryFragment.class.getSimpleName().equals(tag)) {
            Fragment fragmentByTag = fragmentManager.findFragmentByTag(tag);
            if (null == fragmentByTag) {
                transaction.add(R.id.fragmentContent, LibraryFragment
                        .newInstance(), tag);
            }
            List<Fragment> fragments = fragmentManager.getFragments();
            if (null != fragments)
                for (Fragment fragment : fragments) {
                    if (fragment instanceof LibraryFragment) {
                        transaction.show(fragment);
                    } else {
                        // Leaving for another tab stops hot playback before the hot fragment is
                        // hidden; the hot branch itself never calls hideFT.
                        hideFT(fragment);
                        transaction.hide(fragment);
                    }
                }
        } else if (MineFragment.class.getSimpleName().equals(tag)) {
            Fragment fragmentByTag = fragmentManager.findFragmentByTag(tag);
            if (null == fragmentByTag) {
                transaction.add(R.id.fragmentContent, MineFragment
                        .newInstance(), tag);
            }
            List<Fragment> fragments = fragmentManager.getFragments();
            if (null != fragments)
                for (Fragment fragment : fragments) {
                    if (fragment instanceof MineFragment) {
                        transaction.show(fragment);
                    } else {
                        hideFT(fragment);
                        transaction.hide(fragment);
                    }
                }
        }

        // Allowing state loss lets a tab switch commit even after the state has been saved, at the
        // cost of the change possibly not being restored.
        transaction.commitAllowingStateLoss();
    }

    private void play(Fragment fragment) {
        HotFragmentChange hot = (HotFragmentChange) fragment;

    }

    private void hideFT(Fragment fragment) {
        // Runs once for each fragment being hidden, whatever that fragment is. It stops the hot
        // fragment only when that fragment and the player exist and the player is not already
        // stopped.
        if (hotFragment != null && HotMediaPlayer.getInstance() != null && !HotMediaPlayer.getInstance().isStop()) {

            hotFragment.stop();
        }
    }


}
