package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.galravia.app.adapter.holder.MsgViewHolder;

/**
 * Raw, untyped list; rows are MsgViewHolder whatever the viewType.
 */
public class PlainEntityAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter {

    public PlainEntityAdapter(Context context) {
        super(context);
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MsgViewHolder(parent);
    }
}
