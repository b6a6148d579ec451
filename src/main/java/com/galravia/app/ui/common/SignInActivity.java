/*
 * Shows the current month's sign-in record and lets the user sign in for today. initViews disables
 * the sign button. loadSignList fetches the month's data, fills in the counters, enables the
 * button only when today is not yet signed, and marks signed days on the calendar. A successful
 * sign disables the button again and reloads the record.
 */
package com.galravia.app.ui.common;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.entity.SignListEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.SignApi;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.util.DateUtil;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.widget.calendar.CalendarView;

import java.util.ArrayList;
import java.util.List;

public class SignInActivity extends BaseToolBarActivity {

    @BindView(R.id.txt_month)
    TextView txtMonth;

    @BindView(R.id.txt_day)
    TextView txtDay;

    @BindView(R.id.txt_score)
    TextView txtScore;

    @BindView(R.id.txt_sign_number)
    TextView txtSignNumber;

    @BindView(R.id.txt_time_msg)
    TextView txtTimeMsg;

    @BindView(R.id.calendar)
    CalendarView calendar;

    @BindView(R.id.btn_agree)
    Button btnAgree;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sing_in;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loadSignList();
    }

    /**
     * Builds the year and month strings by plain concatenation, so they carry no zero padding; the
     * month text shown is whatever DateUtil.getCurrentMonth returns.
     */
    private void loadSignList() {
        String year = "" + DateUtil.getCurrentYear();
        String month = "" + DateUtil.getCurrentMonth();
        txtMonth.setText(month);
        new SignApi(activity, true).getSignList(year, month, new ResponseHandler<SignListEntity>() {
            @Override
            public void onSuccess(SignListEntity data) {
                super.onSuccess(data);
                if (data != null) {
                    txtDay.setText(""+data.getDay());
                    txtScore.setText(""+data.getScore());
                    txtSignNumber.setText("" + data.getTotal());
                    txtTimeMsg.setText(data.getActivityTime());
                    // This only ever enables the button; it relies on initViews having disabled
                    // it, so an already-signed day leaves it gray.
                    if (!data.isCurrentSigIn()){
                        btnAgree.setBackgroundResource(R.drawable.button_green_select);
                        btnAgree.setEnabled(true);
                    }
                    List<String> sigInList = data.getSigInList();
                    // Each entry is parsed as yyyy-MM-dd and reformatted as "dd", then turned into
                    // an int. For example, an entry whose day part is 05 becomes 5. When the list
                    // is null or empty, setDaysHasThingList is not called and the calendar keeps
                    // any days it already marks.
                    if (sigInList != null && sigInList.size()!=0) {
                        List<Integer> days = new ArrayList<>();
                        for (String date : sigInList) {
                            int day =Integer.parseInt(DateUtil.formatMillis(DateUtil.parseToMillis(date, "yyyy-MM-dd"), "dd"));
                            days.add(day);
                        }
                        calendar.setDaysHasThingList(days);
                    }
                }
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        setToolbarTitle("签到");
        // The button starts gray and disabled, and only loadSignList enables it.
        btnAgree.setBackgroundResource(R.drawable.bg_guilde_button_gray);
        btnAgree.setEnabled(false);
    }

    @OnClick(R.id.btn_agree)
    public void onClick() {
        // On success the button is disabled again, and the record is reloaded so the counters and
        // calendar include today's sign-in.
        new SignApi(activity, true).sign(new ResponseHandler<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                ToastUtils.showToast(activity, "今日签到成功。");
                btnAgree.setBackgroundResource(R.drawable.bg_guilde_button_gray);
                btnAgree.setEnabled(false);
                loadSignList();
            }
        });
    }
}
