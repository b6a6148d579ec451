/*
 * Collects an owner's order details (name, garden, address, work type, area, cost, start date and
 * material choice) and passes them on to the photo step once they validate. The garden arrives
 * asynchronously: tapping its row opens the city list, and the choice comes back as a GardenEvent
 * on the EventBus. That is why the activity registers in initData and unregisters in onDestroy.
 * Work type comes from a dialog and the date from a picker, and each writes into the fields that
 * submitInfo reads later.
 */
package com.galravia.app.ui.order.owner.sign;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jzxiang.pickerview.data.Type;
import com.galravia.app.R;
import com.galravia.app.util.DateUtil;
import com.galravia.app.util.DecimalInputFilter;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.data.entity.GardenEntity;
import com.galravia.app.data.entity.WorkTypeEntity;
import com.galravia.app.event.GardenEvent;
import com.galravia.app.event.OrderSignAddEvent;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.ui.common.CityListActivity;
import com.galravia.app.widget.ClearEditText;
import com.galravia.app.widget.WorkTypeDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 业主下单
 */

public class OrderSignAddInfoActivity extends BaseToolBarActivity {


    /**
     * Built once in initViews and shown again on each tap of its row.
     */
    private TimePickerDialog timePickerDialog;
    private WorkTypeDialog workTypeDialog;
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
    @BindView(R.id.edit_money)
    ClearEditText editMoney;
    @BindView(R.id.txt_open_time)
    TextView txtOpenTime;
    @BindView(R.id.rb_other)
    RadioButton rbOther;
    @BindView(R.id.rb_my)
    RadioButton rbMy;
    @BindView(R.id.rgp_material)
    RadioGroup rgpMaterial;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Null until a GardenEvent arrives. submitInfo refuses to continue while it is null or has an
     * empty id.
     */
    private GardenEntity selectedGarden;
    /**
     * Set from the work type dialog's first pick, and checked by submitInfo the same way as the
     * garden.
     */
    private WorkTypeEntity selectedWorkType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_add_sign_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Dates before the current time cannot be chosen as the start date.
        timePickerDialog = new TimePickerDialog.Builder()
                .setTitleStringId("选择日期")
                .setType(Type.YEAR_MONTH_DAY)
                .setMinMillseconds((System.currentTimeMillis()))
                .setThemeColor(getResources().getColor(R.color.colorPrimaryDark))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millSeconds) {
                        // submitInfo parses this text with the same yyyy-MM-dd pattern, so the
                        // two patterns must change together.
                        txtOpenTime.setText(DateUtil.formatMillis(millSeconds, "yyyy-MM-dd"));
                    }
                }).build();
        workTypeDialog = new WorkTypeDialog(activity, true).build();
        workTypeDialog.setOnSubmitListener(new WorkTypeDialog.OnSubmitListener() {
            @Override
            public void onSubmit(List<WorkTypeEntity> workTypeList) {
                // A null or empty pick leaves the previous work type and its text untouched. When
                // several are picked, only the first is kept.
                if (workTypeList != null && workTypeList.size() != 0) {
                    selectedWorkType = workTypeList.get(0);
                    txtWorkType.setText(selectedWorkType.getName());
                }
            }
        });
        // Area text goes through Double.parseDouble in submitInfo, so whatever this filter lets
        // through must parse as a double. Cost is filtered the same way but is never parsed here.
        editArea.setFilters(new InputFilter[]{new DecimalInputFilter()});
        editMoney.setFilters(new InputFilter[]{new DecimalInputFilter()});
    }

    @OnClick({R.id.btn_submit, R.id.txt_work_type, R.id.txt_garden, R.id.txt_open_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submitInfo();
                break;
            case R.id.txt_work_type:
                workTypeDialog.show();
                break;
            case R.id.txt_garden:
                startActivity(new Intent(this, CityListActivity.class));
                break;
            case R.id.txt_open_time:
                timePickerDialog.show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
                break;
        }
    }

    private void submitInfo() {
        String name = editName.getText().toString();
        String address = editAddress.getText().toString();
        String square = editArea.getText().toString();
        String cost = editMoney.getText().toString();
        String startTime = txtOpenTime.getText().toString();

        // Maps the radio group to 1 for rbMy, 0 for rbOther, and -1 when nothing is checked, since
        // getCheckedRadioButtonId returns -1 in that case.
        int material = -1;
        if (rgpMaterial.getCheckedRadioButtonId() == rbMy.getId()) {
            material = 1;
        } else if (rgpMaterial.getCheckedRadioButtonId() == rbOther.getId()) {
            material = 0;
        }

        // Checks run in a fixed order and stop at the first failure, showing a toast for that
        // field. Cost is the only input never checked, so it may be empty. Area must be positive:
        // "0" fails and "85.5" passes.
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showToast(activity, "请输入姓名。");
        } else if (selectedGarden == null || StringUtils.isEmpty(selectedGarden.getId())) {
            ToastUtils.showToast(activity, "请选择小区。");
        } else if (StringUtils.isEmpty(address)) {
            ToastUtils.showToast(activity, "请填写详细地址。");
        } else if (selectedWorkType == null || StringUtils.isEmpty(selectedWorkType.getId())) {
            ToastUtils.showToast(activity, "请选择工种。");
        } else if (StringUtils.isEmpty(square) || Double.parseDouble(square) <= 0) {
            ToastUtils.showToast(activity, "请输入房屋面积。");
        } else if (StringUtils.isEmpty(startTime)) {
            ToastUtils.showToast(activity, "请选择开工日期。");
        } else if (material == -1) {
            ToastUtils.showToast(activity, "请选择施工材料。");
        } else {
            // The picker wrote this text in yyyy-MM-dd, so parsing it with the same pattern turns
            // it back into epoch millis for the event.
            long startTimeMillis = DateUtil.parseToMillis(startTime, "yyyy-MM-dd");
            Intent intent = new Intent(this, OrderSignAddPhotoActivity.class);
            // All validated values travel as one OrderSignAddEvent under the "params" key, and the
            // photo step must read that same key.
            intent.putExtra("params", new OrderSignAddEvent(name, selectedGarden, address, selectedWorkType, square, cost, startTimeMillis, material));
            startActivity(intent);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the TextView can be updated directly. A null event, or one
     * without a garden, is ignored and the previous choice is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGardenEvent(GardenEvent entity) {
        if (entity != null && entity.getEntity() != null) {
            selectedGarden = entity.getEntity();
            txtGarden.setText(TextUtils.isEmpty(selectedGarden.getName()) ? "" : selectedGarden.getName());
        }
    }

}
