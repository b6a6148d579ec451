/*
 * Lists card entries; each row, for any view type, is created as a CardViewHolder, which takes
 * care of showing the card's data.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.holder.CardViewHolder;
import com.galravia.app.data.entity.CardEntity;

public class CardAdapter extends RecyclerArrayAdapter<CardEntity> {

    public CardAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(parent);
    }
}
