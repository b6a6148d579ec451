/*
 * Fills one row of the successful-share list from a ShareListEntity with the registered user's
 * avatar, role, phone and amount. The amount is formatted by StringUtils.formatMoney with no unit
 * appended.
 */
package com.galravia.app.adapter.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.galravia.app.R;
import com.galravia.app.data.entity.ShareListEntity;
import com.galravia.app.image.ImageLoader;
import com.galravia.app.util.StringUtils;
import com.galravia.app.widget.imageview.CircleImageView;

/**
 * @title 分享成功列表
 */
public class ShareListViewHolder extends BaseViewHolder<ShareListEntity> {
	public ShareListViewHolder(ViewGroup parent) {
		super(parent, R.layout.item_share_list);
	}

	@Override
	public void setData(ShareListEntity data) {
		super.setData(data);
		CircleImageView imgHead = $(R.id.img_head);
		TextView txtName = $(R.id.txt_name);
		TextView txtTell = $(R.id.txt_tell);
		TextView txtMoney = $(R.id.txt_money);

		ImageLoader.loadCenterCrop(getContext(), data.getRegUserHeadImg(), R.drawable.ic_user_def_head, imgHead);
		// The name slot shows the text from getRegUserRole().
		txtName.setText(data.getRegUserRole());
		txtTell.setText(data.getRegUserPhone());
		txtMoney.setText(StringUtils.formatMoney(data.getAmount()));
	}

}
