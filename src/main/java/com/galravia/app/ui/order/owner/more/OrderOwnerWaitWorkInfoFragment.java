/*
 * Shows the worker assigned to an order whose work has not started: avatar, nickname with order
 * count, trade and rating. A call button dials the worker, and tapping the card opens the worker's
 * profile. initData fills everything from the first entry of the order's worker list, so that list
 * must not be empty. The header logic matches the quote confirmation screen, without order details
 * or actions.
 */
package com.galravia.app.ui.order.owner.more;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galravia.app.R;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.data.entity.WorkersEntity;
import com.galravia.app.image.ImageLoader;
import com.galravia.app.ui.base.BaseOrderFragment;
import com.galravia.app.ui.common.WorkerInfoActivity;
import com.galravia.app.util.PhoneUtils;
import com.galravia.app.util.StringUtils;
import com.galravia.app.widget.SimpleRatingBar;
import com.galravia.app.widget.imageview.CircleImageView;

/**
 * 等待开工
 */
public class OrderOwnerWaitWorkInfoFragment extends BaseOrderFragment {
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

    /**
     * Held as a field so the listeners, which fire later, use the same worker that was displayed.
     */
    private WorkersEntity worker;

    public static OrderOwnerWaitWorkInfoFragment newInstance(OrderEntity order) {
        OrderOwnerWaitWorkInfoFragment fragment = new OrderOwnerWaitWorkInfoFragment();
        setOrderArguments(order, fragment);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //报名人员信息
        worker = order.getUserWorkerList().get(0);

        ImageLoader.loadAvatar(getBaseActivity(), worker.getHeadImg(), circleImgHead);

        //名字（接单数）
        StringBuilder sb = new StringBuilder();
        if (!StringUtils.isEmpty(worker.getNickName())) {
            sb.append(worker.getNickName());
        }
        // No nickname still shows the count, e.g. workload 2 gives "（2单）".
        sb.append("（").append(worker.getWorkload()).append("单）");
        txtNameNumber.setText(sb.toString());
        //工种列表
        txtWorkType.setText(StringUtils.isEmpty(worker.getWorkerTypeName()) ? "" : worker.getWorkerTypeName());
        // Hidden unless the grade is positive; INVISIBLE keeps its space, so the header does not
        // shift.
        ratingStars.setVisibility(View.INVISIBLE);
        if (worker.getGrade() > 0) {
            ratingStars.setVisibility(View.VISIBLE);
            ratingStars.setNumberOfStars(worker.getGrade());
            ratingStars.setRating(worker.getGrade());
        }

        btnPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when the worker has no phone number.
                if (worker != null && !StringUtils.isEmpty(worker.getPhone())) {
                    PhoneUtils.callPhone(getBaseActivity(), worker.getPhone());
                }
            }
        });
        lyBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(worker != null) {
                    startActivity(WorkerInfoActivity.newIntent(getBaseActivity(), worker.getId()));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_owner_order_quote_wait;
    }

}
