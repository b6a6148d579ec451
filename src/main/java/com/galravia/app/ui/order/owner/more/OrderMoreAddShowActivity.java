/*
 * Final step of the multi-work-type order. It shows the collected OrderMoreAddEvent from the
 * "params" extra and its photos, and on submit publishes the order and then uploads the photos.
 * ApplyApi.publishMultiOrder answers through OrderSubmitCallback with the new order id. If there
 * are photos, DecorateOrderApi.uploadOrderFiles runs next under that id. Every outcome of the
 * callback shown here ends in navigateToProcess, which opens the process screen and closes this
 * screen and the earlier steps.
 */
package com.galravia.app.ui.order.owner.more;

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
import com.galravia.app.util.LogUtils;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.data.entity.WorkTypeEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.ApplyApi;
import com.galravia.app.data.http.request.DecorateOrderApi;
import com.galravia.app.event.OrderMoreAddEvent;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.ui.order.OrdersOptionsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 多工种订单过程
 */

public class OrderMoreAddShowActivity extends BaseToolBarActivity implements BGAOnItemChildClickListener {

    @BindView(R.id.txt_work_type)
    TextView txtWorkType;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_garden)
    TextView txtGarden;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_area)
    TextView txtArea;
    @BindView(R.id.txt_open_time)
    TextView txtOpenTime;
    @BindView(R.id.txt_msg)
    TextView txtMsg;
    @BindView(R.id.recycle_photo)
    RecyclerView recyclePhoto;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ly_add_photo)
    LinearLayout lyAddPhoto;

    private OrderMoreAddEvent event;
    /**
     * Shared by the grid, the preview tap and the upload callback; null or empty means the order
     * has no photos.
     */
    private ArrayList<String> photoPaths;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_add_more_show;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // When the extra is missing, the fields and grid stay empty and only the check in
        // onViewClicked blocks a submit.
        event = (OrderMoreAddEvent) getIntent().getSerializableExtra("params");
        if (event == null) {
            ToastUtils.showToast(activity, "获取订单信息失败，请返回填写。");
        } else {
            showOrderInfo(event);
            LogUtils.log(event);
            //图片数据
            photoPaths = (ArrayList<String>) event.getPhotoList();
            if (photoPaths == null || photoPaths.size() == 0) {
                // With no photos the whole photo section is hidden, so its items cannot be tapped.
                lyAddPhoto.setVisibility(View.GONE);
            } else {
                lyAddPhoto.setVisibility(View.VISIBLE);
                AddPhotoAdapter addPhotoAdapter = new AddPhotoAdapter(recyclePhoto);
                recyclePhoto.setAdapter(addPhotoAdapter);
                // Five columns, matching the five-photo cap of the previous step, so the photos
                // fit on one row.
                GridLayoutManager gridLayout = new GridLayoutManager(activity, 5);
                recyclePhoto.setLayoutManager(gridLayout);
                addPhotoAdapter.setData(photoPaths);
                addPhotoAdapter.setOnItemChildClickListener(this);
            }
        }
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View itemView, int position) {
        // Guards against a tap arriving when there are no paths.
        if (photoPaths == null || photoPaths.size() == 0) return;
        // The list is passed both as the preview list and as the selected list, with its own size
        // as the maximum.
        startActivity(BGAPhotoPickerPreviewActivity.newIntent(this,
                photoPaths.size(),
                photoPaths,
                photoPaths,
                position,
                true));
    }

    public void showOrderInfo(OrderMoreAddEvent event) {
        // Appends to whatever text the view already holds. It is called once from initData, so
        // names come out as "A,B,C".
        for (int i = 0; i < event.getWorkTypeEntity().size(); i++) {
            txtWorkType.append(event.getWorkTypeEntity().get(i).getName());
            if (i < event.getWorkTypeEntity().size() - 1) {
                txtWorkType.append(",");
            }
        }
        txtName.setText(event.getUserName());
        txtGarden.setText(event.getGardenEntity().getName());
        txtAddress.setText(event.getAddress());
        // The area shows as typed, with the unit added: "85.5" becomes "85.5㎡".
        txtArea.setText(event.getArea() + "㎡");
        // Uses the same pattern the info screen parsed with, so the day shown is the day that was
        // picked.
        txtOpenTime.setText(DateUtil.formatMillis(event.getStarTime(), "yyyy-MM-dd"));
        txtMsg.setText(event.getMsg());
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        if (event == null) {
            ToastUtils.showToast(activity, "获取订单信息失败，请返回填写。");
            return;
        }
        StringBuilder builder = new StringBuilder();
        // Joins the work type ids, not the names: ids 3, 7 and 9 become "3,7,9".
        for (int i = 0; i < event.getWorkTypeEntity().size(); i++) {
            builder.append(event.getWorkTypeEntity().get(i).getId());
            if (i < event.getWorkTypeEntity().size() - 1) {
                builder.append(",");
            }
        }
        // The garden is sent by name and the start date as a formatted string, not as the entity
        // or as millis.
        new ApplyApi(activity, true).publishMultiOrder(event.getUserName(),
                event.getGardenEntity().getName(),
                builder.toString(),
                event.getAddress(),
                event.getArea(), DateUtil.formatMillis(event.getStarTime(), "yyyy-MM-dd"),
                event.getMsg(),
                new OrderSubmitCallback());
    }

    class OrderSubmitCallback extends ResponseHandler<String> {

        @Override
        public void onSuccess(final String orderId) {
            super.onSuccess(orderId);
            //提交图片
            if (photoPaths == null || photoPaths.size() == 0) {
                ToastUtils.showToast(activity, "订单图片上传成功");
                navigateToProcess(orderId);
            } else {
                // An empty id leaves nothing to attach photos to, so the upload is skipped and the
                // process screen opens with that id.
                if (StringUtils.isEmpty(orderId)) {
                    ToastUtils.showToast(activity, "获取订单id失败，无法上传图片。");
                    navigateToProcess(orderId);
                } else {
                    ToastUtils.showToast(activity, "正在上传图片。");
                    // The id, the literal "1" and every path go to uploadOrderFiles in one call.
                    new DecorateOrderApi(activity, true).uploadOrderFiles(orderId, "1", photoPaths, new ResponseHandler<List<String>>() {
                        @Override
                        public void onSuccess(List<String> stringList) {
                            super.onSuccess(stringList);
                            LogUtils.log("订单图片List = " + stringList.toString());
                            ToastUtils.showToast(activity, "订单图片上传成功。");
                            // When there are photos, navigation waits for the upload's answer.
                            navigateToProcess(orderId);
                        }

                        @Override
                        public void onError(int code, String message) {
                            super.onError(code, message);
                            // The order exists already: it opens without its photos, so that no
                            // second submit publishes it again.
                            navigateToProcess(orderId);
                        }
                    });
                }
            }
        }
    }

    /**
     * Closes the photo, info and options screens through activityStack and then this one, so the
     * finished form cannot be reached again from the process screen.
     */
    public void navigateToProcess(String orderId) {
        startActivity(OrderOwnerMoreProcessActivity.newIntent(activity, orderId));
        activityStack.finishActivity(OrderMoreAddPhotoActivity.class);
        activityStack.finishActivity(OrderMoreAddInfoActivity.class);
        activityStack.finishActivity(OrdersOptionsActivity.class);
        finish();
    }
}
