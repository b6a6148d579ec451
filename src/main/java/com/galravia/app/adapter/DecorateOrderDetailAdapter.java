package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.galravia.app.adapter.holder.HomeViewHolder;
import com.galravia.app.data.entity.DecorateOrderEntity;

public class DecorateOrderDetailAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<DecorateOrderEntity> {

    public DecorateOrderDetailAdapter(Context context) {
        super(context);
    }

    /**
     * Rows use HomeViewHolder regardless of viewType.
     */
    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeViewHolder(parent);
    }

    /**
     * Binding adds nothing here and only delegates to the superclass.
     */
    @Override
    public void OnBindViewHolder(com.jude.easyrecyclerview.adapter.BaseViewHolder holder, int position) {
        super.OnBindViewHolder(holder, position);
    }
}
