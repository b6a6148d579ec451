// Stand-in for TimePickerDialog (com.jzxiang.pickerview), which no repository serves: a dialog of
// plain NumberPickers for year, month and day, bounded by the config's min and max dates (through
// data.a.a), starting at its current date, that hands the chosen date's millis to the listener.
package com.jzxiang.pickerview;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.config.b;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.a.a;
import com.jzxiang.pickerview.data.a_2;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    private b config;
    private a repository;
    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        repository = new a(config);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(config.b);
        TextView cancel = text(bar, config.c, 0);
        text(bar, config.e, 1).setGravity(Gravity.CENTER);
        TextView sure = text(bar, config.d, 0);
        root.addView(bar);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSure();
            }
        });

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        year = picker(wheels, config.k);
        month = picker(wheels, config.l);
        day = picker(wheels, config.m);
        root.addView(wheels);

        a_2 current = repository.c();
        year.setMinValue(repository.a());
        year.setMaxValue(repository.b());
        year.setValue(clamp(current.a, repository.a(), repository.b()));
        updateMonth(current.b);
        updateDay(current.c);
        year.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateMonth(month.getValue());
                updateDay(day.getValue());
            }
        });
        month.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDay(day.getValue());
            }
        });
        return root;
    }

    private TextView text(LinearLayout parent, String text, float weight) {
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextColor(config.f);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        parent.addView(view, new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    private NumberPicker picker(LinearLayout parent, String unit) {
        NumberPicker picker = new NumberPicker(parent.getContext());
        picker.setWrapSelectorWheel(config.j);
        parent.addView(picker);
        TextView label = new TextView(parent.getContext());
        label.setText(unit);
        label.setTextColor(config.h);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.i);
        parent.addView(label);
        return picker;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private void updateMonth(int wanted) {
        int min = repository.a(year.getValue());
        int max = repository.b(year.getValue());
        month.setMinValue(min);
        month.setMaxValue(max);
        month.setValue(clamp(wanted, min, max));
    }

    private void updateDay(int wanted) {
        int min = repository.a(year.getValue(), month.getValue());
        int max = repository.b(year.getValue(), month.getValue());
        day.setMinValue(min);
        day.setMaxValue(max);
        day.setValue(clamp(wanted, min, max));
    }

    private void onSure() {
        a_2 current = repository.c();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, day.getValue(), current.d, current.e);
        if (config.s != null) {
            config.s.onDateSet(this, calendar.getTimeInMillis());
        }
        dismiss();
    }

    public static class Builder {
        private final b config = new b();

        public Builder setTitleStringId(String title) {
            config.e = title;
            return this;
        }

        public Builder setType(Type type) {
            config.a_3 = type;
            return this;
        }

        public Builder setMinMillseconds(long millis) {
            config.p = new a_2(millis);
            return this;
        }

        public Builder setMaxMillseconds(long millis) {
            config.q = new a_2(millis);
            return this;
        }

        public Builder setCurrentMillseconds(long millis) {
            config.r = new a_2(millis);
            return this;
        }

        public Builder setThemeColor(int color) {
            config.b = color;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            config.s = listener;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = config;
            return dialog;
        }
    }
}
