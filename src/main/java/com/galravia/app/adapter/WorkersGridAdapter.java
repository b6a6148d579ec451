/*
 * Shows worker entries in a grid-style list, creating a WorkerTeamViewHolder for each cell
 * whatever its view type; the holder does the binding.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.holder.WorkerTeamViewHolder;
import com.galravia.app.data.entity.WorkersEntity;

public class WorkersGridAdapter extends RecyclerArrayAdapter<WorkersEntity> {

    public WorkersGridAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkerTeamViewHolder(parent);
    }
}
