/*
 * Shows a read-only summary of the order built on the earlier sign screens and, on submit,
 * publishes it and uploads its photos. initData reads the OrderSignAddEvent from the "params"
 * extra and fills the text views. Only when photos exist does it show them in a five-column grid
 * whose taps open a preview. Submit calls publishSingleOrder. SubmitOrderCallback then decides
 * whether to upload the photos against the returned order id, and each path of its success handler
 * ends in navigateToProcess, which opens the process screen and closes the flow's earlier
 * activities.
 */
package com.galravia.app.ui.order.owner.sign;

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
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.ApplyApi;
import com.galravia.app.data.http.request.DecorateOrderApi;
import com.galravia.app.event.OrderSignAddEvent;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.ui.order.OrdersOptionsActivity;
import com.galravia.app.util.DateUtil;
import com.galravia.app.util.LogUtils;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderSignAddShowActivity extends BaseToolBarActivity implements BGAOnItemChildClickListener {
    @BindView(R.id.recycle_photo)
    RecyclerView recyclePhoto;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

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
    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.txt_open_time)
    TextView txtOpenTime;
    @BindView(R.id.txt_material_source)
    TextView txtMaterialSource;
    @BindView(R.id.txt_msg)
    TextView txtMsg;
    @BindView(R.id.ly_add_photo)
    LinearLayout lyAddPhoto;

    private OrderSignAddEvent event;
    /**
     * The event's photo list. When it is null or empty, the photo section is hidden and no upload
     * is attempted.
     */
    private ArrayList<String> photoPaths;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_add_sign_show;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        event = (OrderSignAddEvent) getIntent().getSerializableExtra("params");
        if (event == null) {
            ToastUtils.showToast(activity, "获取订单信息失败，请返回填写。");
        } else {
            fillOrderInfo(event);
            LogUtils.log(event);
            // The cast needs the stored list to be an ArrayList, as the photo screen passes it.
            photoPaths = (ArrayList<String>) event.getPhotoList();
            if (photoPaths != null && photoPaths.size() != 0) {
                lyAddPhoto.setVisibility(View.VISIBLE);
                AddPhotoAdapter adapter = new AddPhotoAdapter(recyclePhoto);
                recyclePhoto.setAdapter(adapter);
                // Five columns match the five-photo limit of the photo screen, so every photo fits
                // in one row.
                GridLayoutManager layoutManager = new GridLayoutManager(activity, 5);
                recyclePhoto.setLayoutManager(layoutManager);
                adapter.setData(photoPaths);
                adapter.setOnItemChildClickListener(this);
            } else {
                lyAddPhoto.setVisibility(View.GONE);
            }
        }

    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // Without the event there is nothing to publish; the user must go back and fill the form
        // again.
        if (event == null) {
            ToastUtils.showToast(activity, "获取订单信息失败，请返回填写。");
        } else {
            // The start time is formatted as yyyy-MM-dd, and the material source int is sent as
            // its decimal string, e.g. 0 becomes "0". The returned order id reaches
            // SubmitOrderCallback.
            new ApplyApi(activity, true).publishSingleOrder(event.getUserName(), event.getGardenEntity().getName(),
                    event.getWorkTypeEntity().getId(), event.getAddress(), event.getArea(), event.getMoney(),
                    DateUtil.formatMillis(event.getStarTime(), "yyyy-MM-dd"), "" + event.getMaterialSource(),
                    event.getMsg(), new SubmitOrderCallback());
        }
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View view, int position) {
        if (photoPaths != null && photoPaths.size() != 0) {
            // Opens a preview starting at the tapped position, with every photo marked selected
            // and the list size as the maximum. It is started without a result, so nothing the
            // preview changes comes back here.
            startActivity(BGAPhotoPickerPreviewActivity.newIntent(this, photoPaths.size(), photoPaths, photoPaths, position, true));
        }
    }

    /**
     * Appends ㎡ to the area and 元 to the money. Material source 0 shows one purchase label and any
     * other value shows the other.
     */
    public void fillOrderInfo(OrderSignAddEvent event) {
        txtName.setText(event.getUserName());
        txtGarden.setText(event.getGardenEntity().getName());
        txtAddress.setText(event.getAddress());
        txtWorkType.setText(event.getWorkTypeEntity().getName());
        txtArea.setText(event.getArea() + "㎡");
        txtMoney.setText(event.getMoney() + "元");
        txtOpenTime.setText(DateUtil.formatMillis(event.getStarTime(), "yyyy-MM-dd"));
        txtMaterialSource.setText(event.getMaterialSource() == 0 ? "平台代购" : "自己购买");
        txtMsg.setText(event.getMsg());
    }

    @Override
    protected void initViews() {
        super.initViews();
        setToolbarTitle("我的订单");
    }


    /**
     * Handles the order submit response. Without photos it navigates at once, and with photos but
     * an empty order id it navigates without uploading. Otherwise it uploads the photos and
     * navigates once the upload answers, whether it succeeded or not.
     */
    class SubmitOrderCallback extends ResponseHandler<String> {
        @Override
        public void onSuccess(final String orderId) {
            super.onSuccess(orderId);
            // With no photos, there is nothing to attach to the order, so it navigates straight
            // away.
            if (photoPaths == null || photoPaths.size() == 0) {
                ToastUtils.showToast(activity, "订单提交成功。");
                navigateToProcess(orderId);
            } else {
                // The upload needs an order id to attach the photos to; without one, the order
                // opens without photos.
                if (StringUtils.isEmpty(orderId)) {
                    ToastUtils.showToast(activity, "获取订单id失败，无法上传图片。");
                    navigateToProcess(orderId);
                } else {
                    LogUtils.log("订单id = " + orderId);
                    ToastUtils.showToast(activity, "订单提交成功，正在上传图片。");
                    // Starts the upload only after publish returns, because the photos belong to
                    // the order id it returned.
                    new DecorateOrderApi(activity, true).uploadOrderFiles(orderId, "1", photoPaths, new ResponseHandler<List<String>>() {
                        @Override
                        public void onSuccess(List<String> strings) {
                            super.onSuccess(strings);
                            LogUtils.log("订单图片List = " + strings.toString());
                            ToastUtils.showToast(activity, "订单图片上传成功。");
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
     * orderId may be empty here when publish returned none; it is passed on unchanged.
     */
    public void navigateToProcess(String orderId) {
        startActivity(OrderOwnerProcessActivity.newIntent(activity, orderId));
        // Close the earlier screens of the sign flow.
        activityStack.finishActivity(OrderSignAddPhotoActivity.class);
        activityStack.finishActivity(OrderSignAddInfoActivity.class);
        activityStack.finishActivity(OrdersOptionsActivity.class);
        // Finishing this screen last leaves the process screen on top, with the whole sign flow
        // gone from the back stack.
        finish();
    }
}
