package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.holder.GardenViewHolder;
import com.galravia.app.data.entity.GardenEntity;

public class GardenAdapter extends RecyclerArrayAdapter<GardenEntity> {

    public GardenAdapter(Context context) {
        super(context);
    }

    /**
     * Every garden row uses GardenViewHolder; viewType is not consulted.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new GardenViewHolder(parent);
    }
}
