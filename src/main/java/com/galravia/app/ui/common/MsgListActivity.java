/*
 * Shows a paged list of messages of one category and opens a screen for a tapped message based on
 * the message's style, type and business type and on the user's role. createIntent stores the
 * category under "paramMsgType". initViews reads it back into msgType and sets the toolbar title.
 * Each loadData call sends msgType and the base class's currentPage to ContentApi.getMsgList and
 * appends the returned page with addData. onItemClick chooses a web page, a native screen or
 * nothing, and passes type 4 messages on to openMsgTarget.
 */
package com.galravia.app.ui.common;

import android.content.Context;
import android.content.Intent;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.PlainEntityAdapter;
import com.galravia.app.data.entity.MsgListEntity;
import com.galravia.app.data.entity.UserInfoEntity;
import com.galravia.app.data.http.callback.ListResponseHandler;
import com.galravia.app.data.http.request.ContentApi;
import com.galravia.app.data.local.UserManager;
import com.galravia.app.ui.base.BaseListActivity;
import com.galravia.app.ui.material.MaterialProgressActivity;
import com.galravia.app.ui.order.owner.more.OrderMsgPayActivity;
import com.galravia.app.ui.order.owner.more.OrderOwnerMoreProcessActivity;
import com.galravia.app.ui.order.owner.sign.OrderOwnerProcessActivity;
import com.galravia.app.ui.order.worker.OrderCompetitionListActivity;
import com.galravia.app.ui.order.worker.more.OrderWorkerMoreProgressActivity;
import com.galravia.app.ui.order.worker.sign.OrderWorkerProgressActivity;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;

import java.util.List;

public class MsgListActivity extends BaseListActivity<MsgListEntity> {

    //filed
    private int                     msgType;

    /**
     * The extra key must match the one initViews reads, or the list silently falls back to
     * category 1.
     */
    public static Intent createIntent(Context context, int msgType) {
        Intent intent = new Intent(context, MsgListActivity.class);
        intent.putExtra("paramMsgType", msgType);
        return intent;
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        MsgListEntity item = adapter.getItem(position);
        int style = item.getStyle(); // 1无链接 2原生链接 3连接h5
        int type = item.getType();
        int businessType = item.getBusinessType();
        String payload = item.getPayload();
        // Nothing opens for a style 1 message or for one with an empty payload, because every
        // target below needs the payload, either as a page address or as an argument to an order
        // screen.
        if (style == 1) return;
        if (StringUtils.isEmpty(payload)) return;

        if (style == 2) {
            // Types 1 and 3 open the payload as a web page, type 2 opens the competition list,
            // type 4 goes to openMsgTarget, and any other type does nothing.
            switch (type) {
                case 1:
                case 3:
                    startActivity(WebViewActivity.newIntent(activity, item.getTitle(), payload));
                    break;
                case 2:
                    UserInfoEntity userInfoEntity = UserManager.getInstance(activity).getUserInfo();
                    // When no user info is stored, a type 2 message opens nothing.
                    if (userInfoEntity != null && userInfoEntity.getRole() != 1) {//工人
                        startActivity(new Intent(activity, OrderCompetitionListActivity.class));
                    }
                    break;
                case 4://合同消息，一次性报价，分步流程费，配材材料审核
                    openMsgTarget(item, businessType);
                    break;
            }
        } else if (style == 3) {
            startActivity(WebViewActivity.newIntent(activity, item.getTitle(), payload));
        }
    }

    /**
     * Opens the screen for one business type and gives it the message payload; role 1 gets the
     * owner screen and every other role gets the worker screen. Nothing opens when no user info is
     * stored or the business type is not 1 to 4. Business types 3 and 4 open only for role 1.
     */
    private  void openMsgTarget(MsgListEntity item, int businessType) {
        UserInfoEntity userInfoEntity = UserManager.getInstance(activity).getUserInfo();
        if(userInfoEntity != null) {
            int role = userInfoEntity.getRole();
            switch (businessType) {
                case 1:		//合同消息
                    if(role == 1) {
                        startActivity(OrderOwnerProcessActivity.newIntent(activity, item.getPayload()));// 用户
                    } else {
                        startActivity(OrderWorkerProgressActivity.createIntent(activity, item.getPayload()));// 工人
                    }
                    break;
                case 2:		//分步流程费
                    if(role == 1) {
                        startActivity(OrderOwnerMoreProcessActivity.newIntent(activity, item.getPayload()));// 用户
                    } else {
                        startActivity(OrderWorkerMoreProgressActivity.newIntent(activity, item.getPayload()));// 工人
                    }
                    break;
                case 3:		//一次性报价，一次性支付
                    if(role == 1) {
                        // A message with states 2 shows a toast and stops, so an already paid item
                        // never reaches the payment screen; otherwise the payment screen gets the
                        // payload, the message id and the amount.
                        if (item.getStates() == 2) {
                            ToastUtils.showToast(activity, "该款项您已支付，请勿重复支付。");
                            return;
                        }
                        startActivity(OrderMsgPayActivity.createIntent(activity, item.getPayload(), item.getId(), item.getPayAmount()));// 用户
                    }
                    break;
                case 4:		//配材材料审核
                    if(role == 1) {
                        startActivity(MaterialProgressActivity.newIntent(activity, item.getPayload()));// 用户
                    }
                    break;
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // With no extra present, msgType defaults to 1, so the list shows category 1 messages.
        msgType = getIntent().getIntExtra("paramMsgType", 1);
        switch (msgType) {
            case 1:
                setToolbarTitle("系统消息");
                break;
            case 2:
                setToolbarTitle("工程通知");
                break;
            case 3:
                setToolbarTitle("精彩活动");
                break;
            case 4:
                setToolbarTitle("装修通知");
                break;
        }
    }

    @Override
    protected void loadData() {
        // The response adds one page to the adapter, and currentPage is managed by the base list
        // class.
        new ContentApi(activity, false).getMsgList(msgType, currentPage, new ListResponseHandler<MsgListEntity>() {
            @Override
            public void onSuccess(List<MsgListEntity> data) {
                super.onSuccess(data);
                addData(data);
            }
        });
    }

    @Override
    protected RecyclerArrayAdapter<MsgListEntity> createAdapter() {
        return new PlainEntityAdapter(activity);
    }
}
