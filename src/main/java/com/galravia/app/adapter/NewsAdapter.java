package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.galravia.app.adapter.holder.NewsViewHolder;
import com.galravia.app.data.entity.NewsEntity;

public class NewsAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<NewsEntity> {

    public NewsAdapter(Context context) {
        super(context);
    }

    /**
     * Every news row uses NewsViewHolder regardless of viewType.
     */
    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsViewHolder(parent);
    }
}
