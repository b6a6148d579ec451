/*
 * Lets the user pick a coupon to apply to a payment and reports the choice through EventBus.
 * newIntent packs the pay type, the amount and the currently chosen coupon. loadData fetches the
 * matching coupons in one request, since load-more is off, and marks the one with the same id as
 * selected. Tapping a usable coupon posts a CardPayEvent carrying it, while the submit button
 * posts one with no coupon; both then close the screen.
 */
package com.galravia.app.ui.card;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.R;
import com.galravia.app.adapter.CardListAdapter;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.data.entity.CardEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.BankCardApi;
import com.galravia.app.event.CardPayEvent;
import com.galravia.app.ui.base.BaseListActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CardPayListActivity extends BaseListActivity<CardEntity> {

    /**
     * entity may be null when nothing is chosen yet; it travels as a Serializable extra and
     * loadData reads it back with getSerializableExtra.
     */
    public static Intent newIntent(Context context, int cardPayType, double payMoney, CardEntity entity) {
        Intent intent = new Intent(context, CardPayListActivity.class);
        intent.putExtra("paramCardType", cardPayType);
        intent.putExtra("paramCardEntity", entity);
        intent.putExtra("paramPayMoney", payMoney);
        return intent;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void loadData() {
        // Missing extras fall back to 0 for both the type and the amount.
        int cardType = getIntent().getIntExtra("paramCardType", 0);
        double payMoney = getIntent().getDoubleExtra("paramPayMoney", 0);
        final CardEntity cardEntity = (CardEntity) getIntent().getSerializableExtra("paramCardEntity");

        new BankCardApi(activity, false).selectCoupons(cardType, payMoney,
                new ResponseHandler<List<CardEntity>>() {
                    @Override
                    public void onSuccess(List<CardEntity> data) {
                        super.onSuccess(data);
                        // When no coupon was passed in or the list is empty, the server's selected
                        // flags are left as they are. Otherwise only items whose id matches are
                        // flagged: with ids A and B and a passed id of B, A is set to false and B
                        // to true. cardEntity.getId() must not be null here.
                        if (cardEntity != null && data != null && data.size() > 0) {
                            for (CardEntity bankCard : data) {
                                if (cardEntity.getId().equals(bankCard.getId())) {
                                    bankCard.setSelected(true);
                                } else {
                                    bankCard.setSelected(false);
                                }
                            }
                        }
                        addData(data);
                    }
                });
    }

    @Override
    protected RecyclerArrayAdapter<CardEntity> createAdapter() {
        return new CardListAdapter(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_pay_list;
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        CardPayEvent event = new CardPayEvent();
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        CardEntity entity = adapter.getItem(position);
        if (entity != null) {
            // States 2 and 1 only show a toast (expired, already used) and keep the screen open;
            // any other state counts as usable.
            if (entity.getStates() == 2) {
                ToastUtils.showToast(activity, "该优惠券已过期");
            } else if (entity.getStates() == 1) {
                ToastUtils.showToast(activity, "该优惠券已被使用");
            } else {
                CardPayEvent event = new CardPayEvent();
                event.setCheckEntity(entity);
                EventBus.getDefault().post(event);
                finish();
            }
        }
    }
}
