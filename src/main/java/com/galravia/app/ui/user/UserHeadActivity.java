/*
 * Shows the user's head image and lets the user replace it in three steps chained through
 * onActivityResult. The toolbar subtitle opens a photo picker with request code 1. The first
 * picked path goes to UCrop for a square crop, written to a fixed file under
 * StoragePaths.photoDir. The crop result then triggers an upload of that file, and on success the
 * image view loads the string the server returns. The first image shown comes from UserManager's
 * stored user info, if there is any.
 */
package com.galravia.app.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.galravia.app.R;
import com.galravia.app.StoragePaths;
import com.galravia.app.data.entity.UserInfoEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.UserRequest;
import com.galravia.app.data.local.UserManager;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.util.FileUriUtil;
import com.galravia.app.util.LogUtils;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.image.ImageLoader;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

public class UserHeadActivity extends BaseToolBarActivity {
	@BindView(R.id.img_head) ImageView imgHead;
	/**
	 * The picker and the crop share this directory. Every crop writes userHead.jpeg here,
	 * overwriting the one before.
	 */
	private static final String saveDir = StoragePaths.photoDir;
	/**
	 * Passed to the picker as the selection limit, so at most one path is expected back.
	 */
	private int maxCount = 1;

	@Override protected int getLayoutId() {
		return R.layout.activity_user_head;
	}

	private void cropImage(String originPath) {
		// The source Uri comes from FileUriUtil and the destination is a plain file Uri. The
		// result is held to a 1:1 ratio and at most 300×300 pixels.
		UCrop.of(FileUriUtil.getUriForFile(activity, new File(originPath)),
				Uri.fromFile(new File(saveDir, "userHead.jpeg"))).withAspectRatio(1.0F, 1.0F).withMaxResultSize(300, 300)
				.start(UserHeadActivity.this);
	}

	private void uploadHead(String path) {
		new UserRequest(activity, true).uploadHeadPortrait(path, new ResponseHandler<String>() {
			@Override public void onSuccess(String data) {
				super.onSuccess(data);
				ToastUtils.showToast(activity, "头像更新成功。");
				// The string returned by the server is loaded as the new image source.
				ImageLoader.loadSource(activity, data, imgHead);
			}
		});
	}

	private void pickPhoto() {
		Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(this, new File(saveDir), maxCount, null, false);
		startActivityForResult(photoPickerIntent, 1);
	}

	@Override protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		UserInfoEntity userInfoEntity = UserManager.getInstance(activity).getUserInfo();
		if (userInfoEntity != null) {
			ImageLoader.loadSource(activity, userInfoEntity.getHeadImg(), imgHead);
		}
	}

	@Override protected void initViews() {
		super.initViews();
		setToolbarTitle("我的头像");
		setSubtitle("修改头像", new View.OnClickListener() {
			@Override public void onClick(View v) {
				pickPhoto();
			}
		});
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK reaches the picker and crop branches. Any result code other than
		// UCrop.RESULT_ERROR, such as a cancel, does nothing.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1) {
				ArrayList<String> paths = BGAPhotoPickerActivity.getSelectedImages(data);
				if (paths == null || paths.size() == 0) {
					ToastUtils.showToast(activity, "获取头像路径失败，请重试。");
				} else {
					LogUtils.log(paths.toString());
					// Only the first path is cropped, which matches maxCount of 1.
					cropImage(paths.get(0));
				}
			}else if (requestCode==UCrop.REQUEST_CROP){
				LogUtils.log("裁剪成功");
				LogUtils.log(UCrop.getOutput(data).getLastPathSegment());
				// Uploads the fixed path that cropImage gave as the destination. The Uri from
				// getOutput is only logged.
				uploadHead(saveDir+ File.separator+"userHead.jpeg");
			}
		} else if (resultCode == UCrop.RESULT_ERROR) {
			ToastUtils.showToast(activity, "裁切图片失败，请检查是否为应用分配权限。");
		}

	}
}
