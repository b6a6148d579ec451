/*
 * Lets the owner agree to or reject a worker's finishing request. Each button opens a confirm
 * dialog, and confirming calls replyFinish with true or false. replyFinish sends the answer and,
 * on success, shows a toast. When the owner agrees it also opens the payment screen, and in both
 * cases it refreshes the host. The host must be an OrderOwnerProcessActivity because of the cast.
 */
package com.galravia.app.ui.order.owner.sign;

import android.content.DialogInterface;
import android.view.View;

import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.CompeteOrderApi;
import com.galravia.app.ui.base.BaseOrderFragment;
import com.galravia.app.util.DialogUtils;
import com.galravia.app.util.ToastUtils;

public class OrderOwnerFinishingFragment extends BaseOrderFragment {

    public static OrderOwnerFinishingFragment newInstance(OrderEntity arguments) {
        OrderOwnerFinishingFragment fragment = new OrderOwnerFinishingFragment();
        setOrderArguments(arguments, fragment);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_owner_order_finishing;
    }

    /**
     * agree is final so the inner handler can use it both in the toast text and to decide whether
     * payment opens.
     */
    public void replyFinish(final boolean agree) {
        new CompeteOrderApi(getBaseActivity(), true).agreeEndOrder(order.getId(), agree,
                new ResponseHandler<String>() {
                    @Override
                    public void onSuccess(String o) {
                        super.onSuccess(o);
                        // For example, agree true gives "您已同意师傅的收尾申请" and agree false gives
                        // "您已拒绝师傅的收尾申请".
                        ToastUtils.showToast(getBaseActivity(), "您已"
                                + (agree ? "同意" : "拒绝") + "师傅的收尾申请");
                        // The refresh after this block runs on both paths, and on the agree path
                        // it runs after the payment activity is started.
                        if (agree) {
                            // The payment screen gets the order id, a label for the 20% stage, and
                            // the payment and residual amounts taken from the fragment's own order
                            // object, without fetching it again.
                            startActivity(OrderSignPayActivity.createIntent(getBaseActivity(), order.getId(), "本次需要支付总费用的 20%", order.getPayment(), order.getResidualPayment()));
                        }
                        ((OrderOwnerProcessActivity) getBaseActivity()).onRefresh();
                    }
                });
    }

    @OnClick({R.id.btn_agree, R.id.btn_down})
    public void onViewClicked(View view) {
        // Both buttons route here; any other id falls through with no action.
        switch (view.getId()) {
            case R.id.btn_agree:
                // The request is sent only after the owner confirms in the dialog.
                DialogUtils.showConfirmDialog(getBaseActivity(), "同意师傅的收尾申请吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        replyFinish(true);
                    }
                });
                break;
            case R.id.btn_down:
                DialogUtils.showConfirmDialog(getBaseActivity(), "要拒绝工人的收尾申请吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        replyFinish(false);
                    }
                });
                break;
        }
    }
}
