/*
 * Lists material orders filtered by a numeric status type and opens the material progress screen
 * for a valid tapped order. initData reads the type from arguments, and loadData sends it as a
 * string with the base class's page number, passing each successful page to addData. onDetach also
 * clears the support Fragment's private child manager field by reflection.
 */
package com.galravia.app.ui.orderrecord;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.MaterialOrderListAdapter;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.data.entity.MaterialOrderListEntity;
import com.galravia.app.data.http.callback.ListResponseHandler;
import com.galravia.app.data.http.request.MaterialOrderApi;
import com.galravia.app.ui.base.BaseListFragment;
import com.galravia.app.ui.material.MaterialProgressActivity;

import java.lang.reflect.Field;
import java.util.List;

public class MaterialOrderListFragment extends BaseListFragment<MaterialOrderListEntity> {
    /**
     * -1 is kept when no arguments exist, the same value MaterialOrderFragment uses for its all
     * tab.
     */
    private int type = -1;

    public static MaterialOrderListFragment newInstance(int type) {
        MaterialOrderListFragment f = new MaterialOrderListFragment();
        Bundle b = new Bundle();
        b.putInt("param_type", type);
        f.setArguments(b);
        return f;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("param_type");
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Unlike the decoration lists, the item decoration is added after the base view setup
        // here.
        super.initView(view, savedInstanceState);
        initItemDecoration();
    }

    @Override
    public void onItemClick(int position) {
        MaterialOrderListEntity entity = adapter.getItem(position);
        if (entity == null || entity.getStates() == 0) {
            ToastUtils.showToast(getBaseActivity(), "无效订单");
        } else {
            startActivity(MaterialProgressActivity.newIntent(getBaseActivity(), entity.getId()));
        }
    }

    @Override
    public void loadData() {
        MaterialOrderApi api = new MaterialOrderApi(getBaseActivity(), false);
        // The type goes out as a string, for example -1 becomes "-1", while currentPage is passed
        // as an int. Errors fall back to the handler's defaults.
        api.getMaterialOrders(type + "", currentPage, new ListResponseHandler<MaterialOrderListEntity>() {
            @Override
            public void onSuccess(List<MaterialOrderListEntity> entities) {
                super.onSuccess(entities);
                addData(entities);
            }
        });
    }

    @Override
    public RecyclerArrayAdapter createAdapter() {
        return new MaterialOrderListAdapter(getBaseActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
