/*
 * Shows the user's invite code, earnings, invite count and reward message, and lets them share an
 * invite link to QQ or WeChat targets. initData first fills the message with zero amounts, then
 * replaces every field when the share-info request succeeds. The share button builds a web card
 * whose description embeds whatever txtCode shows at click time, so sharing before the request
 * returns uses the layout's text. Result intents are forwarded to the share library so
 * ShareCallback hears back, and tapping the invite count opens ShareListActivity.
 */
package com.galravia.app.ui.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.entity.ShareInfoEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.ContentApi;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.util.LogUtils;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareActivity extends BaseToolBarActivity {
    @BindView(R.id.txt_code)
    TextView txtCode;          // 邀请码
    @BindView(R.id.txt_money)
    TextView txtMoney;         // 收益金额
    @BindView(R.id.txt_number)
    TextView txtNumber;        // 邀请人数
    @BindView(R.id.txt_msg)
    TextView txtMsg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The template takes two values, the customer award and the worker award, in that order;
        // both start as "0" so the message is complete while the request is still pending.
        final String template = activity.getResources().getString(R.string.share);
        String defaultValue = "0";
        txtMsg.setText(String.format(template, defaultValue, defaultValue));

        new ContentApi(activity, true).getShareInfo(new ResponseHandler<ShareInfoEntity>() {
            @Override
            public void onSuccess(ShareInfoEntity share) {
                super.onSuccess(share);
                txtCode.setText(share.getMyCode());
                txtMoney.setText(StringUtils.formatAmount(share.getEarningsAmount()));
                txtNumber.setText(share.getInviteNum() + "");
                txtMsg.setText(String.format(template,
                        StringUtils.formatAmount(share.getCustomerAwardAmount()),
                        StringUtils.formatAmount(share.getWorkerAwardAmount())));
            }
        });
    }

    public void share() {
        String url = "https://www.jobshare.example/app";
        UMImage thumb = new UMImage(activity, R.mipmap.ic_launcher);

        UMWeb web = new UMWeb(url);
        web.setTitle("欢迎使用[匠心招工]");
        web.setThumb(thumb);
        // The invite code is read from the view, not from the entity, so it is only the real code
        // after onSuccess has set it.
        web.setDescription("我的邀请码是：" + txtCode.getText().toString()
                + ",邀请您使用【匠心招工】app，匠心招工为您提供安心快捷的家装服务！");

        // The share panel offers only these four targets; the same title is set as plain text and
        // on the web card.
        new ShareAction(this).withText("欢迎使用[匠心招工]")
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(new ShareCallback()).open();

    }

    /**
     * ***********************************************
     * 分享功能
     * ************************************************
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share library needs the result of the target app's screen to deliver its callbacks
        // to ShareCallback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reacts to the outcome of one share: success and error show a toast, error also logs the
     * throwable's message, and start and cancel do nothing.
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

    @OnClick({R.id.btn_submit, R.id.ly_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                share();
                break;
            case R.id.ly_number:
                // 跳转到分享列表
                startActivity(new Intent(activity, ShareListActivity.class));
                break;
        }
    }
}
