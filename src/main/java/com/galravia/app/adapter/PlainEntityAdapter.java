package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.galravia.app.adapter.holder.MsgViewHolder;

/**
 * Raw, untyped list; rows are MsgViewHolder whatever the viewType.
 */
public class PlainEntityAdapter extends com.jude.easyrecyclerview.a.e {

    public PlainEntityAdapter(Context context) {
        super(context);
    }

    @Override
    public com.jude.easyrecyclerview.a.a b(ViewGroup parent, int viewType) {
        return new MsgViewHolder(parent);
    }
}
