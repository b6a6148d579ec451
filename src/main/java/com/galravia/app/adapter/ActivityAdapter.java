/*
 * Adapter over ActivityEntity items. Every row is built by ActivityViewHolder whatever the view
 * type; the base RecyclerArrayAdapter keeps the item list.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.holder.ActivityViewHolder;
import com.galravia.app.data.entity.ActivityEntity;

public class ActivityAdapter extends RecyclerArrayAdapter<ActivityEntity> {

    public ActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityViewHolder(parent);
    }
}
