package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.a.a;
import com.jude.easyrecyclerview.a.e;
import com.galravia.app.adapter.holder.WaitingWorkerViewHolder;
import com.galravia.app.data.entity.RankingEntity;

public class RankingAdapter extends e<RankingEntity> {

    public RankingAdapter(Context context) {
        super(context);
    }

    /**
     * viewType is ignored; every row uses WaitingWorkerViewHolder.
     */
    @Override
    public a b(ViewGroup parent, int viewType) {
        return new WaitingWorkerViewHolder(parent);
    }
}
