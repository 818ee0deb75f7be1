/*
 * Shows the user's comments as a date timeline in a list with sticky year headers. getView turns
 * each item's ctime into year, month and day strings. It compares them with the previous item to
 * decide whether the row shows a year label, a full date block or only a dot. getHeaderState tells
 * the header list whether the year header at a position is hidden, shown, or being pushed away by
 * a row from another year. Clicks on a row's title and content area hand the bound item to the
 * registered listener.
 */
package com.m1905.baike.module.main.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.bean.HotVideoComment.DataEntity.DataEntity_;
import com.m1905.baike.util.NumberUtils;
import com.m1905.baike.widget.HeaderListView.HeaderAdapter;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 *
 * 类说明：我的评论适配器
 *
 */
public class MyCommentAdapter extends BaseAdapter implements HeaderAdapter {

    /**
     * Stored without copying, so the caller's list is what the adapter reads. getCount
     * dereferences it directly, so it must not be null.
     */
    private List<DataEntity_> data;

    /**
     * May stay null. Clicks are then ignored.
     */
    OnCommentItemClickListener onCommentItemClickListener;

    public MyCommentAdapter(List<DataEntity_> data) {
        this.data = data;
    }

    /**
     * One listener is shared by every row. The clicked item is recovered from the view's tag,
     * which getView sets, so no per-row listener is created.
     */
    private final View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Only a DataEntity_ tag is acted on. Views tagged with anything else are ignored.
            if(onCommentItemClickListener != null && v.getTag() != null && v.getTag() instanceof DataEntity_){
                onCommentItemClickListener.onItemClick((DataEntity_) v.getTag());
            }
        }
    };

    /**
     * Builds a new formatter per call with the device locale and default time zone. format(Object)
     * with a Long treats it as milliseconds since the epoch.
     */
    private String formatDate(String format, long date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    @Override public int getCount() {
        return data.size();
    }

    @Override public DataEntity_ getItem(int position) {
        return data.get(position);
    }

    /**
     * The position is used as the id, so ids are not stable when the list changes.
     */
    @Override public long getItemId(int position) {
        return position;
    }

    //<editor-fold desc="stickyListViewHeader">
    @Override public void updateHeader(View headerView, int position) {
    }

    /**
     * True only when the next item falls in a different year. For example, if items 3 and 4 are in
     * different years, isMove(3) is true, and the last item always gives false.
     */
    private boolean isMove(int position) {
        boolean mark = false;
        // 只要不是最后一个
        if (position + 1 < getCount()) {
            // ctime is multiplied by 1000, so it is read as seconds and turned into milliseconds.
            String nowDate = formatDate("yyyy", NumberUtils.parseLong(getItem(position).getCtime()) * 1000);
            String nextDate = formatDate("yyyy", NumberUtils.parseLong(getItem(position + 1).getCtime()) * 1000);
            if (nowDate != null && !nowDate.equals(nextDate)) {
                mark = true;
            } else {
                mark = false;
            }
        }
        return mark;
    }

    // 0: header hidden, 1: header visible, 2: header being pushed by the next year
    @Override public int getHeaderState(int position) {
        // An empty list or a negative position gives state 0, and isMove is never reached.
        if (getCount() == 0 || position < 0) {
            return 0;
        }

        if (isMove(position)) {
            return 2;
        } else {
            return 1;
        }
    }
    //</editor-fold>

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the holder stored in a recycled row's tag, so each row's views are looked up only
        // once.
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_comment, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DataEntity_ item = getItem(position);
        // Seconds to milliseconds, as in isMove.
        long date = NumberUtils.parseLong(item.getCtime()) * 1000;
        String itemYear = formatDate("yyyy", date);
        String itemMonth = formatDate("MM", date);
        String itemDay = formatDate("dd", date);
        // The first row has no predecessor, so it always shows the year and the full date.
        if (position == 0) {
            // 第一个显示 年月日和竖线
            holder.tvYear.setVisibility(View.VISIBLE);
            holder.tvYear.setText(itemYear);
            holder.vDateView.setVisibility(View.VISIBLE);
            holder.vDateDot.setVisibility(View.GONE);
            holder.tvMonth.setText(itemMonth);
            holder.tvDay.setText(itemDay);
        } else {
            // Only adjacent items are compared. Same-day comments are grouped under one date only
            // when the list is already ordered by time.
            long dateLast = NumberUtils.parseLong(getItem(position - 1).getCtime()) * 1000;
            String lastYear = formatDate("yyyy", dateLast);
            String lastMonth = formatDate("MM", dateLast);
            String lastDay = formatDate("dd", dateLast);
            if (lastYear != null && lastYear.equals(itemYear)) {
                // 在同一年里
                // 年 不显示
                holder.tvYear.setVisibility(View.GONE);
                // Same year, month and day as the previous row gives a dot only. tvMonth and tvDay
                // keep whatever text the recycled row had.
                if (lastMonth != null && lastMonth.equals(itemMonth) && lastDay != null && lastDay.equals(itemDay)) {
                    // 在同一天里，只要点
                    holder.vDateDot.setVisibility(View.VISIBLE);
                    holder.vDateView.setVisibility(View.GONE);
                } else {
                    // 不同日期-线显示 年月日
                    holder.vDateView.setVisibility(View.VISIBLE);
                    holder.vDateDot.setVisibility(View.GONE);
                    holder.tvMonth.setText(itemMonth);
                    holder.tvDay.setText(itemDay);
                }
            } else {
                // 不同年
                holder.tvYear.setVisibility(View.VISIBLE);
                holder.tvYear.setText(itemYear);
                holder.vDateView.setVisibility(View.VISIBLE);
                holder.vDateDot.setVisibility(View.GONE);
                holder.tvMonth.setText(itemMonth);
                holder.tvDay.setText(itemDay);
            }
        }

        // The divider height is reset to 0 before measuring. Otherwise a recycled row's previous
        // divider height would enlarge the measurement.
        ViewGroup.LayoutParams params = holder.vDivider.getLayoutParams();
        params.height = 0;
        holder.vDivider.setLayoutParams(params);
        holder.tvContent.setText(item.getContent());
        holder.tvTitle.setText(item.getTitle());
        // 动态赋值分割线的高度
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // The row is measured with no width or height constraint. Its measured height then becomes
        // the divider height, so the divider spans the whole row.
        convertView.measure(widthSpec, heightSpec);
        int measuredHeight = convertView.getMeasuredHeight();
        params.height = measuredHeight;
        holder.vDivider.setLayoutParams(params);
        // The tag is what the shared listener reads back on click.
        holder.vTitleContent.setTag(item);
        holder.vTitleContent.setOnClickListener(listener);
        return convertView;
    }


    public void setOnCommentItemClickListener(OnCommentItemClickListener onCommentItemClickListener) {
        this.onCommentItemClickListener = onCommentItemClickListener;
    }

    /**
     *
     * 类说明： 点击事件
     *
     */
    public interface OnCommentItemClickListener {
        /**
         * Receives the item bound to the clicked row.
         */
        void onItemClick(DataEntity_ dataEntity_);
    }

    /**
     *
     * 类说明： 我的评论Holder
     *
     */
    static class ViewHolder {
        /**
         * The fields are package-private so the generated binder in the same package can assign
         * and clear them.
         */
        @BindView(R.id.v_divider) View vDivider;
        @BindView(R.id.tv_year) TextView tvYear;
        @BindView(R.id.v_date_dot) View vDateDot;
        @BindView(R.id.tv_day) TextView tvDay;
        @BindView(R.id.tv_month) TextView tvMonth;
        @BindView(R.id.v_date_view) View vDateView;
        @BindView(R.id.tv_content) TextView tvContent;
        @BindView(R.id.v_title_content) View vTitleContent;
        @BindView(R.id.tv_type) TextView tvType;
        @BindView(R.id.tv_title) TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
