package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.a.a;
import com.jude.easyrecyclerview.a.e;
import com.galravia.app.adapter.holder.WorkerViewHolder;

public class WorkerAdapter extends e {

    public WorkerAdapter(Context context) {
        super(context);
    }

    /**
     * viewType is ignored; every row uses WorkerViewHolder.
     */
    @Override
    public a b(ViewGroup parent, int viewType) {
        return new WorkerViewHolder(parent);
    }

}
