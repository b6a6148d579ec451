/*
 * Part of the owner's sign flow. It collects a work description and up to five photos for the
 * order passed in under the "params" extra, then hands the updated OrderSignAddEvent on to
 * OrderSignAddShowActivity. The photo grid reports add, delete and tap events back through its
 * delegate. Adding opens the picker under request code 1, and tapping opens a preview under
 * request code 2; each result replaces both photoPaths and the grid data. Submitting is refused
 * while the event is missing or the message is empty.
 */
package com.galravia.app.ui.order.owner.sign;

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
import com.galravia.app.StoragePaths;
import com.galravia.app.event.OrderSignAddEvent;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.util.LogUtils;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;

public class OrderSignAddPhotoActivity extends BaseToolBarActivity implements BGASortableNinePhotoLayout.Delegate {
    @BindView(R.id.edit_msg)
    EditText editMsg;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ly_add_photo)
    BGASortableNinePhotoLayout ninePhotoLayout;
    /**
     * Caps the picker selection and the grid's item count. It also sets the grid's column count,
     * so up to five photos sit in one row.
     */
    private int maxPhotoCount = 5;
    private ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Null when the intent carried no "params" extra; every submit then only shows a toast.
     */
    private OrderSignAddEvent event;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_add_sign_photo;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ninePhotoLayout.setMaxItemCount(maxPhotoCount);
        ninePhotoLayout.setSortable(false);
        ninePhotoLayout.setItemSpanCount(maxPhotoCount);
        ninePhotoLayout.setDelegate(this);
        // OrderSignAddShowActivity reads the event back under the same "params" key.
        event = (OrderSignAddEvent) getIntent().getSerializableExtra("params");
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
            submitOrder();
        }
    }

    /**
     * Writes the message and the current photo list into the shared event before starting the next
     * screen, which reads them through getMsg and getPhotoList. An empty photo list is accepted;
     * only an empty message stops the step.
     */
    private void submitOrder() {
        String msg = editMsg.getText().toString();
        if (StringUtils.isEmpty(msg)) {
            ToastUtils.showToast(activity, "描述一下您具体的施工内容吧。");
        } else {
            event.setMsg(msg);
            event.setPhotoList(photoPaths);
            Intent intent = new Intent(OrderSignAddPhotoActivity.this, OrderSignAddShowActivity.class);
            intent.putExtra("params", event);
            startActivity(intent);
        }
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        ninePhotoLayout.removeItem(position);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        openPhotoPicker();
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Previews from the tapped position, with the grid's items as both the full and the
        // selected list; the outcome comes back under request code 2.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, ninePhotoLayout.getMaxItemCount(), models, models, position, false), 2);
    }

    // Request code 1 comes back from the picker, 2 from the preview.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 1) {
            photoPaths = BGAPhotoPickerActivity.getSelectedImages(data);
            ninePhotoLayout.setData(photoPaths);
        } else if (requestCode == 2) {
            // The preview may take photos out: the list handed on follows the grid.
            photoPaths = BGAPhotoPickerPreviewActivity.getSelectedImages(data);
            ninePhotoLayout.setData(photoPaths);
        }
    }

    /**
     * Preselects the grid's current items so a new pick starts from them, and keeps the total
     * within maxPhotoCount.
     */
    private void openPhotoPicker() {
        startActivityForResult(BGAPhotoPickerActivity.newIntent(this,
                new File(StoragePaths.photoDir),
                maxPhotoCount, ninePhotoLayout.getData(), false), 1);
    }
}
