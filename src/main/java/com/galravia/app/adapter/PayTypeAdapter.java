/*
 * Lists work type entries in a dialog layout, building every row as a WorkTypeDialogViewHolder
 * whatever the view type; the holder does the binding.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.holder.WorkTypeDialogViewHolder;
import com.galravia.app.data.entity.OrderWorkTypeEntity;

public class PayTypeAdapter extends RecyclerArrayAdapter<OrderWorkTypeEntity> {

    public PayTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkTypeDialogViewHolder(parent);
    }
}
