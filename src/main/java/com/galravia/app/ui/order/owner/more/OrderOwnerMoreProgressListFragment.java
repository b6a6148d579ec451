/*
 * Shows the build-progress body for an order. A header card shows the first worker in the order's
 * user worker list, and the list below holds the order's work types with a deposit row placed
 * first. newInstance stores the order with setOrderArguments, and the methods read the inherited
 * order field. initData fills the adapter that initView creates, so initView has to run first.
 */
package com.galravia.app.ui.order.owner.more;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galravia.app.R;
import com.galravia.app.adapter.OrderWorkTypeItemAdapter;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.data.entity.OrderWorkTypeEntity;
import com.galravia.app.data.entity.WorkersEntity;
import com.galravia.app.ui.base.BaseOrderFragment;
import com.galravia.app.ui.common.WorkerInfoActivity;
import com.galravia.app.util.PhoneUtils;
import com.galravia.app.util.StringUtils;
import com.galravia.app.image.ImageLoader;
import com.galravia.app.widget.SimpleRatingBar;
import com.galravia.app.widget.imageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class OrderOwnerMoreProgressListFragment extends BaseOrderFragment {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private WorkersEntity worker;

    /**
     * Created in initView and filled once in initData.
     */
    private OrderWorkTypeItemAdapter adapter;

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
     * New instance owner more progress list fragment.
     *
     * @param order the order
     * @return the owner more progress list fragment
     */
    public static OrderOwnerMoreProgressListFragment newInstance(OrderEntity order) {
        OrderOwnerMoreProgressListFragment fragment = new OrderOwnerMoreProgressListFragment();
        setOrderArguments(order, fragment);
        return fragment;
    }

    private void bindWorker() {
        // Assumes the worker list is non-null and non-empty. An empty list throws
        // IndexOutOfBoundsException here.
        worker = order.getUserWorkerList().get(0);

        ImageLoader.loadAvatar(getBaseActivity(), worker.getHeadImg(), circleImgHead);
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(worker.getNickName())) {
            builder.append(worker.getNickName());
        }
        // A nickname "A" with workload 12 gives "A（12单）". An empty nickname gives just "（12单）".
        builder.append("（").append(worker.getWorkload()).append("单）");
        txtNameNumber.setText(builder.toString());
        txtWorkType.setText(StringUtils.isEmpty(worker.getWorkerTypeName()) ? "" : worker.getWorkerTypeName());
        //判断是否评分
        ratingStars.setVisibility(View.INVISIBLE);
        if (worker.getGrade() > 0) {
            ratingStars.setVisibility(View.VISIBLE);
            ratingStars.setNumberOfStars(worker.getGrade());
            ratingStars.setRating(worker.getGrade());
        }
        btnPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked again at tap time, and an empty phone number makes the tap do nothing.
                if ((worker != null)&&(!StringUtils.isEmpty(worker.getPhone()))) {
                    PhoneUtils.callPhone(getBaseActivity(), worker.getPhone());
                }
            }
        });
        lyBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (worker != null) {
                    startActivity(WorkerInfoActivity.newIntent(getBaseActivity(), worker.getId()));
                }

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //----------------------------项目负责人信息
        bindWorker();
        List<OrderWorkTypeEntity> data = order.getWorkTypeList();
        // A null list becomes empty, so the card still shows the deposit row alone.
        if (data == null) {
            data = new ArrayList<>();
        }
        //构造订金
        OrderWorkTypeEntity depositEntity = new OrderWorkTypeEntity();
        depositEntity.setWorkTypeName("预付款");
        depositEntity.setStates(2);
        data.add(0, depositEntity);
        adapter.addAll(data);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        recycleView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        // The adapter must exist before initData adds rows to it.
        adapter = new OrderWorkTypeItemAdapter(getBaseActivity());
        recycleView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_owner_more_progress;
    }
}
