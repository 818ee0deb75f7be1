/*
 * A LinearLayout that switches a child TextView between three lines and no line limit on each tap
 * of itself or of the text. The child is looked up in onFinishInflate. The view must therefore be
 * inflated from XML with that child before setText or getText is called.
 */
package com.m1905.baike.module.main.hot.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.m1905.baike.R;

/**
 * 可展开的文字：子视图 R.id.expandable_text 收起时显示 3 行，点击展开全部，再点击收起
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int COLLAPSED_LINES = 3;

    private TextView mTextView;
    private boolean mCollapsed = true;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTextView = (TextView) findViewById(R.id.expandable_text);
        mTextView.setMaxLines(COLLAPSED_LINES);
        setOnClickListener(this);
        mTextView.setOnClickListener(this);
    }

    public void setText(CharSequence text) {
        mTextView.setText(text);
    }

    public CharSequence getText() {
        return mTextView.getText();
    }

    public boolean isCollapsed() {
        return mCollapsed;
    }

    @Override
    public void onClick(View v) {
        // The flag flips first and then sets the limit; Integer.MAX_VALUE lifts it when expanded.
        mCollapsed = !mCollapsed;
        mTextView.setMaxLines(mCollapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
    }
}
