/*
 * Shows an order owner the quote a project leader sent for an order. The header shows the first
 * worker on the order: avatar, name with order count, trade and rating. The body shows the order's
 * settlement mode, budget, trade, work period and settlement notes. initData fills the worker
 * section before the order section, and both read the inherited order field. Agreeing opens
 * OrderPayActivity. Declining asks for confirmation, calls the reject endpoint and, on success,
 * has the host activity refresh.
 */
package com.galravia.app.ui.order.owner.more;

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
import com.galravia.app.image.ImageLoader;
import com.galravia.app.ui.base.BaseOrderFragment;
import com.galravia.app.ui.common.WorkerInfoActivity;
import com.galravia.app.util.DateUtil;
import com.galravia.app.util.DialogUtils;
import com.galravia.app.util.PhoneUtils;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.widget.SimpleRatingBar;
import com.galravia.app.widget.imageview.CircleImageView;

/**
 * 确认项目负责人的报价
 */
public class OrderOwnerMoreQuoteFragment extends BaseOrderFragment {
    @BindView(R.id.circle_img_head)
    CircleImageView circleImgHead;
    @BindView(R.id.txt_name_number)
    TextView txtNameNumber;
    @BindView(R.id.rating_stars)
    SimpleRatingBar ratingStars;
    @BindView(R.id.txt_work_type)
    TextView txtWorkType;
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
    @BindView(R.id.ly_body)
    LinearLayout lyBody;
    @BindView(R.id.btn_down)
    Button btnDown;
    @BindView(R.id.btn_agree)
    Button btnAgree;

    /**
     * Set in showWorkerInfo and read again later by the click listeners, which check it for null
     * first.
     */
    private WorkersEntity worker;

    /**
     * Every text falls back to a placeholder rather than an empty view: an empty work type or
     * settlement description shows "--", and a budget of 0 shows the tentative label instead of an
     * amount.
     */
    private void showOrderInfo() {
        // Only clearing type 1 picks the first label; 0 and any other value show the second.
        int clearingType = order.getClearingType();
        //结算方式
        txtJiesuan.setText(clearingType == 1 ? "先做后算" : "先算后做");
        //项目预算
        txtMoney.setText(order.getPayment() == 0 ? "暂定" : StringUtils.formatMoney(order.getPayment()) + "元");
        //工种
        txtWorkTypeName.setText(StringUtils.isEmpty(order.getWorkTypeName()) ? "--" : order.getWorkTypeName());
        //时间
        String startStr = order.getStartWorkTime() == null ? "" : DateUtil.formatMillis(order.getStartWorkTime(), "yyyy.MM.dd");
        // A null time becomes an empty string, which the builder below tests to decide what to
        // print.
        String endtStr = order.getEndWorkTime() == null ? "" : DateUtil.formatMillis(order.getEndWorkTime(), "yyyy.MM.dd");

        // Both dates give "yyyy.MM.dd - yyyy.MM.dd". Only an end date gives "* - yyyy.MM.dd", and
        // neither gives "*".
        StringBuilder timeBuilder = new StringBuilder();
        timeBuilder.append(StringUtils.isEmpty(startStr) ? "*" : startStr);
        if (!StringUtils.isEmpty(endtStr)) {
            timeBuilder.append(" - ").append(endtStr);
        }
        txtTime.setText(timeBuilder.toString());
        txtJisuan.setText(StringUtils.isEmpty(order.getClaDes()) ? "--" : order.getClaDes());
        // Nothing here enables the buttons, so any affirm value other than 2 leaves them as the
        // layout declares.
        if (order.getAffirm() == 2) {
            btnDown.setEnabled(false);
            btnDown.setBackgroundResource(R.drawable.bg_guilde_button_gray);
            btnAgree.setEnabled(false);
            btnAgree.setBackgroundResource(R.drawable.bg_guilde_button_gray);
        }
    }

    /**
     * 报名人信息
     */
    private void showWorkerInfo() {
        //报名人员信息
        worker = order.getUserWorkerList().get(0);

        // worker is the first entry of the order's worker list, so that list must hold at least
        // one entry or get(0) throws before any view is filled.
        ImageLoader.loadAvatar(getBaseActivity(), worker.getHeadImg(), circleImgHead);


        //名字（接单数）
        StringBuilder sb = new StringBuilder();
        if (!StringUtils.isEmpty(worker.getNickName())) {
            sb.append(worker.getNickName());
        }
        // The bracketed count is always appended, so workload 5 with no nickname shows just
        // "（5单）".
        sb.append("（").append(worker.getWorkload()).append("单）");
        txtNameNumber.setText(sb.toString());
        //工种列表
        txtWorkType.setText(StringUtils.isEmpty(worker.getWorkerTypeName()) ? "" : worker.getWorkerTypeName());
        // INVISIBLE keeps the bar's space in the layout. A positive grade sets both star count and
        // rating to it, so grade 3 shows three stars rated 3.
        ratingStars.setVisibility(View.INVISIBLE);
        if (worker.getGrade() > 0) {
            ratingStars.setVisibility(View.VISIBLE);
            ratingStars.setNumberOfStars(worker.getGrade());
            ratingStars.setRating(worker.getGrade());
        }
        lyBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (worker != null) {
                    startActivity(WorkerInfoActivity.newIntent(getBaseActivity(), worker.getId()));
                }

            }
        });

        btnPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (worker != null && !StringUtils.isEmpty(worker.getPhone())) {
                    PhoneUtils.callPhone(getBaseActivity(), worker.getPhone());
                }
            }
        });
    }

    public static OrderOwnerMoreQuoteFragment newInstance(OrderEntity order) {
        OrderOwnerMoreQuoteFragment fragment = new OrderOwnerMoreQuoteFragment();
        setOrderArguments(order, fragment);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //报名人员信息
        showWorkerInfo();
        //项目信息
        showOrderInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_owner_order_quote_confirm;
    }

    @OnClick({R.id.btn_agree, R.id.btn_down})
    public void onClick(View view) {
        switch (view.getId()) {
            // The amount passed is the order's first payment, not its full payment.
            case R.id.btn_agree:
                //付款
                startActivity(OrderPayActivity.newIntent(getBaseActivity(), order.getId(), order.getFirstPayment()));
                break;
            case R.id.btn_down:
                // The cancel button gets no listener; only the confirm button calls rejectQuote.
                DialogUtils.showDualButtonDialog(getBaseActivity(), "提示"
                        , "要拒绝项目负责人的报价吗？"
                        , "取消", "确定", null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                rejectQuote();
                            }
                        });

                break;
        }
    }

    /**
     * 拒绝
     */
    public void rejectQuote() {
        CompeteOrderApi api = new CompeteOrderApi(getBaseActivity(), true);
        api.rejectMultiOrders(order.getId(), new ResponseHandler<String>() {
            @Override
            public void onSuccess(String result) {
                // The host activity is cast to OrderOwnerMoreProcessActivity, so this fragment
                // must live there or the cast throws; other outcomes are left to ResponseHandler.
                super.onSuccess(result);
                ToastUtils.showToast(getBaseActivity(), "已拒绝项目负责人的报价");
                ((OrderOwnerMoreProcessActivity) getBaseActivity()).onRefresh();
            }
        });
    }

}
