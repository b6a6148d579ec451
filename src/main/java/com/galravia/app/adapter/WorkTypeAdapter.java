package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.a.a;
import com.jude.easyrecyclerview.a.e;
import com.galravia.app.adapter.holder.WorkTypeViewHolder;
import com.galravia.app.data.entity.WorkTypeEntity;

public class WorkTypeAdapter extends e<WorkTypeEntity> {

    public WorkTypeAdapter(Context context) {
        super(context);
    }

    /**
     * The view type argument is ignored; every row uses WorkTypeViewHolder.
     */
    @Override
    public a b(ViewGroup parent, int i) {
        return new WorkTypeViewHolder(parent);
    }
}
