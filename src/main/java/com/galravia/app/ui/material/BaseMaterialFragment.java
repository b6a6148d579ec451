/*
 * Base class for the material order fragments. putOrderArguments stores an order under "params" in
 * a new arguments Bundle, and initData reads it back into order for subclasses to use.
 */
package com.galravia.app.ui.material;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galravia.app.data.entity.MaterialOrderEntity;
import com.galravia.app.ui.base.BaseFragment;

public abstract class BaseMaterialFragment extends BaseFragment {
    protected MaterialOrderEntity order;

    public static void putOrderArguments(MaterialOrderEntity orderEntity,
                                         Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", orderEntity);
        fragment.setArguments(bundle);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Requires arguments set through putOrderArguments; without them, getArguments() is null.
        order = (MaterialOrderEntity) getArguments().getSerializable("params");
    }
}
