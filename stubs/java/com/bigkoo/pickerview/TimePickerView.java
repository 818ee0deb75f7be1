// Stand-in for pickerview's TimePickerView (com.bigkoo:pickerview, not served): a dialog with year, month and
// day wheels; 确定 hands the chosen date to the select listener (j), 取消 closes it.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    private final Dialog dialog;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private j listener;

    /**
     * The type argument is ignored in this stub, which always shows year, month and day wheels,
     * unlike pickerview, whose TimePickerView chooses its wheels by type.
     */
    public TimePickerView(Context context, Type type) {
        year = new NumberPicker(context);
        month = new NumberPicker(context);
        day = new NumberPicker(context);
        year.setMinValue(1900);
        year.setMaxValue(2100);
        month.setMinValue(1);
        month.setMaxValue(12);
        day.setMinValue(1);
        NumberPicker.OnValueChangeListener changeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        year.setOnValueChangedListener(changeListener);
        month.setOnValueChangedListener(changeListener);
        a(new Date());

        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    Calendar selected = Calendar.getInstance();
                    selected.clear();
                    selected.set(year.getValue(), month.getValue() - 1, day.getValue());
                    listener.onTimeSelect(selected.getTime());
                }
            }
        });
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.RIGHT);
        bar.addView(cancel);
        bar.addView(submit);
        LinearLayout wheels = new LinearLayout(context);
        LinearLayout.LayoutParams weight = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        wheels.addView(year, weight);
        wheels.addView(month, weight);
        wheels.addView(day, weight);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(wheels);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * 设置是否循环滚动
     */
    public void a(boolean cyclic) {
        year.setWrapSelectorWheel(cyclic);
        month.setWrapSelectorWheel(cyclic);
        day.setWrapSelectorWheel(cyclic);
    }

    /**
     * 设置点击外部和返回键是否可取消
     */
    public void b(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    /**
     * 设置年份范围
     */
    public void a(int startYear, int endYear) {
        year.setMinValue(startYear);
        year.setMaxValue(endYear);
        updateDays();
    }

    /**
     * 设置选中时间
     */
    public void a(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        year.setValue(calendar.get(Calendar.YEAR));
        month.setValue(calendar.get(Calendar.MONTH) + 1);
        updateDays();
        day.setValue(calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void a(j listener) {
        this.listener = listener;
    }

    public void d() {
        dialog.show();
    }

    public boolean e() {
        return dialog.isShowing();
    }
}
