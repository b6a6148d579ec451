/*
 * Lists city entries, creating a CityViewHolder for every row regardless of view type; the holder,
 * not this adapter, decides what each city row shows.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.holder.CityViewHolder;
import com.galravia.app.data.entity.CityEntity;

public class CityAdapter extends RecyclerArrayAdapter<CityEntity> {

    public CityAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(parent);
    }
}
