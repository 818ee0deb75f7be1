/*
 * Builds a search bar in code: a container holding an icon, a one-line EditText and a clear
 * button, with a text action on the right and an optional divider along the bottom. init reads XML
 * attributes into fields, creates each child from them and lays the children out. The public
 * setters then update a field and push it into the matching child. Every text edit passes through
 * an internal TextWatcher, which stores the current text, shows or hides the clear button and
 * forwards each callback to the watcher set by setTextWatcher. IME actions go to the listener set
 * by setOnEditorActionListener, and a click on the action text calls onBackPressed when the
 * context is an Activity.
 */
package com.m1905.baike.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.util.OtherUtils;

import java.lang.reflect.Field;

public class SearchView extends RelativeLayout {

    /**
     * Clear button; afterTextChanged shows it only while the field holds text.
     */
    ImageButton mDeleteView;
    EditText mTextView;
    /**
     * Current text: seeded from XML, then replaced by the Editable passed to each
     * afterTextChanged, so after any edit it is the field's own content rather than the value last
     * given to setText.
     */
    CharSequence mText;
    /**
     * Optional caller watcher; each of its three callbacks runs after the internal watcher's own
     * work, and is skipped while null.
     */
    TextWatcher watcher;
    private TextView mActionView;
    /**
     * Pixel size, applied with COMPLEX_UNIT_PX so it is not scaled a second time.
     */
    private float mActionSize;
    private CharSequence mAction;
    private int mActionColor;
    private Drawable mContent;
    /**
     * Height of the field container in pixels; 0 or less makes the container wrap its content.
     */
    private int mContentSize;
    private LinearLayout mContentView;
    private View mDividerView;
    private Drawable mDivider;
    /**
     * Divider height in pixels; 0 leaves the divider with no height.
     */
    private int mDividerSize;
    private Drawable mIcon;
    private ImageView mIconView;
    /**
     * Pixel size, applied with COMPLEX_UNIT_PX like the action size.
     */
    private float mTextSize;
    private int mTextColor;
    private CharSequence mHint;
    private int mHintColor;
    private Drawable mDelete;
    /**
     * Receives IME actions from the EditText; while it is null the action is reported as
     * unhandled.
     */
    TextView.OnEditorActionListener onEditorActionListener;

    /**
     * Passes no attributes, so init keeps the Java defaults: zero sizes and colors, and null text
     * and drawables.
     */
    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @SuppressWarnings("unused")
    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @SuppressWarnings("unused")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchView(Context context, AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Reads the attributes, then creates the children and adds them in a fixed order; the action
     * view must have its id before the container's LEFT_OF rule refers to it.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Attributes are read by fixed index within the SearchView styleable; each getter
            // falls back to the given default when the attribute is absent, and dp or sp defaults
            // are converted to pixels through OtherUtils.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SearchView);
            if (a != null) {
                mContent = a.getDrawable(27);
                mContentSize = a.getDimensionPixelSize(28, OtherUtils.dp2px(context, 29));
                mIcon = a.getDrawable(17);
                mTextSize = a.getDimension(22, OtherUtils.sp2px(context, 15));
                mText = a.getString(18);
                mTextColor = a.getColor(19, Color.parseColor("#666666"));
                mHint = a.getString(20);
                mHintColor = a.getColor(21, Color.parseColor("#666666"));
                mDelete = a.getDrawable(23);
                mActionSize = a.getDimension(26, OtherUtils.sp2px(context, 14));
                mAction = a.getString(24);
                mActionColor = a.getColor(25, Color.parseColor("#999999"));
                mDividerSize = a.getDimensionPixelSize(30, 0);
                mDivider = a.getDrawable(29);
                // Recycling hands the array back to the framework, so it must not be read after
                // this line.
                a.recycle();
            }
        }

