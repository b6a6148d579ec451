package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.galravia.app.adapter.holder.OrderQuoteViewHolder;
import com.galravia.app.data.entity.DecorateOrderEntity;

public class DecorateOrderAdapter extends com.jude.easyrecyclerview.a.e<DecorateOrderEntity> {

    public DecorateOrderAdapter(Context context) {
        super(context);
    }

    /**
     * Decorate orders use OrderQuoteViewHolder for every viewType; DecorateOrderDetailAdapter
     * shows the same entity with HomeViewHolder.
     */
    @Override
    public com.jude.easyrecyclerview.a.a b(ViewGroup parent, int viewType) {
        return new OrderQuoteViewHolder(parent);
    }
}
