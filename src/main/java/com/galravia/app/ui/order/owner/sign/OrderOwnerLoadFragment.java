/*
 * Shows the worker attached to the order: avatar, name with an order count, worker type and star
 * rating. Tapping the body opens the worker's profile, and the phone button calls the worker.
 * fillWorkerInfo runs in initData and reads the first entry of the order's worker list. That list
 * must therefore be non-null and non-empty, or the call throws. The bound views must be in place
 * before initData runs.
 */
package com.galravia.app.ui.order.owner.sign;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galravia.app.R;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.data.entity.WorkersEntity;
import com.galravia.app.ui.base.BaseOrderFragment;
import com.galravia.app.ui.common.WorkerInfoActivity;
import com.galravia.app.util.PhoneUtils;
import com.galravia.app.util.StringUtils;
import com.galravia.app.image.ImageLoader;
import com.galravia.app.widget.SimpleRatingBar;
import com.galravia.app.widget.imageview.CircleImageView;

/**
 * 订单被抢 业主状态
 */

public class OrderOwnerLoadFragment extends BaseOrderFragment {

    @BindView(R.id.circle_img_head)
    CircleImageView circleImgHead;
    @BindView(R.id.img_renzheng)
    ImageView imgRenzheng;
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
     * Stores the order in the fragment's arguments through the base helper.
     */
    public static OrderOwnerLoadFragment newInstance(OrderEntity arguments) {
        OrderOwnerLoadFragment fragment = new OrderOwnerLoadFragment();
        setOrderArguments(arguments, fragment);
        return fragment;
    }

    /**
     * Only element 0 of the worker list is shown; any later entries are ignored.
     */
    private void fillWorkerInfo() {
        final WorkersEntity worker = order.getUserWorkerList().get(0);
        ImageLoader.loadAvatar(getBaseActivity(), worker.getHeadImg(), circleImgHead);
        StringBuilder name = new StringBuilder();
        // The nickname is added only when StringUtils.isEmpty says it is not empty; the count
        // suffix is always added.
        if (!StringUtils.isEmpty(worker.getNickName()))
            name.append(worker.getNickName());
        // For example, nickname "A" and workload 12 give "A（12单）", and an empty nickname gives
        // "（12单）".
        name.append("（").append(worker.getWorkload()).append("单）");
        txtNameNumber.setText(name.toString());
        // When StringUtils.isEmpty reports the type name as empty, the text is set to blank
        // instead.
        txtWorkType.setText(StringUtils.isEmpty(worker.getWorkerTypeName()) ? "" : worker
                .getWorkerTypeName());
        // 设置评分
        ratingStars.setVisibility(View.INVISIBLE);
        // The rating stays hidden unless grade is positive. The star count and the rating are both
        // set to the grade, so every star shown is filled; for example, grade 4 shows four filled
        // stars.
        if (worker.getGrade() > 0) {
            ratingStars.setVisibility(View.VISIBLE);
            ratingStars.setNumberOfStars(worker.getGrade());
            ratingStars.setRating(worker.getGrade());
        }
        // The listener captures this worker, so a tap opens the profile of the worker shown here.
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
                // The call starts only when the worker has a non-empty phone number.
                if (worker != null && !StringUtils.isEmpty(worker.getPhone())) {
                    PhoneUtils.callPhone(getBaseActivity(), worker.getPhone());
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Fills the views after base setup, since it reads the order.
        fillWorkerInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_owner_order_load;
    }
}
