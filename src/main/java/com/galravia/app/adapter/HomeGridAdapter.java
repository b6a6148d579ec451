package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.holder.GridViewHolder;
import com.galravia.app.data.entity.HomeGridEntity;

public class HomeGridAdapter extends RecyclerArrayAdapter<HomeGridEntity> {

    public HomeGridAdapter(Context context) {
        super(context);
    }

    /**
     * Every home grid cell uses GridViewHolder; viewType is ignored.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridViewHolder(parent);
    }
}