        mActionView = new TextView(context);
        // The action text works as a back button; with a context that is not an Activity the click
        // does nothing.
        mActionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
        // The id lets the container's LEFT_OF rule below place the field to the left of this view.
        mActionView.setId(R.id.nav_action);
        mActionView.setText(mAction);
        mActionView.setLines(1);
        mActionView.setTextColor(mActionColor);
        mActionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActionSize);
        mActionView.setBackgroundColor(Color.TRANSPARENT);
        mActionView.setGravity(Gravity.CENTER);

        mContentView = new LinearLayout(context);
        // setBackground exists from Jelly Bean on; older releases use the deprecated
        // setBackgroundDrawable to the same effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mContentView.setBackground(mContent);
        } else {
            mContentView.setBackgroundDrawable(mContent);
        }
        mContentView.setOrientation(LinearLayout.HORIZONTAL);

        mDividerView = new View(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mDividerView.setBackground(mDivider);
        } else {
            mDividerView.setBackgroundDrawable(mDivider);
        }

        mIconView = new ImageView(context);
        mIconView.setImageDrawable(mIcon);
        mIconView.setBackgroundColor(Color.TRANSPARENT);

        mDeleteView = new ImageButton(context);
        mDeleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires afterTextChanged, which hides this button and passes the empty
                // text on to the caller's watcher.
                mTextView.setText("");
            }
        });
        mDeleteView.setImageDrawable(mDelete);
        mDeleteView.setBackgroundColor(Color.TRANSPARENT);

        mTextView = new EditText(context);
        mTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns false when no listener is set, so the EditText falls back to its default
                // handling of the action.
                return onEditorActionListener != null && onEditorActionListener.onEditorAction(v, actionId, event);
            }
        });
        // Registered before the setText call below, so the initial text already passes through
        // afterTextChanged and sets the clear button's visibility; empty text hides the button.
        mTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (watcher != null) {
                    watcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (watcher != null) {
                    watcher.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the field's live Editable, which getText returns.
                mText = s;
                if (TextUtils.isEmpty(s)) {
                    mDeleteView.setVisibility(View.GONE);
                } else {
                    mDeleteView.setVisibility(View.VISIBLE);
                }
                if (watcher != null) {
                    watcher.afterTextChanged(s);
                }
            }
        });
        // Shows a search key on the keyboard; pressing it reaches onEditorActionListener with
        // IME_ACTION_SEARCH.
        mTextView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mTextView.setInputType(InputType.TYPE_CLASS_TEXT);
        mTextView.setText(mText);
        mTextView.setHint(mHint);
        mTextView.setTextColor(mTextColor);
        mTextView.setHintTextColor(mHintColor);
        mTextView.setLines(1);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mTextView.setBackgroundColor(Color.TRANSPARENT);
        // Zero padding and a transparent background let the field sit flush on the container's
        // drawable.
        mTextView.setPadding(0, 0, 0, 0);
        // Tints the cursor with the search_cursor color; if the reflection fails, the default
        // cursor remains.
        setCursorDrawableColor(mTextView, getResources().getColor(R.color.search_cursor));

        // The icon keeps its own size and sits 11dp from the container's left edge.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.leftMargin = OtherUtils.dp2px(context, 11);
        mContentView.addView(mIconView, layoutParams);

        // Zero width with weight 1 gives the EditText all the width that is left after the icon,
        // the clear button and their margins.
        layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.leftMargin = OtherUtils.dp2px(context, 7);
        layoutParams.rightMargin = OtherUtils.dp2px(context, 7);
        mContentView.addView(mTextView, layoutParams);

        // The clear button keeps its own size and sits 11dp from the container's right edge.
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.rightMargin = OtherUtils.dp2px(context, 11);
        mContentView.addView(mDeleteView, layoutParams);

        LayoutParams params;
        // Action text is pinned to the right edge at full height, with 14dp on both sides.
        params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_PARENT_RIGHT, TRUE);
        params.addRule(CENTER_VERTICAL, TRUE);
        params.leftMargin = OtherUtils.dp2px(context, 14);
        params.rightMargin = OtherUtils.dp2px(context, 14);
        addView(mActionView, params);

        // The container spans from 14dp in on the left to the action view's left edge; its height
        // is mContentSize, or it wraps its content when that is 0.
        params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mContentSize > 0 ? mContentSize : ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_VERTICAL, TRUE);
        params.addRule(LEFT_OF, mActionView.getId());
        params.leftMargin = OtherUtils.dp2px(context, 14);
        addView(mContentView, params);

        // The divider spans the full width along the bottom and is mDividerSize pixels tall; being
        // added last, it draws over the other children where they overlap.
        params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mDividerSize);
        params.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        addView(mDividerView, params);
    }

    /**
     * Reads the TextView's private cursor resource id and loads that drawable twice. It tints both
     * copies with SRC_IN, so each keeps only its shape's alpha and takes on the color, then writes
     * the pair into the private cursor array of the TextView's editor object. Any exception or
     * error, such as a field missing on the running platform, is swallowed and the cursor stays as
     * it was.
     */
    private void setCursorDrawableColor(EditText editText, int color) {
        try {
            Field fCursorDrawableRes =
                    TextView.class.getDeclaredField("mCursorDrawableRes");
            fCursorDrawableRes.setAccessible(true);
            int mCursorDrawableRes = fCursorDrawableRes.getInt(editText);
            Field fEditor = TextView.class.getDeclaredField("mEditor");
            fEditor.setAccessible(true);
            Object editor = fEditor.get(editText);
            Field fCursorDrawable = editor.getClass().getDeclaredField("mCursorDrawable");
            fCursorDrawable.setAccessible(true);
            // The two slots hold separate drawable instances, and each is tinted on its own.
            Drawable[] drawables = new Drawable[2];
            drawables[0] = editText.getContext().getResources().getDrawable(mCursorDrawableRes);
            drawables[1] = editText.getContext().getResources().getDrawable(mCursorDrawableRes);
            drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawables[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            fCursorDrawable.set(editor, drawables);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns the Editable last stored by afterTextChanged, so later typing shows up without
     * another call.
     */
    public CharSequence getText() {
        return mText;
    }

    @SuppressWarnings("unused")
    public boolean requestContentFocus() {
        // Asks the container for focus rather than the EditText directly.
        return mContentView.requestFocus();
    }

    /**
     * Stores the hint and applies it to the field at once; the other setters follow the same
     * pattern.
     */
    public void setHint(CharSequence hint) {
        mHint = hint;
        mTextView.setHint(mHint);
    }

    public void setHintColor(int hintColor) {
        mHintColor = hintColor;
        mTextView.setHintTextColor(mHintColor);
    }

    @SuppressWarnings("unused")
    public void setOnEditorActionListener(TextView.OnEditorActionListener onActionListener) {
        this.onEditorActionListener = onActionListener;
    }

    @SuppressWarnings("unused")
    public void setSelection(int index) {
        mTextView.setSelection(index);
    }

    @SuppressWarnings("unused")
    public void setSelection(int start, int stop) {
        mTextView.setSelection(start, stop);
    }

    @SuppressWarnings("unused")
    public void setSelectionAll() {
        // Skipped for empty text; for "abc" it selects from 0 to 3.
        if (!TextUtils.isEmpty(mTextView.getText())) {
            setSelection(0, mTextView.getText().length());
        }
    }

    @SuppressWarnings("unused")
    public void setSelectionEnd() {
        // For "abc" the cursor goes to index 3, after the last character.
        if (!TextUtils.isEmpty(mTextView.getText())) {
            setSelection(mTextView.getText().length());
        }
    }

    /**
     * The value stored here is overwritten by the Editable when the EditText's setText triggers
     * afterTextChanged, so getText then returns the field's content.
     */
    public void setText(CharSequence text) {
        mText = text;
        mTextView.setText(mText);
    }

    @SuppressWarnings("unused")
    public void setTextColorsetTextColor(int textColor) {
        mTextColor = textColor;
        mTextView.setTextColor(mTextColor);
    }

    /**
     * The size is in pixels, not sp.
     */
    @SuppressWarnings("unused")
    public void setTextSize(float textSize) {
        mTextSize = textSize;
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
    }

    /**
     * 监听
     *
     * @param watcher
     */
    @SuppressWarnings("unused")
    public void setTextWatcher(TextWatcher watcher) {
        // Only one caller watcher is held: a new one replaces the old one, and null stops
        // forwarding.
        this.watcher = watcher;
    }
}
