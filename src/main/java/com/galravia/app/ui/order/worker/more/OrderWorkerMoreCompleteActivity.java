/*
 * Collects the amount and completion photos for a multi-work-type order and submits them. The
 * intent carries the order id and a starting amount. Photos come back from the picker or preview
 * activities through onActivityResult, which keeps photoPaths and the grid in step. Submit checks
 * the id, the amount and the photo list, then sends the amount; only after that succeeds does it
 * upload the photos and close.
 */
package com.galravia.app.ui.order.worker.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.galravia.app.R;
import com.galravia.app.StoragePaths;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.DecorateOrderApi;
import com.galravia.app.data.http.request.OrderApi;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.util.AmountValidator;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.widget.ClearEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OrderWorkerMoreCompleteActivity extends BaseToolBarActivity implements BGASortableNinePhotoLayout.Delegate {


    @BindView(R.id.cedit_money)
    ClearEditText ceditMoney;
    @BindView(R.id.ly_add_photo)
    BGASortableNinePhotoLayout ninePhotoLayout;

    /**
     * 订单ID
     */
    private String orderId;

    /**
     * Set only from activity results, so it stays null until the user has picked at least once,
     * and submit treats null as no photos.
     */
    private ArrayList<String> photoPaths;

    // 图片的最大数量
    private int maxPhotoCount = 5;

    /**
     * The amount travels as a double extra; passing 0 or less leaves the field empty.
     */
    public static Intent newIntent(Context context, String orderId, double money) {
        Intent intent = new Intent(context, OrderWorkerMoreCompleteActivity.class);
        intent.putExtra("param_order_id", orderId);
        intent.putExtra("param_order_money", money);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_worker_more_complete;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        orderId = getIntent().getStringExtra("param_order_id");
        // A missing extra reads as 0, the same as a zero amount, and both skip the prefill.
        double money = getIntent().getDoubleExtra("param_order_money", 0);
        if (money > 0) {
            // Concatenating a double keeps the decimal point: an amount of 1500 is shown as
            // "1500.0".
            ceditMoney.setText("" + money);
        }
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The item at the tapped position is removed directly from the grid.
        ninePhotoLayout.removeItem(position);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choosePhoto();
    }

    @Override
    protected void initViews() {
        // The same count caps the grid and sets its column count, so all five slots sit in one
        // row; drag sorting is off.
        ninePhotoLayout.setMaxItemCount(maxPhotoCount);
        ninePhotoLayout.setSortable(false);
        ninePhotoLayout.setItemSpanCount(maxPhotoCount);
        ninePhotoLayout.setDelegate(this);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The same list is passed as both the full and the selected set, opened at position.
        // Request code 2 marks a preview result.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, ninePhotoLayout.getMaxItemCount(), models, models, position, false), 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the picker and is only applied on RESULT_OK. Request code 2 is the
        // preview, which may take photos out: the list uploaded follows the grid.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // The picker result replaces the whole list, because choosePhoto passed the current
            // grid in as the preselected set.
            photoPaths = BGAPhotoPickerActivity.getSelectedImages(data);
            ninePhotoLayout.setData(photoPaths);
        } else if (requestCode == 2) {
            photoPaths = BGAPhotoPickerPreviewActivity.getSelectedImages(data);
            ninePhotoLayout.setData(photoPaths);
        }
    }

    private void choosePhoto() {
        // The current grid is passed as already selected, so reopening the picker shows earlier
        // choices and counts them against the cap of five.
        startActivityForResult(BGAPhotoPickerActivity.newIntent(this, new File(StoragePaths.photoDir), maxPhotoCount, ninePhotoLayout.getData(), false), 1);

    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // The checks run in order and stop at the first failure, each with its own toast: a
        // missing order id, then an amount that AmountValidator rejects, then no photos.
        if (StringUtils.isEmpty(orderId)) {
            ToastUtils.showToast(activity, "订单信息为空");
        } else {
            String money = ceditMoney.getText().toString();

            if (!AmountValidator.isValid(money)) {
                ToastUtils.showToast(activity, "请输入正确的金额");
            } else {

                if (photoPaths == null || photoPaths.size() == 0) {
                    ToastUtils.showToast(activity, "至少上传一张完工照片");
                } else {
                    OrderApi orderApi = new OrderApi(activity, true);

                    // The upload starts only after finishMultiOrder succeeds. The activity finishes only
                    // after the upload also succeeds. If the upload fails, the amount has already
                    // been sent and the form stays open.
                    orderApi.finishMultiOrder(orderId, money, new ResponseHandler<String>() {
                        @Override
                        public void onSuccess(String response) {
                            super.onSuccess(response);
                            DecorateOrderApi api = new DecorateOrderApi(activity, true);
                            // photoPaths is read when the first call succeeds, so the grid as it
                            // stands at that moment is what gets uploaded.
                            api.uploadOrderFiles(orderId, "3", photoPaths, new ResponseHandler<List<String>>() {
                                @Override
                                public void onSuccess(List<String> response) {
                                    super.onSuccess(response);
                                    ToastUtils.showToast(activity, "提交完工申请成功");
                                    // When this screen was opened from the add-work-type screen,
                                    // closing it returns to the progress activity, whose onResume
                                    // reloads the order.
                                    finish();
                                }
                            });
                        }
                    });
                }
            }
        }
    }
}
