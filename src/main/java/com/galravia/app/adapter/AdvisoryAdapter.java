package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.a.a;
import com.jude.easyrecyclerview.a.e;
import com.galravia.app.adapter.holder.ServiceViewHolder;
import com.galravia.app.data.entity.AdvisoryEntity;

public class AdvisoryAdapter extends e<AdvisoryEntity> {

    public AdvisoryAdapter(Context context) {
        super(context);
    }

    /**
     * viewType is ignored; every row uses ServiceViewHolder.
     */
    @Override
    public a b(ViewGroup parent, int viewType) {
        return new ServiceViewHolder(parent);
    }

}
