/*
 * Shows an order's started work types in a list and lets the worker start more of them or mark one
 * finished, inside OrderWorkerMoreProgressActivity. The add button fills a dialog with the order's
 * waiting work types; the dialog calls back onSubmit, which joins the chosen ids and sends them. A
 * finish request arrives from the list adapter as an OrderAddWorkTypeEvent over EventBus, and the
 * user confirms it in a dialog before the call goes out. After either request succeeds, the host
 * activity's onRefresh reloads the order instead of this list being edited locally.
 */
package com.galravia.app.ui.order.worker.more;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.adapter.OrderWorkTypeAdapter;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.data.entity.OrderWorkTypeEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.OrderApi;
import com.galravia.app.event.OrderAddWorkTypeEvent;
import com.galravia.app.ui.base.BaseOrderFragment;
import com.galravia.app.util.DialogUtils;
import com.galravia.app.util.LogUtils;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.widget.OrderWorkTypeDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderWorkerMoreAddWorkTypeFragment extends BaseOrderFragment implements OrderWorkTypeDialog.OnWorkTypeSubmitListener {


    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.btn_add_work_type)
    Button btnAddWorkType;

    /**
     * Built once per view in initView and reused; onViewClicked gives it fresh data before each
     * show.
     */
    private OrderWorkTypeDialog workTypeDialog;

    public static OrderWorkerMoreAddWorkTypeFragment newInstance(OrderEntity order) {
        OrderWorkerMoreAddWorkTypeFragment fragment = new OrderWorkerMoreAddWorkTypeFragment();
        setOrderArguments(order, fragment);
        return fragment;
    }

    /**
     * Opens the pay screen for the current order id; initData shows the pay button only when the
     * order has work types.
     */
    private void goToPay() {
        startActivity(OrderWorkerMoreSendPayActivity.newIntent(getBaseActivity(), order.getId()));
    }

    // 确定完工多工种

    /**
     * 确定完工多工种
     */
    private void finishWorkType(String workTypeId) {

        // Only success is handled here. The host must be OrderWorkerMoreProgressActivity, because
        // the cast in the callback needs it, and the reload goes through that activity's
        // onRefresh.
        OrderApi api = new OrderApi(getBaseActivity(), true);
        api.endMultiWorkType(workTypeId, new ResponseHandler<String>() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                ((OrderWorkerMoreProgressActivity) getBaseActivity()).onRefresh();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        recycleView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        OrderWorkTypeAdapter adapter = new OrderWorkTypeAdapter(getBaseActivity());
        recycleView.setAdapter(adapter);

        List<OrderWorkTypeEntity> workTypes = order.getWorkTypeList();
        // A null or empty list hides the pay button and leaves the new adapter empty, so no rows
        // are listed.
        if (workTypes == null || workTypes.size() == 0) {
            btnPay.setVisibility(View.GONE);
        } else {
            btnPay.setVisibility(View.VISIBLE);
            adapter.clear();
            adapter.addAll(order.getWorkTypeList());
        }


        ((OrderWorkerMoreProgressActivity) getBaseActivity()).setSubtitle("发起完工", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The residual payment is passed along so the completion screen can prefill the
                // amount when it is above zero.
                startActivity(OrderWorkerMoreCompleteActivity.newIntent(getBaseActivity(), order.getId(), order.getResidualPayment()));
            }
        });
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        // The listener is set right after the dialog is built, so every later submit reaches
        // onSubmit in this fragment.
        workTypeDialog = new OrderWorkTypeDialog(getBaseActivity());
        workTypeDialog.create();
        workTypeDialog.setListener(this);
        // Registered here and unregistered in onDestroyView, so each view lifetime holds one
        // registration; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);


    }

    @Override
    public void onSubmit(List<OrderWorkTypeEntity> entities) {

        // An empty choice keeps the dialog open and shows a hint toast; only a non-empty choice
        // dismisses it and sends the request.
        if (entities == null || entities.size() == 0) {
            ToastUtils.showToast(getBaseActivity(), "请选择需要开工的工种");
        } else {
            workTypeDialog.dismiss();
            // Ids are joined with commas and no trailing separator: ids 12 and 15 give "12,15",
            // and a single id 7 gives "7".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < entities.size(); i++) {
                sb.append(entities.get(i).getId());
                if (i < entities.size() - 1) {
                    sb.append(",");
                }
            }
            LogUtils.log(entities.toString());
            LogUtils.log("ids = " + sb.toString());
            OrderApi api = new OrderApi(getBaseActivity(), true);
            api.addWorkType(sb.toString(), new ResponseHandler<String>() {
                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    // On success the user gets a toast, and the order is reloaded through the host
                    // so the newly started types appear.
                    ToastUtils.showToast(getBaseActivity(), "添加开工工种成功");
                    ((OrderWorkerMoreProgressActivity) getBaseActivity()).onRefresh();
                }
            });

        }
    }

    /**
     * Runs on the main thread because it opens a dialog; a null event, or one without an entity,
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adapterSubmitClick(final OrderAddWorkTypeEvent event) {
        if (event != null && event.getEntity() != null) {
            DialogUtils.showConfirmDialog(getBaseActivity(), event.getEntity().getWorkTypeName() + " 确定要完工吗？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The entity is read from the captured event when the user confirms, and only
                    // its id is sent.
                    finishWorkType(event.getEntity().getId());
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worker_more_order_add_work_type;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, so adapter events stop reaching this fragment
        // once its views are gone.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btn_pay, R.id.btn_add_work_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                goToPay();
                break;
            case R.id.btn_add_work_type:
                // The dialog offers the order's waiting work types, which is a different list from
                // the started ones shown in the recycler.
                List<OrderWorkTypeEntity> stayWorkType = order.getWorkTypeStayList();
                if (stayWorkType == null || stayWorkType.size() == 0) {
                    ToastUtils.showToast(getBaseActivity(), "暂无需要开工的工种");
                } else {
                    workTypeDialog.setData(stayWorkType);
                    workTypeDialog.show();
                }
                break;
        }
    }

}
