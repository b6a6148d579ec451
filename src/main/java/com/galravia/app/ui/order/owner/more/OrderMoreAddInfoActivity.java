/*
 * Collects the first part of a multi-work-type order (name, garden, address, work types, area and
 * start date) and passes it on to the photo screen. The pickers write into the text views and into
 * the fields selectedGarden and workTypes. The garden arrives only through an EventBus
 * GardenEvent, so the activity registers in initData and unregisters in onDestroy. submitInfo
 * checks the fields in a fixed order and stops at the first failing one with a toast. On success
 * it packs everything into an OrderMoreAddEvent and sends it under the "params" extra.
 */
package com.galravia.app.ui.order.owner.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jzxiang.pickerview.data.Type;
import com.galravia.app.R;
import com.galravia.app.util.DecimalInputFilter;
import com.galravia.app.util.DateUtil;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.data.entity.GardenEntity;
import com.galravia.app.data.entity.WorkTypeEntity;
import com.galravia.app.event.GardenEvent;
import com.galravia.app.event.OrderMoreAddEvent;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.ui.common.CityListActivity;
import com.galravia.app.widget.ClearEditText;
import com.galravia.app.widget.OrderMoreAddWorkTypeDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 多工种订单过程
 */

public class OrderMoreAddInfoActivity extends BaseToolBarActivity {

    @BindView(R.id.edit_name)
    ClearEditText editName;
    @BindView(R.id.txt_garden)
    TextView txtGarden;
    @BindView(R.id.edit_address)
    ClearEditText editAddress;
    @BindView(R.id.txt_work_type)
    TextView txtWorkType;
    @BindView(R.id.edit_area)
    ClearEditText editArea;
    @BindView(R.id.txt_open_time)
    TextView txtOpenTime;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Built once in initViews. Its minimum is the moment it was built, so days before the screen
     * opened cannot be picked.
     */
    private TimePickerDialog timePickerDialog;
    private OrderMoreAddWorkTypeDialog workTypeDialog;
    /**
     * Set only by onGardenEvent. It stays null until a GardenEvent arrives, and submitInfo treats
     * null as no garden chosen.
     */
    private GardenEntity selectedGarden;
    /**
     * Holds the list the dialog handed over. It is null until the first non-empty selection.
     */
    private List<WorkTypeEntity> workTypes;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_add_more_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Registered before any garden can be picked, so a GardenEvent posted while the city list
        // is on top is delivered here; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        //时间选择器
        timePickerDialog = new TimePickerDialog.Builder()
                .setTitleStringId("选择日期")
                .setType(Type.YEAR_MONTH_DAY)
                .setMinMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.colorPrimaryDark))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The pattern must stay the same as the one submitInfo uses with
                        // parseToMillis, because the text shown here is parsed back into millis on
                        // submit.
                        txtOpenTime.setText(DateUtil.formatMillis(millseconds, "yyyy-MM-dd"));
                    }
                })
                .build();

        //工种选择器
        workTypeDialog = new OrderMoreAddWorkTypeDialog(activity).create();
        workTypeDialog.setListener(new OrderMoreAddWorkTypeDialog.OnWorkTypeSelectedListener() {
            @Override
            public void onSelected(List<WorkTypeEntity> selectedWorkTypes) {
                // A null or empty selection is ignored, so the previous choice and its text stay
                // in place instead of being cleared.
                if (selectedWorkTypes == null || selectedWorkTypes.size() == 0) {
                    return;
                }
                workTypes = selectedWorkTypes;
                // Cleared first because the loop appends; without this, a second selection would
                // be added after the first. For names A, B and C the text becomes "A,B,C", with a
                // comma only between items.
                txtWorkType.setText("");
                for (int i = 0; i < workTypes.size(); i++) {
                    txtWorkType.append(workTypes.get(i).getName());
                    if (i < workTypes.size() - 1) {
                        txtWorkType.append(",");
                    }
                }
            }
        });
        //输入小数
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new DecimalInputFilter();
        // setFilters replaces the whole array, so DecimalInputFilter becomes the only filter on
        // the area field.
        editArea.setFilters(filters);
    }

    private void submitInfo() {
        String name = editName.getText().toString();
        String address = editAddress.getText().toString();
        String area = editArea.getText().toString();
        String time = txtOpenTime.getText().toString();

        if (StringUtils.isEmpty(name)) {
            ToastUtils.showToast(activity, "请输入姓名。");
            return;
        } else if (selectedGarden == null || StringUtils.isEmpty(selectedGarden.getId())) {
            ToastUtils.showToast(activity, "请选择小区。");
            return;
        } else if (StringUtils.isEmpty(address)) {
            ToastUtils.showToast(activity, "请填写详细地址。");
            return;
        } else if (workTypes == null || workTypes.size() <= 0) {
            ToastUtils.showToast(activity, "请选择工种。");
            return;
        } else if (workTypes.size() < 3) {
            ToastUtils.showToast(activity, "多工种订单，请最少选择三个工种。");
            return;
        } else if (StringUtils.isEmpty(area) || (Double.parseDouble(area) <= 0)) {
            ToastUtils.showToast(activity, "请输入房屋面积。");
            return;
        } else if (StringUtils.isEmpty(time)) {
            ToastUtils.showToast(activity, "请选择开工日期。");
            return;
        } else {
            long mills = DateUtil.parseToMillis(time, "yyyy-MM-dd");
            //订单事件
            OrderMoreAddEvent entity = new OrderMoreAddEvent(name, selectedGarden, address, workTypes, area, "", mills, 0);
            //跳转到图片编辑页面
            Intent intent = new Intent(this, OrderMoreAddPhotoActivity.class);
            // The key "params" is the one OrderMoreAddPhotoActivity reads back with
            // getSerializableExtra, so both sides must change together.
            intent.putExtra("params", entity);
            startActivity(intent);
        }
    }

    @OnClick({R.id.btn_submit, R.id.txt_work_type, R.id.txt_garden, R.id.txt_open_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submitInfo();
                break;
            case R.id.txt_work_type:
                workTypeDialog.show();
                break;
            case R.id.txt_garden:
                // Only opens the city list. The chosen garden comes back through onGardenEvent,
                // not as an activity result.
                Intent intent = new Intent(this, CityListActivity.class);
                startActivity(intent);
                break;
            case R.id.txt_open_time:
                // The string is the fragment tag the dialog is added under.
                timePickerDialog.show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGardenEvent(GardenEvent event) {
        // A null event or entity leaves the current garden unchanged.
        if (event == null || event.getEntity() == null) return;
        selectedGarden = event.getEntity();
        // A null or empty name shows as blank text, but selectedGarden is still replaced.
        txtGarden.setText(TextUtils.isEmpty(selectedGarden.getName()) ? "" : selectedGarden.getName());
    }
}
