/*
 * Feeds a list view with numbered text entries, shortening any entry longer than 300 characters to
 * its first 300 plus "..." and letting the user expand one at a time. The single field selection
 * holds the position of the expanded row, or -1 for none. getView reads it to choose full or
 * shortened text, and the description click handler toggles it and calls notifyDataSetChanged so
 * every visible row is rebound against the new value. Rows of 300 characters or fewer show their
 * text in full and hide the more icon, which the click handler treats as the sign that the row
 * cannot be toggled.
 */
package com.m1905.baike.module.film.detail.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.m1905.baike.R;

import java.util.ArrayList;

public class ActorsLineAdapter2 extends BaseAdapter {
    /**
     * The entries shown, one per row; the reference passed in is stored, so the row count follows
     * whatever that list holds when the view asks.
     */
    private ArrayList<String> strWords;
    /**
     * Only one row can be expanded at a time, because this holds a single position.
     */
    private int selection = -1; //默认无选中

    public ActorsLineAdapter2(ArrayList<String> strWords) {
        this.strWords = strWords;

    }

    @Override
    public int getCount() {
        return strWords.size();
    }

    @Override
    public Object getItem(int i) {
        return strWords.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    public int getSelection(){
        return selection;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder ;
        //优化listView
        if (convertView==null){
            // A row is inflated only when no recycled view is offered; its child views are looked
            // up once and cached in a ViewHolder stored as the tag, so recycled rows skip the
            // lookups.
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lnear_actors_details_2, null);
            holder = new ViewHolder();
            holder.tvDescription = (TextView) convertView.findViewById(R.id.tv_description);
            holder.tvNumber = (TextView) convertView.findViewById(R.id.tv_number);
            holder.ivDescMore = (ImageView) convertView.findViewById(R.id.iv_desc_more);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        final String tempStr = strWords.get(i);
        // Numbers are 1-based: position 0 shows "1".
        holder.tvNumber.setText((i + 1) + "");
        // Example: a 450-character entry shows characters 0 to 299 plus "..." unless selection
        // equals its position; the icon's selected state mirrors expanded (true) or shortened
        // (false).
        if (tempStr.length() > 300) {
            if (getSelection()==i) {
                holder.tvDescription.setText(tempStr);
                holder.ivDescMore.setSelected(true);
            }else{
                String finalStr = tempStr.substring(0, 300)+"...";
                holder.tvDescription.setText(finalStr);
                holder.ivDescMore.setSelected(false);
            }
            holder.ivDescMore.setVisibility(View.VISIBLE);
        } else {
            holder.tvDescription.setText(tempStr);
            // Hiding the icon removes it from short rows and also marks them as not expandable for
            // the click handler below.
            holder.ivDescMore.setVisibility(View.GONE);
        }
        // The first three rows get one number color and every later row another.
        if(i<3){
            holder.tvNumber.setTextColor(Color.rgb(0xfc,0x5f,0x34));
        }else{
            holder.tvNumber.setTextColor(Color.rgb(0xff,0xc3,0x00));
        }
        // A new listener is attached on each bind so it captures this row's position, text and
        // holder, replacing the one left by a previous item on a recycled view.
        holder.tvDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (holder.ivDescMore.getVisibility() == View.VISIBLE) {
                    // Clicking the expanded row collapses it and clears the selection; clicking
                    // any other long row selects it, so the previously expanded row is shortened
                    // on the rebind.
                    if (getSelection()==i) {
                        setSelection(-1);

                        String finalStr = tempStr.substring(0, 300) + "...";
                        holder.tvDescription.setText(finalStr);
                    } else {
                        holder.tvDescription.setText(tempStr);
                        setSelection(i);
                    }
                    // Flip the icon to match the new expanded or collapsed state, and redraw the
                    // rows so that an entry expanded before collapses.
                    holder.ivDescMore.setSelected(!holder.ivDescMore.isSelected());
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;

    }

    class ViewHolder {
        TextView tvDescription;
        TextView tvNumber;
        ImageView ivDescMore;
    }
    /**
     * Only stores the position; a caller outside the click handler has to call
     * notifyDataSetChanged itself before rows redraw.
     */
    public void setSelection(int position) {
        selection = position;

    }

}
