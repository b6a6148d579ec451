/*
 * Lists order entries, building each row as a CompetitionListViewHolder whatever its view type, so
 * all row display logic sits in that holder.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.holder.CompetitionListViewHolder;
import com.galravia.app.data.entity.OrderListEntity;

public class OrderListAdapter extends RecyclerArrayAdapter<OrderListEntity> {

    public OrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompetitionListViewHolder(parent);
    }
}
