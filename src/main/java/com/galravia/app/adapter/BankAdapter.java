/*
 * Adapter over BankEntity items. Every row is a BankViewHolder whatever the view type, and
 * RecyclerArrayAdapter stores the items.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.holder.BankViewHolder;
import com.galravia.app.data.entity.BankEntity;

public class BankAdapter extends RecyclerArrayAdapter<BankEntity> {

    public BankAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BankViewHolder(parent);
    }
}
