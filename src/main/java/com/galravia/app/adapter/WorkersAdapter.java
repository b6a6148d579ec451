package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.galravia.app.adapter.holder.WorkersViewHolder;
import com.galravia.app.data.entity.WorkersEntity;

public class WorkersAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<WorkersEntity> {

    public WorkersAdapter(Context context) {
        super(context);
    }

    /**
     * Worker rows use WorkersViewHolder; WorkersGridAdapter shows the same entity with
     * WorkerTeamViewHolder.
     */
    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkersViewHolder(parent);
    }
}
