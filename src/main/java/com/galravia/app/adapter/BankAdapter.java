package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.a.a;
import com.jude.easyrecyclerview.a.e;
import com.galravia.app.adapter.holder.BankViewHolder;
import com.galravia.app.data.entity.BankEntity;

public class BankAdapter extends e<BankEntity> {

    public BankAdapter(Context context) {
        super(context);
    }

    /**
     * viewType is ignored; every row uses BankViewHolder.
     */
    @Override
    public a b(ViewGroup parent, int viewType) {
        return new BankViewHolder(parent);
    }
}
