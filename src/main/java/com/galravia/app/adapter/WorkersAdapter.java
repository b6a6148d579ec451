/*
 * Lists worker entries; each row, for any view type, is built as a WorkersViewHolder, which fills
 * it from the entry.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.holder.WorkersViewHolder;
import com.galravia.app.data.entity.WorkersEntity;

public class WorkersAdapter extends RecyclerArrayAdapter<WorkersEntity> {

    public WorkersAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkersViewHolder(parent);
    }
}
