/*
 * Lists material order entries; every row is a MaterialOrderViewHolder regardless of view type,
 * and that holder fills the row from its entry.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.holder.MaterialOrderViewHolder;
import com.galravia.app.data.entity.MaterialOrderListEntity;

public class MaterialOrderListAdapter extends RecyclerArrayAdapter<MaterialOrderListEntity> {

    public MaterialOrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MaterialOrderViewHolder(parent);
    }
}
