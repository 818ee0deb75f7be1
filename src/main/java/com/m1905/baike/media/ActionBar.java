/*
 * Shows the top bar of a media player: a title, a back button, a close icon, an exit icon and a
 * bar view, all inflated from R.layout.action_bar. A display type (one of the SHOW_ constants) and
 * the current screen orientation decide which of the bar, close and exit views are visible. Clicks
 * on the back, close and exit views go to an OnActionBarListener, if one is set. The type is
 * applied at construction, on configuration changes and on reset(); setType alone only stores it.
 */
package com.m1905.baike.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.m1905.baike.R;

/** 播放器顶部状态栏，显示标题 */
public class ActionBar extends FrameLayout {
    /** 链接列表状态下 */
    public final static int SHOW_IN_ITEM = 0;
    /** 简单状态下 */
    public final static int SHOW_SMALL = 1;
    /** 普通状态下 */
    public final static int SHOW_NORMAL = 2;
    /** 全屏状态下 */
    public final static int SHOW_FULL = 3;
    /** 全屏播放状态下 */
    public final static int SHOW_FULL_PLAY = 4;

    /**
     * Receives the back, close and exit clicks forwarded by the click listeners below.
     */
    public interface OnActionBarListener {
        void onBack();
        void onClose();
        void onExit();
    }

    /**
     * Callback that a host implements to report the collected and download state.
     */
    public interface OnActionBarStateListener {
        boolean isCollected();
        boolean isDownloadEnabled();
        boolean isDownloaded();
    }

    /**
     * Flags stored and returned by their setters and getters; updateStyle reads type, not these.
     */
    private boolean inItem;
    private boolean showSmall;

    private View mBackView, mBar, mCloseIcon;
    private ImageButton mExitIcon;

    private TextView mTitle;

    /**
     * One of the SHOW_ constants; updateStyle uses it with the orientation to pick which views are
     * visible.
     */
    private int type;

    /**
     * May be null; each click listener checks it before calling, so clicks before a listener is
     * set are ignored.
     */
    OnActionBarListener onActionBarListener;
    OnActionBarStateListener onActionBarStateListener;

    private final OnActionBarStateListener mOnActionBarStateListener = new OnActionBarStateListener() {
        @Override
        public boolean isCollected() {
            return onActionBarStateListener != null ? onActionBarStateListener.isCollected() : false;
        }

        @Override
        public boolean isDownloadEnabled() {
            return onActionBarStateListener != null
                    && (onActionBarStateListener.isDownloaded() || onActionBarStateListener.isDownloadEnabled());
        }

        @Override
        public boolean isDownloaded() {
            return onActionBarStateListener != null ? onActionBarStateListener.isDownloaded() : false;
        }
    };

    /**
     * Each of the three listeners forwards one click to the matching OnActionBarListener method.
     */
    private final View.OnClickListener mExitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onActionBarListener != null) {
                onActionBarListener.onExit();
            }
        }
    };

    private final View.OnClickListener mBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onActionBarListener != null) {
                onActionBarListener.onBack();
            }
        }
    };

    private final View.OnClickListener mCloseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onActionBarListener != null) {
                onActionBarListener.onClose();
            }
        }
    };

    /**
     * Every constructor except the one taking a type starts in SHOW_NORMAL.
     */
    public ActionBar(Context context) {
        super(context);
        init(SHOW_NORMAL);
    }

    public ActionBar(Context context, int type) {
        super(context);
        init(type);
    }

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(SHOW_NORMAL);
    }

    public ActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(SHOW_NORMAL);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ActionBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(SHOW_NORMAL);
    }

    /**
     * Inflates into this view so findViewById finds the children; the views must be assigned
     * before onStyleChanged, because updateStyle dereferences all of them.
     */
    private void init(int type) {
        this.type = type;
        LayoutInflater.from(getContext()).inflate(R.layout.action_bar, this);
        mExitIcon = (ImageButton) findViewById(R.id.exit);
        mExitIcon.setOnClickListener(mExitListener);

        mCloseIcon = (ImageButton) findViewById(R.id.close);
        mCloseIcon.setOnClickListener(mCloseListener);

        mBar = findViewById(R.id.bar);
        mBackView = findViewById(R.id.back);
        mBackView.setOnClickListener(mBackListener);

        mTitle = (TextView) findViewById(R.id.title);

        onStyleChanged(type);
    }

    /** 设置样式 */
    private void onStyleChanged(int type) {
        // Uses the orientation from the current resources, for calls that have no Configuration at
        // hand.
        onStyleChanged(getResources().getConfiguration().orientation, type);
    }

    /** 设置样式 */
    private void onStyleChanged(int orientation, int type) {
        updateStyle(orientation, type);
    }

    /** 设置样式 */
    private void updateStyle(int orientation, int type) {
        // In landscape, exit and close are always hidden, and the bar is hidden only for
        // SHOW_IN_ITEM; every other type, including SHOW_FULL_PLAY, shows it.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏，隐藏退出和关闭按钮
            mExitIcon.setVisibility(View.GONE);
            mCloseIcon.setVisibility(View.GONE);
            switch (type) {
                case SHOW_IN_ITEM:
                    mBar.setVisibility(View.GONE);
                    break;
                default:
                    mBar.setVisibility(View.VISIBLE);
            }
        } else {
            // In portrait, SHOW_FULL_PLAY or an unknown type matches no case and leaves the
            // current visibilities unchanged. For example, SHOW_SMALL shows only the close icon,
            // and SHOW_NORMAL shows only the exit icon.
            switch (type) {
                case SHOW_IN_ITEM: {
                    mExitIcon.setVisibility(View.GONE);
                    mBar.setVisibility(View.GONE);
                    mCloseIcon.setVisibility(View.GONE);
                }
                break;
                case SHOW_SMALL: {
                    mExitIcon.setVisibility(View.GONE);
                    mBar.setVisibility(View.GONE);
                    mCloseIcon.setVisibility(View.VISIBLE);
                }
                break;
                case SHOW_NORMAL: {
                    mBar.setVisibility(View.GONE);
                    mCloseIcon.setVisibility(View.GONE);
                    mExitIcon.setVisibility(View.VISIBLE);
                }
                break;
                case SHOW_FULL: {

                    mBar.setVisibility(View.VISIBLE);
                    mCloseIcon.setVisibility(View.GONE);
                    mExitIcon.setVisibility(View.GONE);

                }
                break;
            }
        }
    }


    public boolean isInItem() {
        return inItem;
    }


    public boolean isShowSmall() {
        return showSmall;
    }

    /**
     * Restyles with the new orientation from newConfig, then lets the superclass handle the
     * change.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        onStyleChanged(newConfig.orientation, type);
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Clears the title and reapplies the style, so a type stored by setType becomes visible here.
     */
    public void reset() {
        updateTitle("");
        onStyleChanged(type);
    }

    public void setInItem(boolean inItem) {
        this.inItem = inItem;
    }


    public void setOnActionBarListener(OnActionBarListener onActionBarListener) {
        this.onActionBarListener = onActionBarListener;
    }

    public void setOnActionBarStateListener(OnActionBarStateListener onActionBarStateListener) {
        this.onActionBarStateListener = onActionBarStateListener;
    }

    public void setShowSmall(boolean showSmall) {
        this.showSmall = showSmall;
    }

    /**
     * Only stores the type; the visibility change waits for reset() or the next configuration
     * change.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * reset() passes an empty string here to clear the title.
     */
    public void updateTitle(CharSequence title) {
        mTitle.setText(title);
    }
}
