/*
 * Fragment the progress screen shows for order states 1 and 4; beyond its layout it offers one
 * call that replaces the tip text with the rejected-offer message, which the activity uses for
 * state 4.
 */
package com.galravia.app.ui.material;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galravia.app.R;
import com.galravia.app.data.entity.MaterialOrderEntity;

/**
 * 待报价
 */

public class MaterialWaitOfferFragment extends BaseMaterialFragment {
    @BindView(R.id.txt_order_tips)
    TextView txtTips;

    public static MaterialWaitOfferFragment newInstance(MaterialOrderEntity order) {
        MaterialWaitOfferFragment fragment = new MaterialWaitOfferFragment();
        putOrderArguments(order, fragment);
        return fragment;
    }

    /**
     * Writes into the bound tip view, so the fragment's view must already be created and bound.
     */
    public void showRejectedTip() {
        txtTips.setText("您拒绝了系统的报价，请耐心等待系统再次报价...");
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_order_wait_offer;
    }
}
