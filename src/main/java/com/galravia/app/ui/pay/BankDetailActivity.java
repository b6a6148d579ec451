/*
 * Shows one bank card passed in through createIntent and lets the user unbind it. initData reads
 * the card back from the same extra key and fills the text views with a masked number. It then
 * loads the logo with Glide, and once the bitmap arrives, Palette picks a vibrant colour that
 * recolours the body, toolbar and text. The submit button asks for confirmation, then calls
 * unbindCard, which deletes the card on the server and closes the screen on success.
 */
package com.galravia.app.ui.pay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.graphics.Palette;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galravia.app.R;
import com.galravia.app.data.entity.BankEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.BankCardApi;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.util.DialogUtils;
import com.galravia.app.util.ToastUtils;

/**
 * 银行卡详情Activity，显示银行卡的详细信息；
 */

public class BankDetailActivity extends BaseToolBarActivity {

    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.txt_bank_name)
    TextView txtBankName;
    @BindView(R.id.txt_bank_type)
    TextView txtBankType;
    @BindView(R.id.txt_bank_num)
    TextView txtBankNum;
    @BindView(R.id.txt_bank_limit)
    TextView txtBankLimit;
    @BindView(R.id.txt_bank_day_limit)
    TextView txtBankDayLimit;
    @BindView(R.id.ly_body)
    LinearLayout lyBody;

    /**
     * Holds the card read from the intent. It stays null when the extra is missing, and the unbind
     * handler then does nothing.
     */
    private BankEntity bankEntity;

    /**
     * The key "paramBankCard" must match the one initData reads with getSerializableExtra, or the
     * detail screen gets null.
     */
    public static Intent createIntent(Context context, BankEntity bankEntity) {
        Intent intent = new Intent(context, BankDetailActivity.class);
        intent.putExtra("paramBankCard", bankEntity);
        return intent;
    }

    private void unbindCard() {
        BankCardApi bankCardApi = new BankCardApi(activity, true);
        // This is reached only after onViewClicked has checked that bankEntity is non-null, so
        // getId is not called on null.
        bankCardApi.deleteCard(bankEntity.getId(), new ResponseHandler<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                ToastUtils.showToast(activity, "解绑成功。");
                // The screen closes only after the server confirms the deletion; on failure it
                // stays open.
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Returns null when the activity was started without the extra; that case gets a toast and
        // leaves the views unfilled.
        bankEntity = (BankEntity) getIntent().getSerializableExtra("paramBankCard");
        if (bankEntity == null) {
            ToastUtils.showToast(activity, "获取银行卡信息失败");
        } else {
            txtBankName.setText(bankEntity.getBankName());
            txtBankType.setText(bankEntity.getBankCardType());
            // Three masked groups come before the value from getBankCardNo; for example, "1234"
            // displays as "**** **** **** 1234".
            txtBankNum.setText("**** **** **** " + bankEntity.getBankCardNo());
            // asBitmap with a SimpleTarget delivers the decoded Bitmap itself instead of filling
            // an ImageView, because Palette needs the pixels.
            Glide.with(this)
                    .load(bankEntity.getLogo())
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                            imgLogo.setImageBitmap(bitmap);
                            // With a listener, generate runs the colour analysis asynchronously
                            // and calls onGenerated when it is done.
                            Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                                @Override
                                public void onGenerated(Palette palette) {
                                    Palette.Swatch swatch = palette.getVibrantSwatch();
                                    // A vibrant swatch can be absent for some images; the layout
                                    // then keeps its default colours.
                                    if (swatch != null) {
                                        lyBody.setBackgroundColor(swatch.getRgb());
                                        getToolbar().setBackgroundColor(swatch.getRgb());
                                        // The swatch's body text colour is meant to read well on
                                        // its rgb colour, which has just become the background.
                                        txtBankName.setTextColor(swatch.getBodyTextColor());
                                        txtBankType.setTextColor(swatch.getBodyTextColor());
                                        txtBankNum.setTextColor(swatch.getBodyTextColor());
                                    }
                                }
                            });
                        }
                    });

        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setToolbarTitle("我的银行卡");
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Without a card there is nothing to unbind, so the click is ignored.
        if (bankEntity != null) {
            DialogUtils.showConfirmDialog(activity, "确定要解除绑定吗？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Deletion starts only from the confirm dialog's button, never directly from
                    // the click.
                    unbindCard();
                }
            });
        }
    }
}
