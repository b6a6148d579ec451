/*
 * Lists decoration order entries, with each row built as an OrderQuoteViewHolder for any view
 * type, so row layout and binding are handled by that holder.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.holder.OrderQuoteViewHolder;
import com.galravia.app.data.entity.DecorateOrderEntity;

public class DecorateOrderAdapter extends RecyclerArrayAdapter<DecorateOrderEntity> {

    public DecorateOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderQuoteViewHolder(parent);
    }
}
