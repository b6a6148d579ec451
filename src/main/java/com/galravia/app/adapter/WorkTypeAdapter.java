/*
 * Adapter over WorkTypeEntity items. Every row uses WorkTypeViewHolder whatever the view type;
 * RecyclerArrayAdapter keeps the item list.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.holder.WorkTypeViewHolder;
import com.galravia.app.data.entity.WorkTypeEntity;

public class WorkTypeAdapter extends RecyclerArrayAdapter<WorkTypeEntity> {

    public WorkTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkTypeViewHolder(parent);
    }
}
