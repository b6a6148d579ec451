/*
 * Lists work type entries of an order; each row is an AddWorkTypeViewHolder regardless of view
 * type, and the holder fills it from the entry.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.holder.AddWorkTypeViewHolder;
import com.galravia.app.data.entity.OrderWorkTypeEntity;

public class OrderWorkTypeAdapter extends RecyclerArrayAdapter<OrderWorkTypeEntity> {

    public OrderWorkTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddWorkTypeViewHolder(parent);
    }
}
