/*
 * Lists pay type entries; each row is created as a PayTypeViewHolder regardless of view type, and
 * that holder shows the entry.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.holder.PayTypeViewHolder;
import com.galravia.app.data.entity.PayTypeEntity;

public class PayTypeListAdapter extends RecyclerArrayAdapter<PayTypeEntity> {

    public PayTypeListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PayTypeViewHolder(parent);
    }
}
