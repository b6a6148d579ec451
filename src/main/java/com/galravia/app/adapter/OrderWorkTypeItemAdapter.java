package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.galravia.app.adapter.holder.OwnerProgressViewHolder;
import com.galravia.app.data.entity.OrderWorkTypeEntity;

public class OrderWorkTypeItemAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<OrderWorkTypeEntity> {

    public OrderWorkTypeItemAdapter(Context context) {
        super(context);
    }

    /**
     * Work type items here use OwnerProgressViewHolder, unlike OrderWorkTypeAdapter; viewType is
     * ignored.
     */
    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new OwnerProgressViewHolder(parent);
    }

}
