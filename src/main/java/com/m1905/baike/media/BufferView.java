/*
 * A popup with one text line that is shown with a message while buffering or requesting and hidden
 * when either finishes.
 */
package com.m1905.baike.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.media.impl.LoadImpl;

/**
 * The buffering and requesting methods share the same text view and visibility, so whichever is
 * called last decides what is shown.
 */
public class BufferView extends PopupView implements LoadImpl {

    private TextView mBufferDesc;

    public BufferView(Context context) {
        super(context);
        init();
    }

    public BufferView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BufferView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BufferView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Calling buffering here sets the default text and leaves the popup visible from the moment it
     * is constructed.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.buffer, this);

        mBufferDesc = (TextView) findViewById(R.id.buffering_desc);
        buffering("加载中...");
    }

    /**
     * Has the same effect as requestCompletion: it hides the popup whichever message was showing.
     */
    public void bufferCompletion() {
        setVisibility(GONE);
    }

    public void buffering(CharSequence desc) {
        mBufferDesc.setText(desc);

        setVisibility(VISIBLE);
    }

    public void requestCompletion() {
        setVisibility(GONE);
    }

    public void requesting(CharSequence desc) {
        mBufferDesc.setText(desc);

        setVisibility(VISIBLE);
    }
}
