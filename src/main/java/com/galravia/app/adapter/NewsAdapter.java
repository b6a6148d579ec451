/*
 * Lists news entries; each row is built as a NewsViewHolder for any view type, and that holder
 * binds the entry's content into the row.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.holder.NewsViewHolder;
import com.galravia.app.data.entity.NewsEntity;

public class NewsAdapter extends RecyclerArrayAdapter<NewsEntity> {

    public NewsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsViewHolder(parent);
    }
}
