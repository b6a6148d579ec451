/*
 * Lists card entries for a payment choice; each row is a CardPayViewHolder whatever the view type,
 * so all display logic lives in that holder.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.holder.CardPayViewHolder;
import com.galravia.app.data.entity.CardEntity;

public class CardListAdapter extends RecyclerArrayAdapter<CardEntity> {

    public CardListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardPayViewHolder(parent);
    }
}
