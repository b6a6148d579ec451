/*
 * Holds items of any type, since no element type is given, and builds every row as a MsgViewHolder
 * regardless of view type.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.holder.MsgViewHolder;

public class PlainEntityAdapter extends RecyclerArrayAdapter {

    public PlainEntityAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MsgViewHolder(parent);
    }
}
