/*
 * Lets an order owner comment on the order's first worker: a text comment, five aspect ratings, up
 * to five photos, plus a toolbar action that opens a share panel. The order arrives as a
 * serializable extra under "object". initData either fills the worker header or disables submit
 * when the extra is missing. Picker (request 1) and preview (request 2) results replace both
 * selectedPhotos and the grid's data. Submitting posts the text and ratings first; photos are
 * uploaded only after that call succeeds, and the screen closes after the last successful call.
 */
package com.galravia.app.ui.order.owner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.galravia.app.R;
import com.galravia.app.StoragePaths;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.data.entity.WorkersEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.CompeteOrderApi;
import com.galravia.app.data.http.request.DecorateOrderApi;
import com.galravia.app.image.ImageLoader;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.util.LogUtils;
import com.galravia.app.util.PhoneUtils;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.widget.SimpleRatingBar;
import com.galravia.app.widget.imageview.CircleImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发表评论
 */
public class OrderOwnerCommentActivity extends BaseToolBarActivity implements BGASortableNinePhotoLayout.Delegate, View.OnClickListener {

    /**
     * Each bound field is set by OrderOwnerCommentActivity_ViewBinding's constructor and set back
     * to null by its unbind, so the fields are only usable between those two calls.
     */
    @BindView(R.id.circle_img_head)
    CircleImageView circleImgHead;
    @BindView(R.id.img_renzheng)
    ImageView imgRenzheng;
    @BindView(R.id.txt_name_number)
    TextView txtNameNumber;
    @BindView(R.id.rating_stars)
    SimpleRatingBar ratingStars;
    @BindView(R.id.txt_work_type)
    TextView txtWorkType;
    @BindView(R.id.btn_phone)
    Button btnPhone;
    @BindView(R.id.edit_msg)
    EditText editMsg;
    @BindView(R.id.ly_add_photo)
    BGASortableNinePhotoLayout ninePhotoLayout;
    @BindView(R.id.rating_attire)
    SimpleRatingBar ratingAttire;
    @BindView(R.id.rating_time)
    SimpleRatingBar ratingTime;
    @BindView(R.id.rating_craft)
    SimpleRatingBar ratingCraft;
    @BindView(R.id.rating_sanitation)
    SimpleRatingBar ratingSanitation;
    @BindView(R.id.rating_attitude)
    SimpleRatingBar ratingAttitude;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Set once in initData from the intent; stays null when the extra is absent, and then the
     * submit button is disabled.
     */
    private OrderEntity order;

    /**
     * The key "object" must match the one initData reads, and initData casts the extra back to
     * OrderEntity from getSerializableExtra.
     */
    public static Intent createIntent(Context context, OrderEntity order) {
        Intent intent = new Intent(context, OrderOwnerCommentActivity.class);
        intent.putExtra("object", order);
        return intent;
    }

    /**
     * Runs only from the comment's success callback, so photos are sent after the comment has been
     * accepted. It sends the order id, "2" and the current selectedPhotos, then shows a toast and
     * closes the screen on success.
     */
    private void uploadPhotos() {
        new DecorateOrderApi(activity, true).uploadOrderFiles(order.getId(), "2", selectedPhotos,
                new ResponseHandler<List<String>>() {
                    @Override
                    public void onSuccess(List<String> response) {
                        super.onSuccess(response);
                        ToastUtils.showToast(activity, "提交成功");
                        finish();
                    }
                });
    }


    /**
     * Used as the picker's selection limit, the grid's maximum item count and its span count, so a
     * full set of five photos fills exactly one row.
     */
    private int maxPhotoCount = 5;
    /**
     * Replaced by an accepted picker result (request code 1) and by the preview's (2). This is
     * the list that uploadPhotos sends.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();

    /**
     * 选择图片，并跳转到图片选择页面
     */
    private void choosePhotos() {
        // Directory the picker is given for photos taken with the camera.
        File takePhotoDir = new File(StoragePaths.photoDir);

        // Passing the grid's current data preselects the photos already shown, so the picker
        // returns the whole new selection rather than only additions; this is why onActivityResult
        // replaces the list instead of appending to it.
        Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(this, takePhotoDir, maxPhotoCount,
                ninePhotoLayout.getData(), false);
        startActivityForResult(photoPickerIntent, 1);
    }

