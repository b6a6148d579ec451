/*
 * Lists decoration order entries using a HomeViewHolder for every row, whatever the view type.
 * Binding goes through the base adapter unchanged.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.holder.HomeViewHolder;
import com.galravia.app.data.entity.DecorateOrderEntity;

public class DecorateOrderDetailAdapter extends RecyclerArrayAdapter<DecorateOrderEntity> {

    public DecorateOrderDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeViewHolder(parent);
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        // Defers wholly to the base adapter, which hands the item at this position to the holder.
        super.OnBindViewHolder(holder, position);
    }
}
