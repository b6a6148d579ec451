/*
 * Adapter whose every row is a WorkerViewHolder. It extends the raw RecyclerArrayAdapter type, so
 * the item type is not checked at compile time.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.holder.WorkerViewHolder;

public class WorkerAdapter extends RecyclerArrayAdapter {

    public WorkerAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkerViewHolder(parent);
    }

}
