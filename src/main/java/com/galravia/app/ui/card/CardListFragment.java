/*
 * One page of the coupon list, limited to a type code given when the fragment is created.
 * newInstance stores the code in the arguments bundle, initData copies it into cardType, and each
 * loadData call asks BankCardApi for the current page of coupons of that type and appends the
 * results through addData.
 */
package com.galravia.app.ui.card;

import android.os.Bundle;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.CardAdapter;
import com.galravia.app.data.entity.CardEntity;
import com.galravia.app.data.http.callback.ListResponseHandler;
import com.galravia.app.data.http.request.BankCardApi;
import com.galravia.app.ui.base.BaseListFragment;

import java.util.List;

public class CardListFragment extends BaseListFragment<CardEntity> {

    /**
     * Stays -1 when the fragment has no arguments; a bundle that lacks the key yields 0 from
     * getInt instead.
     */
    private int cardType = -1;

    public static CardListFragment newInstance(int cardType) {
        CardListFragment fragment = new CardListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("param_type", cardType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            cardType = getArguments().getInt("param_type");
        }
    }

    @Override
    public void loadData() {
        // The type is sent as text, so -1 becomes "-1".
        new BankCardApi(getBaseActivity(), false).getCoupons(cardType + "", currentPage,
                new ListResponseHandler<CardEntity>() {
                    @Override
                    public void onSuccess(List<CardEntity> data) {
                        super.onSuccess(data);
                        addData(data);
                    }
                });
    }

    @Override
    public RecyclerArrayAdapter<CardEntity> createAdapter() {
        return new CardAdapter(getBaseActivity());
    }
}
