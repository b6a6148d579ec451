/*
 * Second step of the multi-work-type order. It takes the OrderMoreAddEvent from the "params"
 * extra, lets the user add a description and up to five photos, and passes the event on to
 * OrderMoreAddShowActivity. Taps on the photo grid open the picker (request code 1) or the preview
 * (request code 2). onActivityResult copies the returned paths into photoList and back into the
 * grid. submitDescription needs a non-empty description; photos are optional.
 */
package com.galravia.app.ui.order.owner.more;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.galravia.app.R;
import com.galravia.app.util.LogUtils;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.StoragePaths;
import com.galravia.app.event.OrderMoreAddEvent;
import com.galravia.app.ui.base.BaseToolBarActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * 多工种订单过程
 */

public class OrderMoreAddPhotoActivity extends BaseToolBarActivity implements BGASortableNinePhotoLayout.Delegate {

    @BindView(R.id.edit_msg)
    EditText editMsg;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ly_add_photo)
    BGASortableNinePhotoLayout ninePhotoLayout;

    /**
     * Used both as the grid's cap and as its column count, so all photos sit on one row; the
     * picker gets the same cap.
     */
    private int maxPhotoCount = 5;
    private OrderMoreAddEvent event;
    private ArrayList<String> photoList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_add_more_photo;
    }

    @Override
    protected void initViews() {
        super.initViews();

        ninePhotoLayout.setMaxItemCount(maxPhotoCount);
        ninePhotoLayout.setSortable(false);
        ninePhotoLayout.setItemSpanCount(maxPhotoCount);
        ninePhotoLayout.setDelegate(this);

        // A missing extra leaves event null. Here that only shows a toast, and onClick then
        // refuses to go on.
        event = (OrderMoreAddEvent) getIntent().getSerializableExtra("params");
        if (event == null) {
            ToastUtils.showToast(activity, "获取订单信息失败");
        } else {
            LogUtils.log(event.toString());
        }
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        if (event == null) {
            ToastUtils.showToast(activity, "获取订单信息失败，请返回重新填写。");
        } else {
            submitDescription();
        }
    }

    private void openPhotoPicker() {
        File takePhotoDir = new File(StoragePaths.photoDir);
        // The grid's current data goes in as the already-selected set. onActivityResult then
        // replaces the grid with what comes back rather than appending to it.
        Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(this, takePhotoDir,
                maxPhotoCount,
                ninePhotoLayout.getData(),
                false);
        startActivityForResult(photoPickerIntent, 1);
    }

    //提交补充描述信息
    private void submitDescription() {
        String msg = editMsg.getText().toString();
        if (StringUtils.isEmpty(msg)) {
            ToastUtils.showToast(activity, "描述一下您具体的施工内容吧。");
        } else {
            event.setMsg(msg);
            // photoList is the grid's list: the picker's result, less what the preview or a delete
            // took out.
            event.setPhotoList(photoList);
            // photoList stays null if no pick ever returned; the show screen then hides its photo
            // section.
            Intent intent = new Intent(this, OrderMoreAddShowActivity.class);
            intent.putExtra("params", event);
            startActivity(intent);
        }
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String path, ArrayList<String> arrayList) {
        // Passes the position straight back to the layout's own removeItem(int).
        ninePhotoLayout.removeItem(position);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> arrayList) {
        openPhotoPicker();
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String path, ArrayList<String> arrayList) {
        Intent photoPickerPreviewIntent = BGAPhotoPickerPreviewActivity.newIntent(this,
                ninePhotoLayout.getMaxItemCount(),
                arrayList,
                arrayList,
                position,
                false);
        // Request code 2 marks the preview, so onActivityResult reads its result with the
        // preview's getSelectedImages.
        startActivityForResult(photoPickerPreviewIntent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker result is taken only with RESULT_OK, so a cancelled pick keeps the current
        // photos.
        if (resultCode == RESULT_OK && requestCode == 1) {
            photoList = BGAPhotoPickerActivity.getSelectedImages(data);
            ninePhotoLayout.setData(photoList);
        } else if (requestCode == 2) {
            photoList = BGAPhotoPickerPreviewActivity.getSelectedImages(data);
            ninePhotoLayout.setData(photoList);
        }
    }
}
