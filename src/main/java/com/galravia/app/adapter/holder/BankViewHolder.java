/*
 * Fills a withdrawal bank-card row from a BankEntity with the bank name, card type, masked number,
 * a circular logo and a selection icon.
 */
package com.galravia.app.adapter.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.galravia.app.R;
import com.galravia.app.data.entity.BankEntity;
import com.galravia.app.image.ImageLoader;

/**
 * @title 银行卡界面
 *
 */
public class BankViewHolder extends BaseViewHolder<BankEntity> {

    public BankViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_withdraw_bank_list);
    }

    @Override
    public void setData(BankEntity data) {
        super.setData(data);
        TextView txtBankName = $(R.id.txt_bank_name);
        TextView txtBankType = $(R.id.txt_bank_type);
        TextView txtBankNum = $(R.id.txt_bank_num);
        ImageView ivLogo = $(R.id.img_logo);
        ImageView ivSelected = $(R.id.img_selected);

        txtBankName.setText(data.getBankName());
        txtBankType.setText(data.getBankCardType());
        // The three masked groups are fixed text placed before getBankCardNo(), which is shown as
        // it stands as the last group. For example, "1234" shows as "**** **** **** 1234".
        txtBankNum.setText("**** **** **** " + data.getBankCardNo());
        ImageLoader.loadCircle(getContext(),data.getLogo(), R.drawable.img_def_bank_logo, ivLogo);
        // The selection icon is set as the background from isSelect() on every bind, so a recycled
        // row never keeps the previous card's state.
        ivSelected.setBackgroundResource(data.isSelect() ? R.drawable.ic_pay_selected : R.drawable.ic_pay_unselected);
    }
}
