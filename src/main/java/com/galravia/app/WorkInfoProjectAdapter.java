/*
 * Adapter over WorkInfoProjectListEntity items. Every row uses WorkerInfoViewHolder whatever the
 * view type, and the base RecyclerArrayAdapter holds the data list.
 */
package com.galravia.app;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.holder.WorkerInfoViewHolder;
import com.galravia.app.data.entity.WorkInfoProjectListEntity;

public class WorkInfoProjectAdapter extends RecyclerArrayAdapter<WorkInfoProjectListEntity> {

    public WorkInfoProjectAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkerInfoViewHolder(parent);
    }
}
