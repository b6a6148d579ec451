package com.galravia.app;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.a.a;
import com.jude.easyrecyclerview.a.e;
import com.galravia.app.adapter.holder.WorkerInfoViewHolder;
import com.galravia.app.data.entity.WorkInfoProjectListEntity;

public class WorkInfoProjectAdapter extends e<WorkInfoProjectListEntity> {

    public WorkInfoProjectAdapter(Context context) {
        super(context);
    }

    /**
     * viewType is ignored; every row uses WorkerInfoViewHolder.
     */
    @Override
    public a b(ViewGroup parent, int viewType) {
        return new WorkerInfoViewHolder(parent);
    }
}
