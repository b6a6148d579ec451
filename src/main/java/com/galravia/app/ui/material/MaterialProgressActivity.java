/*
 * Shows one material order, loaded by id, and swaps a state-specific fragment into the body frame.
 * The id arrives in the intent; initViews wires the photo grid, pull-to-refresh and event
 * subscription, then triggers the first load. onRefresh fetches the order, and showOrder fills the
 * description text and photo grid before picking a fragment from the order's state. Refreshes also
 * start from a push event, and both the success and failure callbacks hide the spinner.
 */
package com.galravia.app.ui.material;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.galravia.app.R;
import com.galravia.app.adapter.AddPhotoAdapter;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.data.entity.MaterialOrderEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.MaterialOrderApi;
import com.galravia.app.event.OrderMaterialEvent;
import com.galravia.app.ui.base.BaseToolBarActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MaterialProgressActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, BGAOnItemChildClickListener {
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.scrollview)
    ScrollView scrollView;
    @BindView(R.id.txt_material)
    TextView txtMaterial;
    @BindView(R.id.recycle_photo)
    RecyclerView recyclePhoto;
    @BindView(R.id.fl_body)
    FrameLayout flBody;

    /**
     * Read once from the intent extra; onRefresh sends it with every fetch, including
     * push-triggered ones.
     */
    private String orderId;
    private AddPhotoAdapter photoAdapter;

    /**
     * Stores the id under "uuid", the key initViews reads back.
     */
    public static Intent newIntent(Context context, String orderId) {
        Intent intent = new Intent(context, MaterialProgressActivity.class);
        intent.putExtra("uuid", orderId);
        return intent;
    }

    /**
     * Clears the text and photo grid first, so repeated refreshes replace rather than append to
     * earlier content; an empty or null list leaves its part blank. Descriptions go one per line,
     * so items "a" and "b" give the text "a\nb\n".
     */
    private void showOrder(MaterialOrderEntity order) {
        List<MaterialOrderEntity.PicListBean> txtList = order.getTxtList();
        List<MaterialOrderEntity.PicListBean> picList = order.getPicList();
        txtMaterial.setText("");
        photoAdapter.clear();
        if (txtList != null && txtList.size() > 0) {
            for (MaterialOrderEntity.PicListBean item : txtList) {
                txtMaterial.append(item.getDes() + "\n");
            }
        }
        if (picList != null && picList.size() > 0) {
            List<String> list = new ArrayList<String>();

            for (MaterialOrderEntity.PicListBean item : picList) {
                list.add(item.getPic());
            }

            photoAdapter.setData(list);
        }

        // States 1 and 4 both use the waiting fragment, 4 adding the rejected-offer tip; any other
        // value leaves the current body fragment in place.
        switch (order.getStates()) {
            case 1:
                showWaitOffer(order, false);
                break;
            case 2:
                showOffer(order);
                break;
            case 3:
                showPayOver(order);
                break;
            case 4:
                showWaitOffer(order, true);
                break;
            case 5:
                showFinish(order);
                break;
        }
    }

    private void showWaitOffer(MaterialOrderEntity order, boolean isRejectOffer) {
        MaterialWaitOfferFragment fragment = MaterialWaitOfferFragment.newInstance(order);

        showFragment(fragment);

        // The tip goes into the fragment's view, which exists once the transaction has run.
        if (isRejectOffer) {
            getSupportFragmentManager().executePendingTransactions();
            fragment.showRejectedTip();
        }
    }

    private void showFinish(MaterialOrderEntity order) {
        showFragment(MaterialFinishFragment.newInstance(order));
    }

    /**
     * Pull-to-refresh is enabled only while the scroll view sits at the top, so a downward drag
     * inside scrolled content scrolls it instead: scrollY 120 disables refresh, 0 enables it
     * again.
     */
    private void bindRefreshToScroll() {
        if (scrollView != null)
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (refreshLayout != null)
                        refreshLayout.setEnabled(scrollView.getScrollY() == 0);
                }
            });
    }

    private void showPayOver(MaterialOrderEntity order) {
        showFragment(MaterialPayOverFragment.newInstance(order));
    }

    /**
     * Posting defers the spinner and the fetch to the view's message queue, so when called from
     * initViews they run once the layout is attached.
     */
    private void startRefreshing() {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    private void showOffer(MaterialOrderEntity order) {
        showFragment(MaterialOfferFragment.newInstance(order));
    }

    /**
     * Also posted, so spinner changes run in the same queue order as startRefreshing.
     */
    private void stopRefreshing() {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_progress;
    }

    /**
     * Each call replaces whatever fragment currently occupies fl_body.
     */
    public void showFragment(Fragment fragment) {
        replaceFragment(R.id.fl_body, fragment);
    }

    /**
     * Opens the photo preview at the tapped position over the adapter's current photo list.
     */
    @Override
    public void onItemChildClick(ViewGroup parent, View itemView, int position) {
        startActivity(BGAPhotoPickerPreviewActivity.newIntent(this, photoAdapter.getItemCount(),
                (ArrayList<String>) photoAdapter.getData(), (ArrayList<String>) photoAdapter.getData(), position, true));
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Five photos per row.
        recyclePhoto.setLayoutManager(new GridLayoutManager(activity, 5));
        photoAdapter = new AddPhotoAdapter(recyclePhoto);
        recyclePhoto.setAdapter(photoAdapter);
        photoAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        bindRefreshToScroll();
        orderId = getIntent().getStringExtra("uuid");
        // Without an id no fetch starts; the toast reports that the order id could not be read.
        if (StringUtils.isEmpty(orderId)) {
            ToastUtils.showToast(activity, "获取订单id失败。");
        } else {
            startRefreshing();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A push about this order while the screen is on top reloads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushRefreshEvent(OrderMaterialEvent event) {
        // MAIN thread mode delivers this on the UI thread, where the posted refresh touches views.
        startRefreshing();
    }

    @Override
    public void onRefresh() {
        // A null order keeps the previous display and only shows a toast.
        new MaterialOrderApi(activity, true).getMaterialOrder(orderId, new ResponseHandler<MaterialOrderEntity>() {
            @Override
            public void onFailure(int errCode, String msg) {
                super.onFailure(errCode, msg);
                stopRefreshing();
            }

            @Override
            public void onSuccess(MaterialOrderEntity order) {
                super.onSuccess(order);
                stopRefreshing();

                if (order == null) {
                    ToastUtils.showToast(activity, "获取订单数据失败。");
                } else {
                    showOrder(order);
                }
            }
        });
    }
}
