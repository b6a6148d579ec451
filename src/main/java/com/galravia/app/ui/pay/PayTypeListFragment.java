/*
 * Lets the user choose how to pay for the order in a PayEvent passed to newInstance. initData
 * labels the submit button with the amount, fetches the balance and lists wallet and Alipay
 * options, or Alipay alone for classify 2, preselecting one. The footer opens CardPayListActivity,
 * and the chosen coupon returns as a CardPayEvent over EventBus, updating the label and the card
 * id sent with payment. Submit dispatches on the selected type: 4 shows a code dialog before
 * requestPay, and 2 sends Alipay parameters to AliPay. Outcomes reach the OnPayStatusListener.
 */
package com.galravia.app.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.rollviewpager.Util;
import com.galravia.app.R;
import com.galravia.app.adapter.PayTypeFoot;
import com.galravia.app.adapter.PayTypeListAdapter;
import com.galravia.app.data.entity.BillTotalEntity;
import com.galravia.app.data.entity.CardEntity;
import com.galravia.app.data.entity.PayTypeEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.BankCardApi;
import com.galravia.app.data.http.request.BillApi;
import com.galravia.app.event.CardPayEvent;
import com.galravia.app.event.PayEvent;
import com.galravia.app.pay.AliPay;
import com.galravia.app.ui.base.BaseFragment;
import com.galravia.app.ui.card.CardPayListActivity;
import com.galravia.app.util.LogUtils;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.widget.AppPayDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用于显示支付方式的列表；
 */

