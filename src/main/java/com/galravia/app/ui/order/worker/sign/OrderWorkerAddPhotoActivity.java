/*
 * Lets a worker pick up to five photos and upload them for one order. Setup configures the photo
 * grid and reads the order id from the "uuid" extra, and it disables submit when the id is
 * missing. Grid callbacks open the picker (request 1) or the preview (request 2), and
 * onActivityResult copies the returned selection into both photoPaths and the grid. Submit sends
 * photoPaths to the server and closes the screen once the upload succeeds.
 */
package com.galravia.app.ui.order.worker.sign;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.galravia.app.R;
import com.galravia.app.StoragePaths;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.DecorateOrderApi;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 工人上传完工图片
 */
public class OrderWorkerAddPhotoActivity extends BaseToolBarActivity implements BGASortableNinePhotoLayout.Delegate {
    /**
     * Shows the chosen photos and raises the add, click and delete callbacks implemented below.
     */
    @BindView(R.id.ly_add_photo)
    BGASortableNinePhotoLayout ninePhotoLayout;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Caps both the grid and the picker. The same value is also used as the grid's span count.
     */
    private int maxPhotoCount = 5;
    /**
     * The list that gets uploaded. It starts empty and is replaced with each picker or preview
     * result.
     */
    private ArrayList<String> photoPaths;
    /**
     * Read from the "uuid" extra, which the caller must put on the intent.
     */
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_worker_add_photo;
    }

    @Override
    protected void initViews() {
        super.initViews();

        setToolbarTitle("我的订单");

        photoPaths = new ArrayList<>();

        ninePhotoLayout.setMaxItemCount(maxPhotoCount);
        ninePhotoLayout.setSortable(false);
        ninePhotoLayout.setItemSpanCount(maxPhotoCount);
        ninePhotoLayout.setDelegate(this);

        orderId = getIntent().getStringExtra("uuid");
        // Without an id there is nothing to upload to, so the button is disabled and greyed out.
        // The tap handler then cannot be reached.
        if (StringUtils.isEmpty(orderId)) {
            ToastUtils.showToast(activity, "获取订单id失败。");
            btnSubmit.setEnabled(false);
            btnSubmit.setBackgroundResource(R.drawable.bg_guilde_button_gray);
        }
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo at the tapped position from the grid.
        ninePhotoLayout.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview at the tapped photo with request code 2. The current models list is
        // passed both as all photos and as the selected photos.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this,
                ninePhotoLayout.getMaxItemCount(), models, models, position, false), 2);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, ArrayList<String> paths) {
        choosePhoto();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker result is used only when the user confirmed it. The result replaces the whole
        // selection instead of adding to it.
        if (resultCode == RESULT_OK && requestCode == 1) {
            photoPaths = BGAPhotoPickerActivity.getSelectedImages(data);
            ninePhotoLayout.setData(photoPaths);
        } else if (requestCode == 2) {
            // The preview may take photos out: the list uploaded follows the grid.
            photoPaths = BGAPhotoPickerPreviewActivity.getSelectedImages(data);
            ninePhotoLayout.setData(photoPaths);
        }
    }

    private void choosePhoto() {
        // Photos taken from inside the picker are saved under this directory.
        File takePhotoDir = new File(StoragePaths.photoDir);
        // Passes the grid's current photos as already selected, so the picker reopens with them
        // ticked. The result comes back as request code 1.
        startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, maxPhotoCount, ninePhotoLayout.getData(), false), 1);
    }

    /**
     * 上传文件
     */
    private void uploadPhotos() {
        // Uploads every path in photoPaths for orderId, with the type argument "3". On success it
        // shows a toast and finishes this activity.
        new DecorateOrderApi(activity, true).uploadOrderFiles(orderId, "3", photoPaths, new ResponseHandler<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                super.onSuccess(data);
                ToastUtils.showToast(activity, "图片上传成功");
                finish();
            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Uploads only when at least one photo is chosen; an empty or null list gets a toast
        // instead.
        if (photoPaths != null && photoPaths.size() > 0) {
            uploadPhotos();
        } else {
            ToastUtils.showToast(activity, "请至少选择一张图片。");
        }


    }
}
