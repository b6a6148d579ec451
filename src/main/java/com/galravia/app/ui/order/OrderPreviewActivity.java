/*
 * Shows a read-only summary of one order fetched through DecorateOrderApi. newIntent packs the id
 * and a flag for the quote section; initViews reads both, sets up a five-column photo grid and
 * requests the order detail. On success showOrder fills every field, toggling optional rows by
 * order type, by whether photos exist and by the flag. Tapping a photo opens a preview over the
 * same path list that showOrder filled.
 */
package com.galravia.app.ui.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.galravia.app.R;
import com.galravia.app.adapter.AddPhotoAdapter;
import com.galravia.app.util.DateUtil;
import com.galravia.app.util.StringUtils;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.DecorateOrderApi;
import com.galravia.app.ui.base.BaseToolBarActivity;

import java.util.ArrayList;

public class OrderPreviewActivity extends BaseToolBarActivity implements BGAOnItemChildClickListener {
    @BindView(R.id.recycle_photo)
    RecyclerView recyclePhoto;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_garden)
    TextView txtGarden;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_work_type)
    TextView txtWorkType;
    @BindView(R.id.txt_area)
    TextView txtArea;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.ly_money)
    LinearLayout lyMoney;
    @BindView(R.id.txt_material_source)
    TextView txtMaterialSource;
    @BindView(R.id.ly_material_source)
    LinearLayout lyMaterialSource;
    @BindView(R.id.txt_msg)
    TextView txtMsg;
    @BindView(R.id.ly_add_photo)
    LinearLayout lyPhoto;
    @BindView(R.id.ly_baojia)
    LinearLayout lyBaojia;
    @BindView(R.id.txt_baojia)
    TextView txtBaojia;
    @BindView(R.id.txt_jiesuan)
    TextView txtJiesuan;
    @BindView(R.id.txt_jisuan)
    TextView txtJiSuan;

    private AddPhotoAdapter photoAdapter;
    /**
     * Read from the "object" extra, false when absent; decides whether the quote block is shown.
     */
    private boolean showQuote;
    /**
     * Refilled on each showOrder call and handed to the photo preview as its list.
     */
    private ArrayList<String> picPaths = new ArrayList<>();

    /**
     * The keys "uuid" and "object" must match the reads in initViews.
     */
    public static Intent newIntent(Context context, String orderId, boolean showQuote) {
        Intent intent = new Intent(context, OrderPreviewActivity.class);
        intent.putExtra("uuid", orderId);
        intent.putExtra("object", showQuote);
        return intent;
    }

    /**
     * Empty or missing strings are shown as blank.
     */
    private void showOrder(OrderEntity order) {
        txtName.setText(StringUtils.isEmpty(order.getUserNickName()) ? "" : order.getUserNickName());
        txtAddress.setText(StringUtils.isEmpty(order.getAddress()) ? "" : order.getAddress());
        txtGarden.setText(StringUtils.isEmpty(order.getCommunity()) ? "" : order.getCommunity());
        txtWorkType.setText(StringUtils.isEmpty(order.getWorkTypeName()) ? "" : order.getWorkTypeName());
        // Area and budget are shown as the raw value followed by the unit, with no number
        // formatting.
        txtArea.setText(order.getAcreage() + "㎡");
        txtTime.setText(DateUtil.formatMillis(order.getStartWorkTime(), "yyyy-MM-dd"));

        // Budget and material source apply only to order type 1; other types hide both rows.
        // Material type 0 (rb_other) is 平台代购, any other value 自己购买, as the form sends them.
        if (order.getOrderType() == 1) {
            lyMoney.setVisibility(View.VISIBLE);
            lyMaterialSource.setVisibility(View.VISIBLE);
            txtMoney.setText(order.getBudget() + "元");
            txtMaterialSource.setText(order.getMaterialType() == 0 ? "平台代购" : "自己购买");
        } else {
            lyMoney.setVisibility(View.GONE);
            lyMaterialSource.setVisibility(View.GONE);
        }

        txtMsg.setText(StringUtils.isEmpty(order.getDescriptions()) ? "" : order.getDescriptions());

        // Cleared before refilling so photos from an earlier call are dropped.
        picPaths.clear();

        // With no photos the row is hidden and the click listener is never attached.
        if (order.getPicList() == null || order.getPicList().size() <= 0) {
            lyPhoto.setVisibility(View.GONE);
        } else {
            lyPhoto.setVisibility(View.VISIBLE);
            picPaths.addAll(order.getPicList());
            photoAdapter.setData(picPaths);
            photoAdapter.setOnItemChildClickListener(this);
        }

        // The payment is run through StringUtils.formatMoney with 元 appended; the settlement
        // description comes straight from the order.
        if (showQuote) {
            lyBaojia.setVisibility(View.VISIBLE);
            txtBaojia.setText(StringUtils.formatMoney(order.getPayment()) + "元");

            // Two clearing types have labels; any other value, for example 0, shows 无.
            if (order.getClearingType() == 1) {
                txtJiesuan.setText("先做后算");
            } else if (order.getClearingType() == 2) {
                txtJiesuan.setText("先算后做");
            } else {
                txtJiesuan.setText("无");
            }
            txtJiSuan.setText(order.getClaDes());
        } else {
            lyBaojia.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_preview;
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View itemView, int position) {
        // Ignores taps when there are no photo paths.
        if (picPaths == null || picPaths.size() == 0) {
            return;
        }
        // Uses the list size as the count and opens at the tapped position.
        startActivity(BGAPhotoPickerPreviewActivity.newIntent(this, picPaths.size(),
                picPaths, picPaths, position, true));
    }

    @Override
    protected void initViews() {
        super.initViews();
        setToolbarTitle("订单详情");
        String orderId = getIntent().getStringExtra("uuid");
        showQuote = getIntent().getBooleanExtra("object", false);

        // The adapter is bound to the recycler before any data arrives; showOrder only fills it.
        photoAdapter = new AddPhotoAdapter(recyclePhoto);
        recyclePhoto.setAdapter(photoAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 5);
        recyclePhoto.setLayoutManager(layoutManager);

        // Only success is handled here, and the detail is drawn once with no reload.
        DecorateOrderApi api = new DecorateOrderApi(activity, true);

        api.getOrderDetail(orderId, new ResponseHandler<OrderEntity>() {
            @Override
            public void onSuccess(OrderEntity order) {
                super.onSuccess(order);
                showOrder(order);
            }
        });
    }
}
