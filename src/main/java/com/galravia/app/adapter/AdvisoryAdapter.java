/*
 * Adapter over AdvisoryEntity items that renders every row with ServiceViewHolder, for any view
 * type. The item list lives in the base RecyclerArrayAdapter.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.holder.ServiceViewHolder;
import com.galravia.app.data.entity.AdvisoryEntity;

public class AdvisoryAdapter extends RecyclerArrayAdapter<AdvisoryEntity> {

    public AdvisoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceViewHolder(parent);
    }

}
