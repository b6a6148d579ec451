// Stand-in for TimePickerDialog (com.jzxiang.pickerview), which no repository serves: a dialog of
// plain NumberPickers for year, month and day, bounded by the config's min and max dates (through
// TimeRepository), starting at its current date, that hands the chosen date's millis to the
// listener.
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

import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;
import com.jzxiang.pickerview.data.source.TimeRepository;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    private PickerConfig config;
    private TimeRepository repository;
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
        repository = new TimeRepository(config);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(config.themeColor);
        TextView cancel = text(bar, config.cancelText, 0);
        text(bar, config.titleText, 1).setGravity(Gravity.CENTER);
        TextView sure = text(bar, config.sureText, 0);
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
        year = picker(wheels, config.yearUnit);
        month = picker(wheels, config.monthUnit);
        day = picker(wheels, config.dayUnit);
        root.addView(wheels);

        WheelCalendar current = repository.getDefaultCalendar();
        year.setMinValue(repository.getMinYear());
        year.setMaxValue(repository.getMaxYear());
        year.setValue(clamp(current.year, repository.getMinYear(), repository.getMaxYear()));
        updateMonth(current.month);
        updateDay(current.day);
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
        view.setTextColor(config.toolbarTextColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        parent.addView(view, new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    private NumberPicker picker(LinearLayout parent, String unit) {
        NumberPicker picker = new NumberPicker(parent.getContext());
        picker.setWrapSelectorWheel(config.cyclic);
        parent.addView(picker);
        TextView label = new TextView(parent.getContext());
        label.setText(unit);
        label.setTextColor(config.wheelTextColorSelected);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.wheelTextSize);
        parent.addView(label);
        return picker;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private void updateMonth(int wanted) {
        int min = repository.getMinMonth(year.getValue());
        int max = repository.getMaxMonth(year.getValue());
        month.setMinValue(min);
        month.setMaxValue(max);
        month.setValue(clamp(wanted, min, max));
    }

    private void updateDay(int wanted) {
        int min = repository.getMinDay(year.getValue(), month.getValue());
        int max = repository.getMaxDay(year.getValue(), month.getValue());
        day.setMinValue(min);
        day.setMaxValue(max);
        day.setValue(clamp(wanted, min, max));
    }

    private void onSure() {
        WheelCalendar current = repository.getDefaultCalendar();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, day.getValue(), current.hour, current.minute);
        if (config.callback != null) {
            config.callback.onDateSet(this, calendar.getTimeInMillis());
        }
        dismiss();
    }

    public static class Builder {
        private final PickerConfig config = new PickerConfig();

        public Builder setTitleStringId(String title) {
            config.titleText = title;
            return this;
        }

        /**
         * Unlike the library, where the type chooses which wheels the dialog shows, this stub only
         * stores it and always shows year, month and day.
         */
        public Builder setType(Type type) {
            config.type = type;
            return this;
        }

        public Builder setMinMillseconds(long millis) {
            config.minCalendar = new WheelCalendar(millis);
            return this;
        }

        public Builder setMaxMillseconds(long millis) {
            config.maxCalendar = new WheelCalendar(millis);
            return this;
        }

        public Builder setCurrentMillseconds(long millis) {
            config.currentCalendar = new WheelCalendar(millis);
            return this;
        }

        public Builder setThemeColor(int color) {
            config.themeColor = color;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            config.callback = listener;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = config;
            return dialog;
        }
    }
}
