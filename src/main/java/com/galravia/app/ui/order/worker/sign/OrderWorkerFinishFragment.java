/*
 * Asks the owner to start the order's closing stage. A tap shows a confirmation dialog, and
 * confirming sends the request. On success the host activity is refreshed.
 */
package com.galravia.app.ui.order.worker.sign;

import android.content.DialogInterface;

import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.OrderApi;
import com.galravia.app.ui.base.BaseOrderFragment;
import com.galravia.app.util.DialogUtils;

/**
 * 工人提交收尾前
 */
public class OrderWorkerFinishFragment extends BaseOrderFragment {
    /**
     * Stores the order in the fragment arguments so the base class can restore it as the order
     * field.
     */
    public static OrderWorkerFinishFragment newInstance(OrderEntity order) {
        OrderWorkerFinishFragment fragment = new OrderWorkerFinishFragment();
        setOrderArguments(order, fragment);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worker_order_finish;
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // The request is sent only from the dialog's confirm button, never directly from the tap.
        DialogUtils.showConfirmDialog(getBaseActivity(), "要向业主发起收尾申请吗？", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                submitFinish();
            }
        });
    }

    /**
     * 提交进行收尾请求
     */
    private void submitFinish() {
        // Sends only the order id. On success the host must be an OrderWorkerProgressActivity for
        // the cast and refresh to work.
        new OrderApi(getBaseActivity(), true).endOrder(order.getId(), new ResponseHandler<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                ((OrderWorkerProgressActivity) getBaseActivity()).onRefresh();
            }
        });
    }
}
