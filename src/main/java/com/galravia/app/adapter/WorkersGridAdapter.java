package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.galravia.app.adapter.holder.WorkerTeamViewHolder;
import com.galravia.app.data.entity.WorkersEntity;

public class WorkersGridAdapter extends com.jude.easyrecyclerview.a.e<WorkersEntity> {

    public WorkersGridAdapter(Context context) {
        super(context);
    }

    /**
     * Same WorkersEntity as WorkersAdapter, shown with WorkerTeamViewHolder for every viewType.
     */
    @Override
    public com.jude.easyrecyclerview.a.a b(ViewGroup parent, int viewType) {
        return new WorkerTeamViewHolder(parent);
    }
}
