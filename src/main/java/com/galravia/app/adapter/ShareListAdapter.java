package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.a.a;
import com.jude.easyrecyclerview.a.e;
import com.galravia.app.adapter.holder.ShareListViewHolder;
import com.galravia.app.data.entity.ShareListEntity;

public class ShareListAdapter extends e<ShareListEntity> {

    public ShareListAdapter(Context context) {
        super(context);
    }

    /**
     * viewType is ignored; every row uses ShareListViewHolder.
     */
    @Override
    public a b(ViewGroup parent, int viewType) {
        return new ShareListViewHolder(parent);
    }
}
