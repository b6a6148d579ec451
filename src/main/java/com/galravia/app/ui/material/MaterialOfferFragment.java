/*
 * Shows the system's quote for a material order and lets the user accept or reject it. initData
 * fills in the amount and valuation text from the order passed as arguments. Accepting opens
 * MaterialPayActivity with the order id and amount. Rejecting asks for confirmation, sends the
 * rejection and then asks the host MaterialProgressActivity to refresh.
 */
package com.galravia.app.ui.material;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.entity.MaterialOrderEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.MaterialOrderApi;
import com.galravia.app.util.DialogUtils;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;

public class MaterialOfferFragment extends BaseMaterialFragment {
    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.txt_jisuan)
    TextView txtJisuan;

    public static MaterialOfferFragment newInstance(MaterialOrderEntity orderEntity) {
        MaterialOfferFragment fragment = new MaterialOfferFragment();
        putOrderArguments(orderEntity, fragment);
        return fragment;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        if (order != null) {
            // The formatted amount gets a yuan suffix. With no order, both views keep their layout
            // text.
            txtMoney.setText(StringUtils.formatMoney(order.getAmount()) + "元");
            txtJisuan.setText(order.getValuationWay());
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_order_offer;
    }

    @OnClick({R.id.btn_agree, R.id.btn_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                // The id and amount come from the order in the arguments, and the amount travels
                // as a double extra.
                startActivity(MaterialPayActivity.newIntent(getBaseActivity(), order.getId(), order.getAmount()));
                break;
            case R.id.btn_down:
                // The rejection request is sent only from the dialog's confirm callback.
                DialogUtils.showConfirmDialog(getBaseActivity(), "是否拒绝系统报价?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new MaterialOrderApi(MaterialOfferFragment.this.getBaseActivity(), true).rejectMaterialOrder(MaterialOfferFragment.this.order.getId(), new ResponseHandler<String>() {
                            @Override
                            public void onSuccess(String result) {
                                super.onSuccess(result);
                                // After the rejection succeeds, a toast is shown and onRefresh is
                                // called on the host. The host must be a MaterialProgressActivity
                                // for that cast to work.
                                ToastUtils.showToast(MaterialOfferFragment.this.getBaseActivity(), "已拒绝系统报价。");
                                ((MaterialProgressActivity) MaterialOfferFragment.this.getBaseActivity()).onRefresh();
                            }
                        });
                    }
                });
                break;
        }
    }
}
