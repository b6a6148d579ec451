/*
 * Shows the owner a completion request on a multi-step order and lets the owner accept or reject
 * it. initView builds a five-column photo grid, and initData fetches the completion record and
 * fills the amount label and picture list. Each button opens a confirmation dialog before
 * submitResult sends the decision. The fetched record is kept in moreCompeteEntity because
 * acceptance needs its residual amount to open the payment screen. picList is shared by the grid
 * and the photo preview.
 */
package com.galravia.app.ui.order.owner.more;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.galravia.app.R;
import com.galravia.app.adapter.AddPhotoAdapter;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.data.entity.OrderMoreCompeteEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.CompeteOrderApi;
import com.galravia.app.ui.base.BaseOrderFragment;
import com.galravia.app.util.DialogUtils;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;

import java.util.ArrayList;

public class OrderOwnerMoreCompeteFragment extends BaseOrderFragment implements BGAOnItemChildClickListener {


    /**
     * Builds the fragment with the order attached through setOrderArguments.
     */
    public static OrderOwnerMoreCompeteFragment newInstance(OrderEntity order) {
        OrderOwnerMoreCompeteFragment fragment = new OrderOwnerMoreCompeteFragment();
        setOrderArguments(order, fragment);
        return fragment;
    }

    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.recycle_photo)
    RecyclerView recyclePhoto;
    /**
     * Null until the fetch in initData succeeds; submitResult checks it before sending an
     * acceptance.
     */
    private OrderMoreCompeteEntity moreCompeteEntity;

    private AddPhotoAdapter photoAdapter;
    /**
     * Backs both the adapter and the preview, so the preview opens on the same images and index
     * that the grid shows.
     */
    private ArrayList<String> picList = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        CompeteOrderApi api = new CompeteOrderApi(getBaseActivity(), true);
        // On error the record stays null, the amount label keeps its layout text and the grid
        // stays empty.
        api.getFinishOrderView(order.getId(), new ResponseHandler<OrderMoreCompeteEntity>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
            }

            @Override
            public void onSuccess(OrderMoreCompeteEntity entity) {
                super.onSuccess(entity);
                moreCompeteEntity = entity;
                // The amount is formatted with StringUtils.formatMoney and suffixed with the yuan
                // character.
                txtMoney.setText(StringUtils.formatMoney(moreCompeteEntity.getResidualPayment()) + "元");
                // Clearing before adding keeps a repeated fetch from appending duplicate pictures.
                picList.clear();
                picList.addAll(moreCompeteEntity.getPicList());
                photoAdapter.setData(picList);
            }
        });
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        photoAdapter = new AddPhotoAdapter(recyclePhoto);
        recyclePhoto.setAdapter(photoAdapter);
        // Five columns: a record with twelve pictures fills two full rows and leaves two on a
        // third.
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 5);
        recyclePhoto.setLayoutManager(layoutManager);

        photoAdapter.setOnItemChildClickListener(this);
    }

    // Photo item clicked: open the preview of all pictures at that position
    @Override
    public void onItemChildClick(ViewGroup parent, View view, int position) {
        // picList is passed twice along with its size as the count, and position sets the image
        // shown first.
        startActivity(BGAPhotoPickerPreviewActivity.newIntent(getBaseActivity(), picList.size(), picList, picList, position, true));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_owner_more_compete;
    }

    public void submitResult(final boolean agree) {
        // Payment needs the residual amount from the fetch in initData. As on the pay-wait page,
        // without it the owner gets a toast and nothing is sent.
        if (agree && moreCompeteEntity == null) {
            ToastUtils.showToast(getBaseActivity(), "获取完工信息失败");
            return;
        }
        // A rejection needs no fetched data, so it is sent even when the record failed to load.
        CompeteOrderApi api = new CompeteOrderApi(getBaseActivity(), true);
        api.agreeMultiFinishOrder(order.getId(), agree, new ResponseHandler<String>() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                ToastUtils.showToast(getBaseActivity(), agree ? "已同意负责人的完工申请" : "已拒绝负责人的完工申请");
                if (agree) {
                    // The amount comes from moreCompeteEntity, checked before sending.
                    startActivity(OrderPayActivity.newIntent(getBaseActivity(), order.getId(), moreCompeteEntity.getResidualPayment()));
                }
            }
        });
    }

    @OnClick({R.id.btn_agree, R.id.btn_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                // Each button only opens a confirmation dialog, and the decision is sent from the
                // dialog's confirm button; no listener is passed for cancel.
                DialogUtils.showDualButtonDialog(getBaseActivity(), "提示", "确定同意师傅的报价吗？", "取消", "确定", null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        submitResult(true);
                    }
                });
                break;
            case R.id.btn_down:
                DialogUtils.showDualButtonDialog(getBaseActivity(), "提示", "要拒绝师傅的报价吗？拒绝后师傅将重新报价。", "取消", "确定", null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        submitResult(false);
                    }
                });
                break;
        }
    }
}
