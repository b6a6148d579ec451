package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.galravia.app.adapter.holder.AddWorkTypeViewHolder;
import com.galravia.app.data.entity.OrderWorkTypeEntity;

public class OrderWorkTypeAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<OrderWorkTypeEntity> {

    public OrderWorkTypeAdapter(Context context) {
        super(context);
    }

    /**
     * Work type rows use AddWorkTypeViewHolder; PayTypeAdapter and OrderWorkTypeItemAdapter show
     * the same entity with other holders.
     */
    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddWorkTypeViewHolder(parent);
    }
}
