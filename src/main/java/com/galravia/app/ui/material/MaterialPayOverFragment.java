/*
 * Body fragment the progress screen shows for order state 3; it supplies only its layout and
 * stores the order through the shared argument helper, with no view setup of its own.
 */
package com.galravia.app.ui.material;

import android.os.Bundle;
import android.view.View;

import com.galravia.app.R;
import com.galravia.app.data.entity.MaterialOrderEntity;

public class MaterialPayOverFragment extends BaseMaterialFragment {
    public static MaterialPayOverFragment newInstance(MaterialOrderEntity order) {
        MaterialPayOverFragment fragment = new MaterialPayOverFragment();
        putOrderArguments(order, fragment);
        return fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_pay_over;
    }
}
