/*
 * Shows the first worker attached to an order while the owner waits for that worker's quote:
 * avatar, nickname with order count, work type and star rating. A tap on the row opens the
 * worker's profile, and the phone button dials the worker. ButterKnife fills the view fields
 * first, then initData fills them from the order held by BaseOrderFragment, and initView puts a
 * waiting tip on the host activity.
 */
package com.galravia.app.ui.order.owner.sign;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galravia.app.R;
import com.galravia.app.image.ImageLoader;
import com.galravia.app.util.PhoneUtils;
import com.galravia.app.util.StringUtils;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.data.entity.WorkersEntity;
import com.galravia.app.ui.base.BaseOrderFragment;
import com.galravia.app.ui.common.WorkerInfoActivity;
import com.galravia.app.widget.SimpleRatingBar;
import com.galravia.app.widget.imageview.CircleImageView;

/**
 * 等待工人报价
 */

public class OrderOwnerQuoteWaitFragment extends BaseOrderFragment {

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
    @BindView(R.id.ly_body)
    LinearLayout lyBody;

    private WorkersEntity worker;

    public static OrderOwnerQuoteWaitFragment newInstance(OrderEntity orderEntity) {
        OrderOwnerQuoteWaitFragment fragment = new OrderOwnerQuoteWaitFragment();
        setOrderArguments(orderEntity, fragment);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_owner_order_quote_wait;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Precondition: the order's worker list holds at least one entry. Only the first worker is
        // displayed and kept for the click handlers.
        worker = order.getUserWorkerList().get(0);
        ImageLoader.loadAvatar(getBaseActivity(), worker.getHeadImg(), circleImgHead);
        StringBuilder name = new StringBuilder();
        if (!StringUtils.isEmpty(worker.getNickName()))
            name.append(worker.getNickName());
        // The count always follows the name in full-width brackets, so an empty nickname with
        // workload 12 gives "（12单）".
        name.append("（").append(worker.getWorkload()).append("单").append("）");
        txtNameNumber.setText(name.toString());
        txtWorkType.setText(StringUtils.isEmpty(worker.getWorkerTypeName()) ? "" : worker.getWorkerTypeName());
        // INVISIBLE rather than GONE keeps the bar's space in the row. The bar appears only for a
        // positive grade, with the star count and the rating both set to that grade.
        ratingStars.setVisibility(View.INVISIBLE);
        if (worker.getGrade() > 0) {
            ratingStars.setVisibility(View.VISIBLE);
            ratingStars.setNumberOfStars(worker.getGrade());
            ratingStars.setRating(worker.getGrade());
        }
        lyBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (worker != null)
                    startActivity(WorkerInfoActivity.newIntent(getBaseActivity(), worker.getId()));
            }
        });
        btnPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (worker != null && !StringUtils.isEmpty(worker.getPhone()))
                    PhoneUtils.callPhone(getBaseActivity(), worker.getPhone());
            }
        });
    }

    /**
     * The host must be an OrderOwnerProcessActivity, or the cast below throws ClassCastException.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ((OrderOwnerProcessActivity) getBaseActivity()).showTips("等待工人报价...");
    }

}
