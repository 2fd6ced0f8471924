// Stand-in for the old Android-PickerView (com.bigkoo.pickerview) TimePickerView: a date picker dialog over android.app.DatePickerDialog.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        /** v is null: the picker is not opened from a view. */
        void onTimeSelect(Date date, View v);
    }

    private final Builder b;
    private Calendar date = Calendar.getInstance();

    private TimePickerView(Builder b) {
        this.b = b;
    }

    /**
     * Only the next show() reads this date, so an open dialog keeps its date. The library's
     * setDate also moves the wheels of a picker that is already showing.
     */
    public void setDate(Calendar date) {
        this.date = date;
    }

    public void show() {
        DatePickerDialog d = new DatePickerDialog(b.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(year, month, day);
                b.listener.onTimeSelect(c.getTime(), null);
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (b.start != null) d.getDatePicker().setMinDate(b.start.getTimeInMillis());
        if (b.end != null) d.getDatePicker().setMaxDate(b.end.getTimeInMillis());
        if (b.submitText != null) d.setButton(DialogInterface.BUTTON_POSITIVE, b.submitText, d);
        if (b.cancelText != null) d.setButton(DialogInterface.BUTTON_NEGATIVE, b.cancelText, d);
        d.setCanceledOnTouchOutside(b.outSideCancelable);
        d.show();
        if (b.submitColor != null) d.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(b.submitColor);
        if (b.cancelColor != null) d.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(b.cancelColor);
    }

    /** Wheel look settings (type, sizes, centre/title colours, cyclic, labels) have no match in the system dialog and are ignored. */
    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar start, end;
        private String submitText, cancelText;
        private Integer submitColor, cancelColor;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setTitleSize(int size) {
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder setTitleColor(int color) {
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        /** Dates before start or after end can't be picked. */
        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
