package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.galravia.app.adapter.holder.OwnerProgressViewHolder;
import com.galravia.app.data.entity.OrderWorkTypeEntity;

public class OrderWorkTypeItemAdapter extends com.jude.easyrecyclerview.a.e<OrderWorkTypeEntity> {

    public OrderWorkTypeItemAdapter(Context context) {
        super(context);
    }

    /**
     * Work type items here use OwnerProgressViewHolder, unlike OrderWorkTypeAdapter; viewType is
     * ignored.
     */
    @Override
    public com.jude.easyrecyclerview.a.a b(ViewGroup parent, int viewType) {
        return new OwnerProgressViewHolder(parent);
    }

}
