/*
 * A focusable popup that lists PlayItem titles in a ListView. setPlayUrls replaces the list and
 * refreshes the adapter. Tapping a row reports that PlayItem to the listener and then dismisses
 * the popup.
 */
package com.m1905.baike.media;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.m1905.baike.util.OtherUtils;

import java.util.ArrayList;
import java.util.List;

public class DefinitionWindow extends PopupWindow {

    private Definition definition;
    private ListView mDefinitions;
    OnDefinitionSelectedListener onDefinitionSelectedListener;
    /**
     * The adapter's data source. setPlayUrls copies the caller's items into it, so later changes
     * to the caller's list are not shown until setPlayUrls is called again.
     */
    List<PlayItem> mPlayUrls = new ArrayList<PlayItem>();
    DefinitionAdapter mAdapter = new DefinitionAdapter();

    public DefinitionWindow(Context context) {
        super(context);
        mDefinitions = new ListView(context);
        setContentView(mDefinitions);
        mDefinitions.setAdapter(mAdapter);
        // The popup is dismissed after every tap, even when no listener is set.
        mDefinitions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onDefinitionSelectedListener != null) {
                    onDefinitionSelectedListener.onSelected(mAdapter.getItem(position));
                }
                dismiss();
            }
        });
        setWidth(OtherUtils.dp2px(context, 200));
        // The popup is as tall as its parent, with a fixed width set on the line above.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A color value of 0 gives a fully transparent background.
        setBackgroundDrawable(new ColorDrawable(0));
        // Focusable, so the popup takes key input and the back key closes it.
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setOnDefinitionSelectedListener(OnDefinitionSelectedListener onDefinitionSelectedListener) {
        this.onDefinitionSelectedListener = onDefinitionSelectedListener;
    }

    /**
     * A null list leaves the popup empty instead of keeping the previous items.
     */
    public void setPlayUrls(List<PlayItem> playItems, Definition currentDefinition) {
        mPlayUrls.clear();
        if (playItems != null) {
            mPlayUrls.addAll(playItems);
        }
        definition = currentDefinition;
        mAdapter.notifyDataSetChanged();
    }

    public interface OnDefinitionSelectedListener {
        void onSelected(PlayItem playItem);
    }

    class DefinitionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPlayUrls.size();
        }

        @Override
        public PlayItem getItem(int position) {
            return mPlayUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // New rows are plain TextViews that keep their holder in the view tag; recycled rows
            // get the holder back from the tag.
            if (convertView == null) {
                convertView = new TextView(parent.getContext());
                convertView.setTag(viewHolder = new ViewHolder());
                viewHolder.mValue = (TextView) convertView;
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.mValue.setText(getItem(position).getTitle());
            return convertView;
        }

        class ViewHolder {
            public TextView mValue;
            public ImageView mSelected;
        }
    }
}
