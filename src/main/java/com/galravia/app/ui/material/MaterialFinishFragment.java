/*
 * Final step of a material order. newInstance attaches the order as arguments, and the submit
 * button closes the host activity.
 */
package com.galravia.app.ui.material;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.entity.MaterialOrderEntity;

public class MaterialFinishFragment extends BaseMaterialFragment {
    public static MaterialFinishFragment newInstance(MaterialOrderEntity orderEntity) {
        MaterialFinishFragment fragment = new MaterialFinishFragment();
        putOrderArguments(orderEntity, fragment);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_finish;
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // Ends the whole host activity, not just this fragment, so the user leaves the order flow.
        getBaseActivity().finish();
    }
}
