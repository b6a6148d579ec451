/*
 * Loads a single order's details and lets a worker send a grab request for it. initData reads the
 * ID and either closes the screen or requests the details. On success, fillOrder writes every text
 * view and builds the photo grid. On error, the submit button is disabled. The grab request in
 * onClick reuses the same orderId field, and the tap handler reads the picUrls field that
 * fillOrder stores.
 */
package com.galravia.app.ui.order.worker;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.galravia.app.R;
import com.galravia.app.adapter.AddPhotoAdapter;
import com.galravia.app.util.DateUtil;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.DecorateOrderApi;
import com.galravia.app.data.http.request.OrderApi;
import com.galravia.app.ui.base.BaseToolBarActivity;

import java.util.ArrayList;

/**
 * Shows one order's details before a worker grabs it. The order is loaded by the ID passed in the
 * "object" extra. The class implements BGAOnItemChildClickListener so that photo grid taps arrive in onItemChildClick().
 */
public class OrderCompetitionConfirmActivity extends BaseToolBarActivity implements BGAOnItemChildClickListener {
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_garden)
    TextView txtGarden;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_work_type)
    TextView txtWorkType;
    @BindView(R.id.txt_area)
    TextView txtArea;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.recycle_photo)
    RecyclerView recyclePhoto;
    @BindView(R.id.txt_msg)
    TextView txtMsg;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ly_add_photo)
    LinearLayout lyPhoto;
    @BindView(R.id.txt_money)
    TextView txtMoney;

    /**
     * Set once in initData from the intent extra, and read again by onClick when the grab request
     * is sent.
     */
    private String orderId;
    /**
     * Null until the detail request succeeds; it stays null or empty when the order has no
     * pictures.
     */
    private ArrayList<String> picUrls;

    @Override
    protected void initViews() {
        super.initViews();
        setToolbarTitle("抢单确认");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        orderId = getIntent().getStringExtra("object");
        // With no ID there is nothing to load, so the screen shows a toast and closes without
        // making any request.
        if (StringUtils.isEmpty(orderId)) {
            ToastUtils.showToast(activity, "获取订单ID失败");
            finish();
        } else {
            DecorateOrderApi api = new DecorateOrderApi(activity, true);
            api.getOrderDetail(orderId, new ResponseHandler<OrderEntity>() {
                @Override
                public void onError(int statusCode, String error_msg) {
                    super.onError(statusCode, error_msg);
                    // Disabling submit stops the worker from grabbing an order whose details never
                    // loaded.
                    btnSubmit.setEnabled(false);
                }

                @Override
                public void onSuccess(OrderEntity model) {
                    super.onSuccess(model);
                    fillOrder(model);
                }
            });
        }
    }

    private void fillOrder(OrderEntity order) {
        // Each optional text field falls back to an empty string when StringUtils.isEmpty reports
        // the value as empty.
        txtName.setText(StringUtils.isEmpty(order.getUserNickName()) ? "" : order.getUserNickName());
        txtGarden.setText(StringUtils.isEmpty(order.getCommunity()) ? "" : order.getCommunity());
        txtAddress.setText(StringUtils.isEmpty(order.getAddress()) ? "" : order.getAddress());
        txtWorkType.setText(StringUtils.isEmpty(order.getWorkTypeName()) ? "" : order.getWorkTypeName());
        // The area is shown as the raw value plus a unit, so 85 becomes "85㎡".
        txtArea.setText(order.getAcreage() + "㎡");
        // The start time is passed to DateUtil.formatMillis as milliseconds and shown as a date
        // only, with no time of day.
        txtTime.setText(DateUtil.formatMillis(order.getStartWorkTime(), "yyyy-MM-dd"));
        txtMsg.setText(StringUtils.isEmpty(order.getDescriptions()) ? "" : order.getDescriptions());
        // The budget goes through StringUtils.formatAmount and then gets the currency unit
        // appended.
        txtMoney.setText(StringUtils.formatAmount(order.getBudget()) + "元");
        // The list is kept in a field because the tap handler onItemChildClick() reuses it to open the preview.
        picUrls = (ArrayList<String>) order.getPicList();
        // With no pictures, the whole photo block is hidden instead of showing an empty grid.
        if (picUrls == null || picUrls.size() == 0) {
            lyPhoto.setVisibility(View.GONE);
        } else {
            lyPhoto.setVisibility(View.VISIBLE);
            // A new adapter and five-column grid are created on each successful load, and this
            // activity is registered for item taps.
            AddPhotoAdapter adapter = new AddPhotoAdapter(recyclePhoto);
            recyclePhoto.setAdapter(adapter);
            GridLayoutManager manager = new GridLayoutManager(activity, 5);
            recyclePhoto.setLayoutManager(manager);
            adapter.setData(picUrls);
            adapter.setOnItemChildClickListener(this);
        }
    }

    /**
     * Sends the grab request for orderId. On success it shows a toast and closes the screen; on
     * failure only the base handler reacts.
     */
    @OnClick(R.id.btn_submit)
    public void onClick() {
        OrderApi api = new OrderApi(activity, true);
        api.snatchUpOrder(orderId, new ResponseHandler<String>() {
            @Override
            public void onSuccess(String model) {
                super.onSuccess(model);
                ToastUtils.showToast(activity, "抢单成功");
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_worker_confim;
    }

    /**
     * The guard skips taps when there are no pictures. The preview gets the list size, the list
     * twice and the tapped position, so it opens at the photo that was tapped.
     */
    @Override
    public void onItemChildClick(ViewGroup parent, View view, int position) {
        if (picUrls != null && picUrls.size() != 0) {
            startActivity(BGAPhotoPickerPreviewActivity.newIntent(this, picUrls.size(), picUrls, picUrls, position, true));
        }
    }
}
