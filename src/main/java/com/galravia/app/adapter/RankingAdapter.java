/*
 * Adapter over RankingEntity items. Every row is built by WaitingWorkerViewHolder regardless of
 * view type; the base RecyclerArrayAdapter keeps the items.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.holder.WaitingWorkerViewHolder;
import com.galravia.app.data.entity.RankingEntity;

public class RankingAdapter extends RecyclerArrayAdapter<RankingEntity> {

    public RankingAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new WaitingWorkerViewHolder(parent);
    }
}
