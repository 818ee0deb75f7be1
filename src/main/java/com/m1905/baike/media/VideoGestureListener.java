/*
 * Turns gestures found by a GestureDetector into calls on a MediaController. The lock state is
 * read from the controller on each event, and scroll distances are passed through unscaled.
 */
package com.m1905.baike.media;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 播放器手势：单击显示或隐藏控制栏，双击播放或暂停，左右滑动调进度，右半边上下滑动调音量，
 * 左半边上下滑动调亮度。锁屏时只响应单击。
 */
public class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final MediaController mController;

    public VideoGestureListener(MediaController controller) {
        mController = controller;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true on down lets GestureDetector go on to deliver the scroll and tap
        // callbacks.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        mController.onShowOrHide();
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (!mController.isLockSensor()) {
            mController.onPlayOrPause();
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // While locked the scroll is left unconsumed.
        if (mController.isLockSensor()) {
            return false;
        }
        // The larger axis of each scroll step picks the action. For a vertical step, the side
        // comes from where the gesture began (e1), compared with half the controller's width.
        if (Math.abs(distanceX) > Math.abs(distanceY)) {
            mController.onSeek(distanceX);
        } else if (e1.getX() > mController.getWidth() / 2) {
            mController.onVolume(distanceY);
        } else {
            mController.onBrightness(distanceY);
        }
        return true;
    }
}
