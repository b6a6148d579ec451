/*
 * Adapter over ShareListEntity items. Every row uses ShareListViewHolder for any view type, and
 * the base RecyclerArrayAdapter holds the list.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.holder.ShareListViewHolder;
import com.galravia.app.data.entity.ShareListEntity;

public class ShareListAdapter extends RecyclerArrayAdapter<ShareListEntity> {

    public ShareListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareListViewHolder(parent);
    }
}
