/*
 * Shows and edits the signed-in user's profile, and for users with auth 0 in roles 2 and 3 it
 * collects ID card photos (and, for role 2, work types) for a certification request. initViews
 * builds the date picker and calls loadUserInfo. Its callback stores userInfo and calls
 * fillUserInfo, which fills the fields and uses role and auth to decide whether the ID card and
 * work type sections show; for role 2 it also creates workTypeDialog. The submit click chooses
 * updateUserInfo or submitAuthInfo from that same userInfo, so nothing is submitted before it
 * loads. ID card images go from pickImage through onActivityResult to cropImage, and the cropped
 * file's name decides which path field and image view are filled.
 */
package com.galravia.app.ui.user;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.galravia.app.R;
import com.galravia.app.StoragePaths;
import com.galravia.app.data.entity.UserInfoEntity;
import com.galravia.app.data.entity.WorkTypeEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.ContractApi;
import com.galravia.app.data.http.request.UserRequest;
import com.galravia.app.data.http.request.CertificationRequest;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.util.AmountValidator;
import com.galravia.app.util.DateUtil;
import com.galravia.app.util.FileUriUtil;
import com.galravia.app.util.LogUtils;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.image.ImageLoader;
import com.galravia.app.widget.ClearEditText;
import com.galravia.app.widget.WorkTypeDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyInfoActivity extends BaseToolBarActivity implements WorkTypeDialog.OnSubmitListener {

    /**
     * Serves both as the picker's storage folder and as the crop output folder; onActivityResult
     * rebuilds the stored paths from it.
     */
    private static final String imageDir = StoragePaths.photoDir;
    private TimePickerDialog timePicker;
    private UserInfoEntity userInfo;
    private WorkTypeDialog workTypeDialog;

    @BindView(R.id.edit_name)
    ClearEditText editName;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rgp_sex)
    RadioGroup rgpSex;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.edit_address)
    ClearEditText editAddress;
    @BindView(R.id.edit_id_card)
    ClearEditText editIdCard;
    @BindView(R.id.edit_msg)
    EditText editMsg;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.img_id_card_front)
    ImageView imgIdCardFront;
    @BindView(R.id.img_id_card_side)
    ImageView imgIdCardSide;
    @BindView(R.id.ly_id_card)
    LinearLayout lyIdCard;
    @BindView(R.id.ly_work_type)
    LinearLayout lyWorkType;
    @BindView(R.id.txt_work_type)
    TextView txtWorkType;

    /**
     * Passed to the picker as the selection limit; with 1, onActivityResult only ever reads the
     * first picked photo.
     */
    private int maxCount = 1;
    /**
     * Both paths stay empty until a crop for that side succeeds, and submitAuthInfo reads empty as
     * "not picked".
     */
    private String idCardFrontPath = "";
    private String idCardSidePath = "";

    /**
     * Request code 1 is the front of the ID card and 2 is the back; onActivityResult branches on
     * these values.
     */
    private void pickImage(int REQUEST_CODE){
        Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(this, new File(imageDir), maxCount, null, false);
        startActivityForResult(photoPickerIntent, REQUEST_CODE);
    }

    /** 填充个人信息**/
    private void fillUserInfo(UserInfoEntity userInfo){
        editName.setText(StringUtils.isEmpty(userInfo.getRealName()) ? "" : userInfo.getRealName());
        // "1" checks the man button and "2" the woman button; any other value leaves the radio
        // group as it was.
        if (userInfo.getSex().equals("1")){
            rbMan.setChecked(true);
        }
        else if (userInfo.getSex().equals("2")){
            rbWoman.setChecked(true);
        }
        txtTime.setText(StringUtils.isEmpty(userInfo.getBirthday()) ? "" : userInfo.getBirthday());
        editAddress.setText(StringUtils.isEmpty(userInfo.getAddress()) ? "" : userInfo.getAddress());
        editIdCard.setText(StringUtils.isEmpty(userInfo.getIdCard()) ? "" : userInfo.getIdCard());
        editMsg.setText(StringUtils.isEmpty(userInfo.getDescriptions()) ? "" : userInfo.getDescriptions());

        int role = userInfo.getRole();
        int auth = userInfo.getAuth();
        // Both sections are hidden first, so role 1 or any role other than 2 and 3 shows neither.
        lyIdCard.setVisibility(View.GONE);
        lyWorkType.setVisibility(View.GONE);
        if(role == 2){
            if (auth == 0){
                lyIdCard.setVisibility(View.VISIBLE);
                lyWorkType.setVisibility(View.VISIBLE);
            }
            else{
                lyIdCard.setVisibility(View.GONE);
                lyWorkType.setVisibility(View.GONE);
            }
            // The dialog exists only for role 2; onClick checks it for null, so taps on the work
            // type row do nothing for other roles. It is rebuilt on every fill, and the chosen
            // types come back through onSubmit.
            workTypeDialog = new WorkTypeDialog(activity, false).build();
            workTypeDialog.setOnSubmitListener(this);
        }
        else if (role == 3){
            if (auth == 0){
                lyIdCard.setVisibility(View.VISIBLE);
            }
            else{
                lyIdCard.setVisibility(View.GONE);
            }
        }
    }

    /** 提交认证信息**/
    private void submitAuthInfo(){
        String realName = editName.getText().toString();
        int checkId = rgpSex.getCheckedRadioButtonId();
        // 0 means no button is checked and is rejected below; 1 and 2 match the codes that
        // fillUserInfo reads.
        int sex = 0;
        if (checkId == R.id.rb_man){
            sex = 1;
        }
        else if (checkId == R.id.rb_woman){
            sex = 2;
        }
        String address = editAddress.getText().toString();
        String birthday = "";
        // The date is parsed and formatted with the same pattern, so "1990-05-03" goes to millis
        // and back to "1990-05-03"; an empty label gives an empty birthday.
        if (!StringUtils.isEmpty(txtTime.getText().toString())){
            long birthdayLong = DateUtil.parseToMillis(txtTime.getText().toString(), "yyyy-MM-dd");
            birthday = DateUtil.formatMillis(birthdayLong, "yyyy-MM-dd");
        }
        String idCard = editIdCard.getText().toString();
        String descriptions = editMsg.getText().toString();

        // The checks run in this order: name, sex, ID card number, then images. The first failure
        // shows a toast and returns before any request is made.
        if (StringUtils.isEmpty(realName)){
            ToastUtils.showToast(activity, "请输入真实姓名。");
            return;
        }
        if (sex == 0){
            ToastUtils.showToast(activity, "请选择性别。");
            return;
        }
        if (!AmountValidator.isIdCard(idCard)){
            ToastUtils.showToast(activity, "请输入正确的身份证。");
            return;
        }
        // Both images are required only for role 2 with auth 0. Role 3 may submit with empty
        // paths, and these still go into the list below.
        if (userInfo != null && userInfo.getRole() == 2){
            if (userInfo.getAuth() == 0){
                if (StringUtils.isEmpty(idCardFrontPath) || StringUtils.isEmpty(idCardSidePath)){
                    ToastUtils.showToast(activity, "请选择身份证正反面上传。");
                    return;
                }
            }
        }

        // The list always has two entries, front then back, and either may be an empty string.
        List<String> idCards = new ArrayList<>();
        idCards.add(idCardFrontPath);
        idCards.add(idCardSidePath);
        StringBuilder typeIds = new StringBuilder();
        if (userInfo.getRole() == 2){
            // The label is set only by onSubmit, so an empty label means no work type was chosen.
            if (StringUtils.isEmpty(txtWorkType.getText().toString())){
                ToastUtils.showToast(activity, "请选择工种。");
                return;
            }
            // A comma is appended after each entity that is not equal to the list's last element,
            // so ids 3, 7 and 9 give "3,7,9".
            List<WorkTypeEntity> selectedItems = workTypeDialog.getSelectedItems();
            if (selectedItems != null || selectedItems.size() > 0) {
                for (WorkTypeEntity entity : selectedItems){
                    typeIds.append(entity.getId());
                    if (!selectedItems.get(selectedItems.size() - 1).equals(entity)){
                        typeIds.append(",");
                    }
                }
            }
        }

        // Sex is sent as "1" or "2", and typeIds stays empty for role 3.
        new CertificationRequest(activity, true).submitCertification(realName, sex + "", birthday, address, idCard,
                descriptions, typeIds.toString(), idCards, new ResponseHandler<String>() {
            @Override
            public void onSuccess(String msg) {
                super.onSuccess(msg);
                ToastUtils.showToast(activity, "提交成功");
            }
        });
    }


    /** 修改用户信息**/
    private void updateUserInfo(){
        // Reads the fields the same way as submitAuthInfo, but only the name and sex are checked
        // here; the ID card number is sent exactly as typed.
        String realName = editName.getText().toString();
        int checkId = rgpSex.getCheckedRadioButtonId();
        int sex = 0;
        if (checkId == R.id.rb_man){
            sex = 1;
        }
        else if (checkId == R.id.rb_woman){
            sex = 2;
        }
        String address = editAddress.getText().toString();
        String birthday = "";
        if (!StringUtils.isEmpty(txtTime.getText().toString())){
            long birthdayLong = DateUtil.parseToMillis(txtTime.getText().toString(), "yyyy-MM-dd");
            birthday = DateUtil.formatMillis(birthdayLong, "yyyy-MM-dd");
        }
        String idCard = editIdCard.getText().toString();
        String descriptions = editMsg.getText().toString();

        if (StringUtils.isEmpty(realName)){
            ToastUtils.showToast(activity, "请输入真实姓名。");
            return;
        }
        if (sex == 0){
            ToastUtils.showToast(activity, "请选择性别。");
            return;
        }

        new ContractApi(activity, true).modifyUserInfo(realName, sex + "", birthday, address, idCard, descriptions,
                new ResponseHandler<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        super.onSuccess(msg);
                        ToastUtils.showToast(activity, "修改成功。");
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setToolbarTitle("个人资料");

        // Dates are limited to the range from 1950-01-01 to now and open on today. The chosen date
        // is written to txtTime as yyyy-MM-dd, which both submit methods parse back.
        timePicker = new TimePickerDialog.Builder()
                .setTitleStringId("选择日期")
                .setType(Type.YEAR_MONTH_DAY)
                .setMinMillseconds(DateUtil.parseToMillis("1950-01-01", "yyyy-MM-dd"))
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.colorPrimaryDark))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerDialog, long millis) {
                        txtTime.setText(DateUtil.formatMillis(millis, "yyyy-MM-dd"));
                    }
                })
                .build();
        loadUserInfo();
    }

    /**
     * userInfo stays null until this succeeds, and until then onClick ignores the submit button;
     * fillUserInfo runs only for a non-null result.
     */
    public void loadUserInfo() {
        new UserRequest(activity, true).getUserInfo(new ResponseHandler<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity userInfoEntity) {
                super.onSuccess(userInfoEntity);
                userInfo = userInfoEntity;
                if (userInfo != null){
                    fillUserInfo(userInfo);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Successful results are handled and a failed crop (96) is told; cancelled picks and crops
        // change nothing.
        if (resultCode == RESULT_OK){
            // Codes 1 and 2 come from pickImage. Each starts a crop of the first picked photo
            // under a fixed file name, and that name is how the side is recognized when the crop
            // returns.
            if (requestCode == 1){
                ToastUtils.showToast(activity, "裁剪身份证正面");
                ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedImages(data);
                if (photos != null && photos.size() != 0){
                    cropImage(photos.get(0), "imgIdCardFront.jpeg");
                }
                else{
                    ToastUtils.showToast(activity, "获取身份证正面路径失败，请重试。");
                }
            }
            else if (requestCode == 2){
                ToastUtils.showToast(activity, "裁剪身份证背面");
                ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedImages(data);
                if (photos != null && photos.size() != 0){
                    cropImage(photos.get(0), "imgIdCardSide.jpeg");
                }
                else{
                    ToastUtils.showToast(activity, "获取身份证背面路径失败，请重试。");
                }
            }
            else if (requestCode == UCrop.REQUEST_CROP){
                final Uri resultUri = UCrop.getOutput(data);
                String filename = resultUri.getLastPathSegment();
                LogUtils.log("裁剪完成 filename = " + filename);
                if(filename.equals("imgIdCardFront.jpeg")){
                    // The path stored here is what submitAuthInfo checks and then uploads.
                    idCardFrontPath = imageDir + File.separator + filename;
                    ImageLoader.loadNoCache(activity, imageDir + File.separator + filename, imgIdCardFront);
                }
                else if(filename.equals("imgIdCardSide.jpeg")){
                    idCardSidePath = imageDir + File.separator + filename;
                    ImageLoader.loadNoCache(activity, imageDir + File.separator + filename, imgIdCardSide);
                }
            }
        }
        else if (resultCode == UCrop.RESULT_ERROR){
            ToastUtils.showToast(activity, "裁切图片失败，请检查是否为应用分配权限。");
        }
    }

    private void cropImage(String path, String name){
        // The source Uri comes from FileUriUtil; the destination is a file Uri in imageDir under
        // the given name, and the result is capped at 650 by 450 pixels.
        Uri sourceUri = FileUriUtil.getUriForFile(activity, new File(path));
        Uri destinationUri = Uri.fromFile(new File(imageDir, name));
        UCrop.of(sourceUri, destinationUri).withMaxResultSize(650, 450).start(this);
    }

    @OnClick({R.id.btn_submit, R.id.txt_time, R.id.ly_work_type, R.id.img_id_card_front, R.id.img_id_card_side})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_submit:
                if (userInfo != null){
                    // Role 1, and any user whose auth is not 0, only updates the profile; any
                    // other loaded user submits certification.
                    if (userInfo.getRole() == 1 || userInfo.getAuth() != 0){
                        updateUserInfo();
                    }
                    else {
                        submitAuthInfo();
                    }
                }
                break;
            case R.id.txt_time:
                timePicker.show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
                break;
            case R.id.ly_work_type:
                if (workTypeDialog != null){
                    workTypeDialog.show();
                }
                break;
            case R.id.img_id_card_front:
                pickImage(1);
                break;
            case R.id.img_id_card_side:
                pickImage(2);
                break;
        }
    }

    /**
     * Joins the chosen names with commas, so "A" and "B" give "A,B". A null or empty list clears
     * the label, which submitAuthInfo then treats as no work type.
     */
    @Override
    public void onSubmit(List<WorkTypeEntity> types) {
        StringBuilder sb = new StringBuilder();
        if (types != null && types.size() != 0){
            for (int i = 0; i < types.size(); i++){
                sb.append(types.get(i).getName());
                if (i != types.size() - 1){
                    sb.append(",");
                }
            }
            txtWorkType.setText(sb.toString());
        }
        else{
            txtWorkType.setText("");
        }
    }
}
