/*
 * Lists the same work type entries as a progress view: each row is an OwnerProgressViewHolder for
 * any view type, which binds the entry.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.holder.OwnerProgressViewHolder;
import com.galravia.app.data.entity.OrderWorkTypeEntity;

public class OrderWorkTypeItemAdapter extends RecyclerArrayAdapter<OrderWorkTypeEntity> {

    public OrderWorkTypeItemAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new OwnerProgressViewHolder(parent);
    }

}
