/*
 * Shows bill entries in an EasyRecyclerView list; each row is built as a BillViewHolder whatever
 * its view type, and that holder fills it from its entry.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.holder.BillViewHolder;
import com.galravia.app.data.entity.BillEntity;

/**
 * 账单列表
 */
public class BillAdapter extends RecyclerArrayAdapter<BillEntity> {

    public BillAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BillViewHolder(parent);
    }
}
