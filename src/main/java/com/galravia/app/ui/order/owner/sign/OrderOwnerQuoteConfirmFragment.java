/*
 * Shows the worker's start-of-work quote for an order and lets the owner accept or reject it.
 * initData fills the worker card from the first worker on the order, then the quote details.
 * initView puts a tip line into the host activity, so the fragment must be hosted by
 * OrderOwnerProcessActivity. Both buttons go through a confirm dialog to submitQuoteDecision. That
 * method posts the choice and, on success, asks the host to reload the order, so the host can pick
 * the step fragment that matches the new codes.
 */
package com.galravia.app.ui.order.owner.sign;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.data.entity.WorkersEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.CompeteOrderApi;
import com.galravia.app.ui.base.BaseOrderFragment;
import com.galravia.app.ui.common.WorkerInfoActivity;
import com.galravia.app.util.DateUtil;
import com.galravia.app.util.DialogUtils;
import com.galravia.app.util.PhoneUtils;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.image.ImageLoader;
import com.galravia.app.widget.SimpleRatingBar;
import com.galravia.app.widget.imageview.CircleImageView;

public class OrderOwnerQuoteConfirmFragment extends BaseOrderFragment {
    @BindView(R.id.circle_img_head)
    CircleImageView circleImgHead;
    @BindView(R.id.txt_name_number)
    TextView txtNameNumber;
    @BindView(R.id.txt_work_type)
    TextView txtWorkType;
    @BindView(R.id.rating_stars)
    SimpleRatingBar ratingStars;
    @BindView(R.id.btn_phone)
    Button btnPhone;
    @BindView(R.id.txt_jiesuan)
    TextView txtJiesuan;
    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.txt_work_type_name)
    TextView txtWorkTypeName;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_jisuan)
    TextView txtJisuan;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_down)
    Button btnDown;
    @BindView(R.id.ly_body)
    LinearLayout lyBody;

    /**
     * First worker of the order, set in bindWorkerInfo. The card and phone click handlers read it
     * later.
     */
    private WorkersEntity worker;

    public static OrderOwnerQuoteConfirmFragment newInstance(OrderEntity order) {
        OrderOwnerQuoteConfirmFragment fragment = new OrderOwnerQuoteConfirmFragment();
        setOrderArguments(order,fragment);
        return fragment;
    }

    private void bindOrderInfo() {
        int clearingType = order.getClearingType();
        // Clearing type 1 shows the work-first label, and any other value shows the settle-first
        // label.
        txtJiesuan.setText(clearingType == 1 ? "先做后算" : "先算后做");
        // A payment of exactly 0 shows a placeholder word. Any other value goes through
        // formatAmount and gets a unit suffix.
        txtMoney.setText(order.getPayment() == 0 ? "暂定" : StringUtils.formatAmount(order.getPayment())+"元");
        txtWorkTypeName.setText(StringUtils.isEmpty(order.getWorkTypeName()) ? "--" : order.getWorkTypeName());

        String start = order.getStartWorkTime() == null ? "" : DateUtil.formatMillis(order.getStartWorkTime(), "yyyy.MM.dd");
        String end = order.getEndWorkTime() == null ? "" : DateUtil.formatMillis(order.getEndWorkTime(), "yyyy.MM.dd");
        // A missing start becomes "*", and the end is added after " - " only when present. Both
        // set gives "start - end", only the end gives "* - end", and neither gives "*".
        StringBuilder workTime = new StringBuilder();
        workTime.append(StringUtils.isEmpty(start) ? "*" : start);
        if (!StringUtils.isEmpty(end)) {
            workTime.append(" - ").append(end);
        }
        txtTime.setText(workTime.toString());

        txtJisuan.setText(StringUtils.isEmpty(order.getClaDes()) ? "--" : order.getClaDes());

        // With affirm 2 both buttons are disabled and greyed, so no further decision can be sent
        // from this screen.
        if (order.getAffirm() == 2) {
            btnDown.setEnabled(false);
            btnDown.setBackgroundResource(R.drawable.bg_guilde_button_gray);
            btnAgree.setEnabled(false);
            btnAgree.setBackgroundResource(R.drawable.bg_guilde_button_gray);
        }
    }

    private void bindWorkerInfo() {
        // Index 0 is taken directly, so the order's worker list must hold at least one entry when
        // the fragment initialises.
        worker = order.getUserWorkerList().get(0);
        ImageLoader.loadAvatar(getBaseActivity(), worker.getHeadImg(), circleImgHead);
        StringBuilder workload = new StringBuilder();
        if (!StringUtils.isEmpty(worker.getNickName())) {
            workload.append(worker.getNickName());
        }
        // The workload count in brackets follows the nickname, or stands alone when the nickname
        // is empty. For example, an empty nickname and workload 12 gives only the bracketed count
        // 12.
        workload.append("（").append(worker.getWorkload()).append("单）");
        txtNameNumber.setText(workload.toString());
        txtWorkType.setText(StringUtils.isEmpty(worker.getWorkerTypeName()) ? "" : worker.getWorkerTypeName());

        // INVISIBLE keeps the bar's space in the layout. Only a positive grade shows it, with as
        // many stars as the grade, all filled.
        ratingStars.setVisibility(View.INVISIBLE);
        if (worker.getGrade() > 0) {
            ratingStars.setVisibility(View.VISIBLE);
            ratingStars.setNumberOfStars(worker.getGrade());
            ratingStars.setRating(worker.getGrade());
        }
        lyBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card opens the worker profile only once a worker has been bound.
                if (worker != null) {
                    startActivity(WorkerInfoActivity.newIntent(getBaseActivity(), worker.getId()));
                }
            }
        });

        btnPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialling starts only when the worker has a non-empty phone number.
                if (worker != null && !StringUtils.isEmpty(worker.getPhone())) {
                    PhoneUtils.callPhone(getBaseActivity(), worker.getPhone());
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Worker info is bound before order info, and both read the inherited order field.
        bindWorkerInfo();
        bindOrderInfo();
    }

    /**
     * The host is cast to OrderOwnerProcessActivity to show the quote tip, so any other host
     * activity would throw a ClassCastException.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ((OrderOwnerProcessActivity)getBaseActivity()).showTips("您收到了师傅发来的开工报价单，请及时处理...");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_owner_order_quote_confirm;
    }

    /**
     * Sends true to accept or false to reject. Only a successful response shows the matching toast
     * and calls the host's onRefresh. A failed request leaves the screen as it is.
     */
    public void submitQuoteDecision(final boolean decision) {
        CompeteOrderApi api = new CompeteOrderApi(getBaseActivity(), true);
        api.agreeOrder(order.getId(), decision, new ResponseHandler<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                ToastUtils.showToast(getBaseActivity(), decision ? "已同意师傅的报价" : "已拒绝师傅的报价");
                ((OrderOwnerProcessActivity) getBaseActivity()).onRefresh();
            }
        });
    }

    @OnClick({R.id.btn_agree, R.id.btn_down})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                // Nothing is sent until the owner presses the confirm button. The cancel button
                // gets a null listener, so it sends nothing.
                DialogUtils.showDualButtonDialog(getBaseActivity(), "提示", "确定同意师傅的报价吗？", "取消", "确定", null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitQuoteDecision(true);
                    }
                });
                break;
            case R.id.btn_down:
                // Rejection uses its own wording, telling the owner the worker will quote again,
                // and then sends false.
                DialogUtils.showDualButtonDialog(getBaseActivity(), "提示", "要拒绝师傅的报价吗？拒绝后师傅将重新报价。", "取消", "确定", null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitQuoteDecision(false);
                    }
                });
                break;
        }
    }

}
