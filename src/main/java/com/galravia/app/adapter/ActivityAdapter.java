package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.a.a;
import com.jude.easyrecyclerview.a.e;
import com.galravia.app.adapter.holder.ActivityViewHolder;
import com.galravia.app.data.entity.ActivityEntity;

public class ActivityAdapter extends e<ActivityEntity> {

    public ActivityAdapter(Context context) {
        super(context);
    }

    /**
     * viewType is ignored; every row uses ActivityViewHolder.
     */
    @Override
    public a b(ViewGroup parent, int viewType) {
        return new ActivityViewHolder(parent);
    }
}
