/*
 * Feeds a list of saved search records to a list view, showing each keyword in a row with a remove
 * button. Rows are recycled: a row is inflated only when no old view is passed in, and its holder
 * is kept in the view's tag. Clicking a row's remove button hands that row's record to the
 * listener given at construction. The adapter itself never changes the list.
 */
package com.m1905.baike.module.search.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.m1905.baike.R;
import com.m1905.baike.bean.RecordSearch;

import java.util.List;

public class RecordsAdapter extends BaseAdapter {
    private List<RecordSearch> data;
    RecordsAdapter$OnRemoveListener onRemoveListener;

    public RecordsAdapter(@NonNull List<RecordSearch> data, @NonNull RecordsAdapter$OnRemoveListener onRemoveListener) {
        this.data = data;
        this.onRemoveListener = onRemoveListener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public RecordSearch getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so a record's id shifts whenever items before it are
        // added or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RecordsAdapter$ViewHolder holder;
        if (view == null) {

            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_record, null);

            holder = new RecordsAdapter$ViewHolder(view);

            view.setTag(holder);
        } else {
            holder = (RecordsAdapter$ViewHolder) view.getTag();
        }

        RecordSearch record = getItem(i);

        holder.tvTitle.setText(record.getKeyword());

        // A recycled button still carries the tag of the row it showed last, so the tag is reset
        // on every call to keep clicks pointed at the record now displayed.
        holder.ibRemove.setTag(record);
        holder.ibRemove.setOnClickListener(listener);

        return view;
    }

    // The remove button carries its record as tag
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Object tag = view.getTag();

            RecordSearch record = (RecordSearch) tag;
            // A button whose tag is null is ignored, as it is when no listener is set.
            if (record != null && onRemoveListener != null) {
                onRemoveListener.onRemove(record);
            }
        }
    };
}
