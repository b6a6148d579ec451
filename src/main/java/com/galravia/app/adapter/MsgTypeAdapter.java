/*
 * Lists message type entries, creating a MsgTypeViewHolder for each row whatever its view type;
 * the holder decides how each type is shown.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.holder.MsgTypeViewHolder;
import com.galravia.app.data.entity.MsgTypeEntity;

public class MsgTypeAdapter extends RecyclerArrayAdapter<MsgTypeEntity> {

    public MsgTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MsgTypeViewHolder(parent);
    }
}
