/*
 * Collects a material list as text plus up to five photos and submits them as a material order.
 * The photo grid reports add, tap and delete actions through the Delegate methods. Adding opens
 * the picker (request 1) and tapping opens the preview (request 2), and onActivityResult copies
 * their results into selectedPhotos and the grid. Submit checks that the text and at least one
 * photo are present, uploads them, then opens MaterialProgressActivity for the returned order and
 * closes this screen.
 */
package com.galravia.app.ui.material;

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
import com.galravia.app.data.http.request.MaterialOrderApi;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.widget.ClearEditText;

import java.io.File;
import java.util.ArrayList;

public class AddMaterialInfoActivity extends BaseToolBarActivity implements BGASortableNinePhotoLayout.Delegate {
    @BindView(R.id.cedit_material)
    ClearEditText ceditMaterial;
    @BindView(R.id.ly_add_photo)
    BGASortableNinePhotoLayout ninePhotoLayout;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Used as the grid's item limit, its span count and the picker's limit, so all five photos fit
     * in one row.
     */
    private int maxPhotoCount = 5;
    private ArrayList<String> selectedPhotos = new ArrayList<>();

    /**
     * 订单提交
     */
    private void submitOrder() {
        String materialInfo = ceditMaterial.getText().toString();
        // Each failed check shows a toast and returns before any request is sent.
        if (StringUtils.isEmpty(materialInfo)) {
            ToastUtils.showToast(activity, "请输入材料清单");
            return;
        }
        if (selectedPhotos == null || selectedPhotos.size() == 0) {
            ToastUtils.showToast(activity, "请至少上传一张清单照片，以便确认。");
            return;
        }
        new MaterialOrderApi(activity, true).submitMaterialOrder(materialInfo, selectedPhotos, new ResponseHandler<String>() {
            @Override
            public void onSuccess(String uuid) {
                super.onSuccess(uuid);
                ToastUtils.showToast(AddMaterialInfoActivity.this.activity, "材料订单提交成功");
                // The returned id is passed on under the extra "uuid". Calling finish() means Back
                // from the progress screen does not return to this form.
                Intent intent = new Intent(AddMaterialInfoActivity.this.activity, MaterialProgressActivity.class);
                intent.putExtra("uuid", uuid);
                AddMaterialInfoActivity.this.startActivity(intent);
                AddMaterialInfoActivity.this.finish();
            }
        });
    }

    /**
     * 选择照片
     */
    private void pickPhotos() {
        // The grid's current photos are passed as the preselection, so the picker opens with them
        // checked and returns the whole new set.
        Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(this, new File(StoragePaths.photoDir), maxPhotoCount, ninePhotoLayout.getData(), false);
        startActivityForResult(photoPickerIntent, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_info_add;
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        ninePhotoLayout.removeItem(position);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        pickPhotos();
    }

    @Override
    protected void initViews() {
        super.initViews();
        ninePhotoLayout.setMaxItemCount(maxPhotoCount);
        ninePhotoLayout.setSortable(false);
        ninePhotoLayout.setItemSpanCount(maxPhotoCount);
        ninePhotoLayout.setDelegate(this);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The preview opens at the tapped photo, with the grid's list passed as both lists, and
        // reports back under request code 2.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, ninePhotoLayout.getMaxItemCount(), models, models, position, false), 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker result (1) is applied only on RESULT_OK. A preview result (2) is applied
        // whatever the resultCode. Both update selectedPhotos, which the submit check reads and
        // uploads, and the grid shows that same list.
        if (resultCode == RESULT_OK && requestCode == 1) {
            selectedPhotos = BGAPhotoPickerActivity.getSelectedImages(data);
            ninePhotoLayout.setData(selectedPhotos);
        } else if (requestCode == 2) {
            selectedPhotos = BGAPhotoPickerPreviewActivity.getSelectedImages(data);
            ninePhotoLayout.setData(selectedPhotos);
        }
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        // Only the submit button is wired to this handler.
        switch (view.getId()) {
            case R.id.btn_submit:
                submitOrder();
                break;
        }
    }
}