    private void showWorkerInfo() {
        // Only the first worker is displayed; the order must carry a non-empty worker list or this
        // lookup throws.
        final WorkersEntity worker = order.getUserWorkerList().get(0);
        ImageLoader.loadAvatar(activity, worker.getHeadImg(), circleImgHead);
        StringBuilder nameNumber = new StringBuilder();
        if (!StringUtils.isEmpty(worker.getNickName())) {
            nameNumber.append(worker.getNickName());
        }
        // For nickname "Li" and workload 12 this builds "Li（12单）"; with no nickname it is just
        // "（12单）".
        nameNumber.append("（").append(worker.getWorkload()).append("单）");
        txtNameNumber.setText(nameNumber.toString());
        txtWorkType.setText(StringUtils.isEmpty(worker.getWorkerTypeName()) ? ""
                : worker.getWorkerTypeName());
        // INVISIBLE keeps the bar's space in the layout. A positive grade, say 4, shows 4 stars
        // with all 4 filled; a grade of 0 or less leaves the bar hidden.
        ratingStars.setVisibility(View.INVISIBLE);
        if (worker.getGrade() > 0) {
            ratingStars.setVisibility(View.VISIBLE);
            ratingStars.setNumberOfStars(worker.getGrade());
            ratingStars.setRating(worker.getGrade());
        }
        btnPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping does nothing when the worker has no phone number.
                if (worker != null && !StringUtils.isEmpty(worker.getPhone())) {
                    PhoneUtils.callPhone(activity, worker.getPhone());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_owner_comment;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Same key that createIntent writes.
        order = (OrderEntity) getIntent().getSerializableExtra("object");
        if (order == null) {
            ToastUtils.showToast(activity, "获取订单信息失败。");
            // With no order, submit is disabled so onViewClicked cannot reach order.getId(); the
            // gray background shows the disabled state.
            btnSubmit.setEnabled(false);
            btnSubmit.setBackgroundResource(R.drawable.bg_guilde_button_gray);
        } else {
            showWorkerInfo();
        }
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        ninePhotoLayout.removeItem(position);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Tapping the grid's add cell opens the picker seeded with the current photos.
        choosePhotos();
    }

    @Override
    protected void initViews() {
        super.initViews();
        ninePhotoLayout.setMaxItemCount(maxPhotoCount);
        ninePhotoLayout.setSortable(false);
        ninePhotoLayout.setItemSpanCount(maxPhotoCount);
        ninePhotoLayout.setDelegate(this);
        // This activity is passed as the listener for the toolbar action, so its onClick below
        // opens the share panel.
        setSubtitle("分享", this);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The preview starts at position, with the same list passed as both the full set and
        // the selected set.
        Intent photoPickerPreviewIntent = BGAPhotoPickerPreviewActivity.newIntent(this, ninePhotoLayout.getMaxItemCount(), models, models, position, false);
        // Request code 2 is handled by the preview branch of onActivityResult.
        startActivityForResult(photoPickerPreviewIntent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forward the result to the share SDK
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);


        // Request 1 (picker) is read only when the result is RESULT_OK; request 2 (preview) is
        // read whatever the result code. Every result is first passed to the share SDK, because
        // the share flow also returns through this method.
        if (resultCode == RESULT_OK && requestCode == 1) {
            selectedPhotos = BGAPhotoPickerActivity.getSelectedImages(data);
            // 展示选中的照片
            ninePhotoLayout.setData(selectedPhotos);
        } else if (requestCode == 2) {
            // The preview may take photos out: the list uploaded follows the grid.
            selectedPhotos = BGAPhotoPickerPreviewActivity.getSelectedImages(data);
            ninePhotoLayout.setData(selectedPhotos);
        }
    }

    @Override
    public void onClick(View v) {
        // Builds a web share with a fixed title, the launcher icon as thumbnail and a fixed
        // description, offers four share targets, and reports the outcome through ShareCallback.
        String targetUrl = "https://download.example/app";
        UMWeb web = new UMWeb(targetUrl);
        web.setTitle("欢迎使用[好帮手]");//标题
        web.setThumb(new UMImage(activity, R.mipmap.ic_launcher));//缩略图
        web.setDescription("好帮手棒棒的，找工人，去好帮手！在也不用找人介绍啦。");//描述
        new ShareAction(this)
                .withText("欢迎使用[好帮手]")
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(new ShareCallback()).open();
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Only an empty comment is rejected; the five ratings are read as they stand without any
        // check.
        String comment = editMsg.getText().toString();
        if (StringUtils.isEmpty(comment)) {
            ToastUtils.showToast(activity, "请输入评论内容");
        } else {
            float attireGrade = ratingAttire.getRating();
            float timeGrade = ratingTime.getRating();
            float craftGrade = ratingCraft.getRating();
            float sanitationGrade = ratingSanitation.getRating();
            float attitudeGrade = ratingAttitude.getRating();

            // The comment call is shown with progress (the true flag), and its success handler
            // decides whether a photo upload follows.
            new CompeteOrderApi(activity, true).submitOrderComment(order.getId(), comment,
                    attireGrade, timeGrade, craftGrade, sanitationGrade, attitudeGrade,
                    new ResponseHandler<String>() {
                        @Override
                        public void onSuccess(String response) {
                            super.onSuccess(response);
                            // selectedPhotos starts as an empty list but is replaced by the
                            // picker's return value, so it is checked for both null and empty.
                            if (selectedPhotos != null && selectedPhotos.size() > 0) {
                                ToastUtils.showToast(activity, "上传图片中...");
                                uploadPhotos();
                            } else {
                                ToastUtils.showToast(activity, "评论提交成功");
                                finish();
                            }
                        }
                    });
        }
    }

    /**
     * Reports a finished or failed share with a toast and logs the failure message; start and
     * cancel are ignored.
     */
    class ShareCallback implements UMShareListener {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showToast(activity, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showToast(activity, "分享失败");
            LogUtils.log(throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    }
}
