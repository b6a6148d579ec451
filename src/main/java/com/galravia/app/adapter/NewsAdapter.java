package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.galravia.app.adapter.holder.NewsViewHolder;
import com.galravia.app.data.entity.NewsEntity;

public class NewsAdapter extends com.jude.easyrecyclerview.a.e<NewsEntity> {

    public NewsAdapter(Context context) {
        super(context);
    }

    /**
     * Every news row uses NewsViewHolder regardless of viewType.
     */
    @Override
    public com.jude.easyrecyclerview.a.a b(ViewGroup parent, int viewType) {
        return new NewsViewHolder(parent);
    }
}