public class PayTypeListFragment extends BaseFragment implements View.OnClickListener, RecyclerArrayAdapter.OnItemClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Read from the arguments in initData and may stay null; submit then only shows a toast, and
     * the footer tap does nothing.
     */
    private PayEvent payEvent;

    private PayTypeListAdapter payTypeAdapter;
    private PayTypeFoot payTypeFoot;

    /**
     * Preselected when the list loads and changed by onItemClick. Its type decides the path in
     * onViewClick and is sent in requestPay.
     */
    private PayTypeEntity selectedPayType;
    /**
     * The coupon picked in CardPayListActivity, delivered through onCardCheck. Null means no
     * coupon and is sent as an empty id.
     */
    private CardEntity checkedCard;

    /**
     * May be null, so every callback checks it before use.
     */
    private OnPayStatusListener payStatusListener;
    private AliPay payHelper;

    /**
     * The key "param" must match the one initData reads back.
     */
    public static PayTypeListFragment newInstance(PayEvent payEvent) {
        PayTypeListFragment fragment = new PayTypeListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("param", payEvent);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 显示支付对话框，用于提交系统支付验证码，并调用支付接口；
     */
    private void showPayDialog() {
        final AppPayDialog dialog = new AppPayDialog(getBaseActivity());
        dialog.build();
        // The listener is set before requestVerifyCodeAndShow, so a code submitted in the dialog
        // always reaches requestPay.
        dialog.setListener(new AppPayDialog.OnCodeSubmitListener() {
            @Override
            public void onSubmit(String code) {
                // 调用支付接口；
                requestPay(false, code, new ResponseHandler<String>() {
                    // The dialog is dismissed only in onSuccess, so after a failed payment it
                    // stays open for another try.
                    @Override
                    public void onError(int rspCode, String message) {
                        super.onError(rspCode, message);
                    }

                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        // 支付状态回调，关闭支付对话框；
                        dialog.dismissDialog();
                        if (payStatusListener != null) {
                            payStatusListener.onPayCompleted();
                        }
                    }
                });
            }
        });
        dialog.requestVerifyCodeAndShow();
    }

    /**
     * 使用支付宝支付，请求支付参数后交给支付宝处理；
     */
    private void payWithAlipay() {
        // Alipay needs no code, so an empty string is sent, and true becomes the flag BankCardApi
        // is built with.
        requestPay(true, "", new ResponseHandler<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The server's response string goes to AliPay unchanged; the outcome returns
                // through the PayCallback set up in initData.
                payHelper.pay(data);
            }
        });
    }

    // 支付方式列表项点击
    @Override
    public void onItemClick(int position) {
        PayTypeEntity entity = payTypeAdapter.getItem(position);
        // An unavailable entry, such as the wallet when the balance is zero, keeps the old
        // selection and only shows a toast.
        if (!entity.isAvailable()) {
            ToastUtils.showToast(getBaseActivity(), "余额不足");
        } else {
            selectedPayType = entity;
            // 遍历当前支付方式列表，将当前选中的方式置为true，其余的selected字段置为false；
            for (PayTypeEntity payType : payTypeAdapter.getAllData()) {
                // Equality decides the match: the tapped entity is set to selected and every other
                // entry is cleared, so one row stays marked.
                if (payType.equals(entity)) {
                    entity.setSelected(true);
                } else {
                    payType.setSelected(false);
                }
            }
            // A full refresh redraws the selected state of every row.
            payTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            payEvent = (PayEvent) getArguments().getSerializable("param");
        }
        if (payEvent != null) {
            // A zero or negative amount leaves the plain label. Otherwise the amount, formatted by
            // formatMoney, follows it in parentheses.
            btnSubmit.setText("确认支付" + (payEvent.getMoney() <= 0 ? "" : "(" + StringUtils.formatMoney(payEvent.getMoney()) + ")"));
        }
        BillApi billApi = new BillApi(getBaseActivity(), true);
        billApi.getBillTotal(new ResponseHandler<BillTotalEntity>() {
            @Override
            public void onSuccess(BillTotalEntity data) {
                super.onSuccess(data);
                // 账户中的余额；
                double balance = data.getBalanceAmount();
                List<PayTypeEntity> list = new ArrayList<>();
                // 支付类型为2时只提供支付宝支付；
                if (payEvent != null && payEvent.getPayClassify() == 2) {
                    PayTypeEntity alipay = new PayTypeEntity(R.drawable.ic_pay_zhifubao, true, true, "支付宝", "支持有支付宝、网银的用户选择。", 2);
                    list.add(alipay);
                    // Preselecting means submit works without any tap on the list.
                    selectedPayType = alipay;

                    PayTypeEntity wechat = new PayTypeEntity(R.drawable.ic_pay_weixin, false, true, "微信支付", "使用微信支付，安全便捷。", 1);
                } else {
                    // 钱包支付是否可用由余额决定；
                    PayTypeEntity wallet = new PayTypeEntity(R.drawable.ic_pay_meijia, balance > 0, balance > 0, "我的钱包", "使用个人钱包支付，一键支付。", 4);
                    list.add(wallet);

                    // For balance 30, the wallet is usable and selected. For balance 0, the wallet
                    // is marked unusable, so onItemClick refuses it, and Alipay is selected.
                    PayTypeEntity alipay = new PayTypeEntity(R.drawable.ic_pay_zhifubao, balance <= 0, true, "支付宝", "支持有支付宝、网银的用户选择。", 2);
                    list.add(alipay);
                    // 默认选中第一种支持状态为true的支付方式；
                    if (balance > 0) {
                        selectedPayType = wallet;
                    } else {
                        selectedPayType = alipay;
                    }

                    PayTypeEntity wechat = new PayTypeEntity(R.drawable.ic_pay_weixin, false, true, "微信支付", "使用微信支付，安全便捷。", 1);
                }
                // Rows are added only on success; until then the list shows just the footer.
                payTypeAdapter.addAll(list);
            }
        });

        // AliPay's three outcomes map one to one onto the listener's completed, canceled and
        // failed calls.
        payHelper = new AliPay(getBaseActivity(), new AliPay.PayCallback() {
            @Override
            public void onSuccess() {
                if (payStatusListener != null) {
                    payStatusListener.onPayCompleted();
                }
            }

            @Override
            public void onCancel() {
                if (payStatusListener != null) {
                    payStatusListener.onPayCanceled();
                }
            }

            @Override
            public void onFailure() {
                if (payStatusListener != null) {
                    payStatusListener.onPayFailed();
                }
            }
        });
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        recycleView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        // A 0.5 dp gray line separates rows; Util.dip2px converts it to pixels for the screen's
        // density.
        com.jude.easyrecyclerview.decoration.DividerDecoration divider = new com.jude.easyrecyclerview.decoration.DividerDecoration(getResources()
                .getColor(R.color.border_gray), Util.dip2px(getBaseActivity(), 0.5f), 0, 0);
        recycleView.addItemDecoration(divider);
        payTypeAdapter = new PayTypeListAdapter(getBaseActivity());
        recycleView.setAdapter(payTypeAdapter);
        payTypeAdapter.setOnItemClickListener(this);

        payTypeFoot = new PayTypeFoot(getBaseActivity());
        payTypeAdapter.addFooter(payTypeFoot);
        // The footer arrow uses this fragment's onClick, which opens the coupon list.
        payTypeFoot.setArrowClickListener(this);

        // From now on onCardCheck receives CardPayEvent posts on the main thread. onDestroyView
        // unregisters it, matching the view's lifetime.
        EventBus.getDefault().register(this);
    }

    /**
     * 支付状态回调监听器；
     *
     */
    public interface OnPayStatusListener{
        void onPayCompleted();
        void onPayCanceled();
        void onPayFailed();
    }

    public void setPayStatusListener(OnPayStatusListener payStatusListener) {
        this.payStatusListener = payStatusListener;
    }

    /**
     * 向服务器提交支付请求；
     *
     * @param payAlipay 是否支付宝支付；
     * @param code  验证码
     * @param callback  支付成功失败回调；
     */
    public void requestPay(boolean payAlipay, String code, ResponseHandler<String> callback) {
        // payAlipay is passed as the BankCardApi flag, so the wallet and Alipay paths build the
        // API differently.
        BankCardApi bankCardApi = new BankCardApi(getBaseActivity(), payAlipay);
        // Needs payEvent and selectedPayType non-null, which onViewClick checks before either path
        // gets here. The amount sent is the original money as a string, not the coupon-reduced
        // price; the coupon goes as its id, or "" when there is none.
        bankCardApi.pay(
                payEvent.getPayClassify(),
                selectedPayType.getType(),
                payEvent.getMoney() + "",
                payEvent.getDealNo(),
                code,
                checkedCard == null ? "" : checkedCard.getId(),
                payEvent.getMsgId(),
                callback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_type_lsit;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCardCheck(CardPayEvent cardEvent) {
        // 如果卡事件信息为空，则复位到原价；
        if (cardEvent == null || cardEvent.getCheckEntity() == null) {
            // "No coupon" clears the choice and restores the label with the undiscounted amount.
            checkedCard = null;
            payTypeFoot.setCard(null);
            btnSubmit.setText("确认支付" + (payEvent.getMoney() <= 0 ? "" : "(" + StringUtils.formatMoney(payEvent.getMoney()) + ")"));
        } else {
            // 否则将卡券选中状态设置为当前选中卡券，并显示折扣后的价格；
            checkedCard = cardEvent.getCheckEntity();
            payTypeFoot.setCard(checkedCard);
            // Money 100 and a coupon of 20 give 80 in the label. A coupon of 100 or more leaves
            // the plain label with no amount.
            double newPrice = payEvent.getMoney() - checkedCard.getCouponsAmount();
            btnSubmit.setText("确认支付" + (newPrice <= 0 ? "" : "(" + StringUtils.formatMoney(newPrice) + ")"));
        }
    }

    @Override
    public void onClick(View v) {
        // Without an order there is nothing to pick a coupon for.
        if (payEvent != null) {
            int cardType = 0;
            // Classify 1 or 4 gives card type 1, and 3 gives 2; any other value keeps 0.
            switch (payEvent.getPayClassify()) {
                case 1:
                case 4:
                    cardType = 1;
                    break;

                case 3:
                    cardType = 2;
                    break;
            }
            // The current coupon, possibly null, is passed on together with the order amount.
            Intent intent = CardPayListActivity.newIntent(getBaseActivity(), cardType, payEvent.getMoney(), checkedCard);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so no events arrive once btnSubmit and
        // payTypeFoot are gone.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClick() {
        if (payEvent == null) {
            ToastUtils.showToast(getBaseActivity(), "获取支付订单信息失败");
        } else if (selectedPayType == null) {
            ToastUtils.showToast(getBaseActivity(), "还没有选择支付方式。");
        } else if (payEvent.getMoney() <= 0) {
            ToastUtils.showToast(getBaseActivity(), "金额必须大于0元");
        } else {
            LogUtils.log("支付方式 = " + selectedPayType.getName());
            // Only types 4 and 2 have a path; any other type only logs its name.
            switch (selectedPayType.getType()) {
                case 4:
                    showPayDialog();
                    break;

                case 2:
                    payWithAlipay();
                    break;
            }
        }

    }

}
