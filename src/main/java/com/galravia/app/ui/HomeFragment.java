/*
 * Builds the home feed: a recycler whose header holds banners and a six-cell shortcut grid,
 * followed by a paged list of recent orders. initView sets up the adapter, header, listeners and
 * load-more footer and then starts a refresh. onRefresh clears the rows and fetches page 1, while
 * each load-more bumps the page counter before fetching. The page field is the state these paths
 * share, and loadOrders appends whatever each response holds. The header notice is fetched in
 * lazyLoad, and clicks route either by grid position or to the preview of the tapped order.
 */
package com.galravia.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.jude.rollviewpager.Util;
import com.galravia.app.R;
import com.galravia.app.adapter.DecorateOrderDetailAdapter;
import com.galravia.app.adapter.HomeHead;
import com.galravia.app.data.entity.BannerEntity;
import com.galravia.app.data.entity.DecorateOrderEntity;
import com.galravia.app.data.entity.HomeGridEntity;
import com.galravia.app.data.entity.UserInfoEntity;
import com.galravia.app.data.http.callback.ListResponseHandler;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.ContentApi;
import com.galravia.app.data.http.request.DecorateOrderApi;
import com.galravia.app.data.local.UserManager;
import com.galravia.app.ui.base.BaseFragment;
import com.galravia.app.ui.common.ActivityListActivity;
import com.galravia.app.ui.common.NewsListActivity;
import com.galravia.app.ui.common.RankingListActivity;
import com.galravia.app.ui.common.SignInActivity;
import com.galravia.app.ui.common.WebViewActivity;
import com.galravia.app.ui.material.AddMaterialInfoActivity;
import com.galravia.app.ui.order.OrderPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnItemClickListener {

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }
    @BindView(R.id.txt_head_notice)
    TextView txtNotification;
    @BindView(R.id.img_home_left)
    ImageView imgLeft;
    @BindView(R.id.easy_recycle_view)
    EasyRecyclerView easyRecycleView;

    private DecorateOrderDetailAdapter adapter;

    /**
     * Next page to request; onRefresh resets it to 1 and onLoadMore increments it before loading,
     * so a refresh followed by two load-mores requests pages 1, 2 and 3.
     */
    private int page = 1;

    /**
     * Grid clicks arrive as cell positions, so each case must match the order in which initView
     * adds the six cells.
     */
    private RecyclerArrayAdapter.OnItemClickListener itemClickListener = new RecyclerArrayAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            switch (position) {
                case 0:
                    //日历
                    startActivity(WebViewActivity.newIntent(getBaseActivity(), "黄历", "https://app.service.example/common/calendar"));
                    break;
                case 1:
                    //新闻
                    startActivity(NewsListActivity.createIntent(getBaseActivity(), "新闻", 1));
                    break;
                case 2:
                    //福利
                    UserInfoEntity user = UserManager.getInstance(getBaseActivity()).getUserInfo();
                    if (user != null) {
                        if (user.getRole() == 1) {
                            //作为用户，进行材料上传
                            startActivity(new Intent(getBaseActivity(), AddMaterialInfoActivity.class));
                        } else {
                            startActivity(WebViewActivity.newIntent(getBaseActivity(), "福利", "https://app.service.example/common/welfare"));
                        }
                    }
                    break;
                case 3:
                    //活动
                    startActivity(new Intent(getBaseActivity(), ActivityListActivity.class));
                    break;
                case 4:
                    //装修知识
                    startActivity(NewsListActivity.createIntent(getBaseActivity(), "装修知识", 2));
                    break;
                case 5:
                    //名匠榜
                    startActivity(new Intent(getBaseActivity(), RankingListActivity.class));
                    break;
            }
        }
    };

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        adapter = new DecorateOrderDetailAdapter(activity);

        easyRecycleView.setAdapter(adapter);
        easyRecycleView.setLayoutManager(new LinearLayoutManager(activity));

        // The header is added before its content exists; loadBanners fills the banners
        // asynchronously and the grid is set further down.
        HomeHead head = new HomeHead(activity);
        adapter.addHeader(head);
        loadBanners(head);

        UserInfoEntity user = UserManager.getInstance(getBaseActivity()).getUserInfo();

        //添加九宫格
        List<HomeGridEntity> gridEntities = new ArrayList<>();
        gridEntities.add(new HomeGridEntity("黄历", R.drawable.img_head_grid_jiri));
        gridEntities.add(new HomeGridEntity("新闻", R.drawable.img_head_grid_news));
        // Only the third cell depends on the role; the other five are fixed, giving positions 0 to
        // 5. Without a stored user it is the welfare cell, which the click handler leaves inert.
        if (user != null && user.getRole() == 1) {
            //用户
            gridEntities.add(new HomeGridEntity("材料", R.drawable.img_head_grid_cailiao));
        } else {
            //工人
            gridEntities.add(new HomeGridEntity("福利", R.drawable.img_head_grid_fuli));
        }
        gridEntities.add(new HomeGridEntity("活动", R.drawable.img_head_grid_huodong));
        gridEntities.add(new HomeGridEntity("装修知识", R.drawable.img_head_grid_zhishi));
        gridEntities.add(new HomeGridEntity("名匠榜", R.drawable.img_head_grid_mingjiangbang));

        // This listener handles every grid cell; the adapter-level listener set next handles the
        // order rows.
        head.setGridData(gridEntities, itemClickListener);

        adapter.setOnItemClickListener(this);
        easyRecycleView.setRefreshListener(this);

        // The second argument also fires the refresh listener registered just above, so this call
        // runs onRefresh and loads page 1.
        easyRecycleView.setRefreshing(true, true);

        easyRecycleView.setItemAnimator(new DefaultItemAnimator());
        // A transparent divider 10dp tall with no side padding, which acts as a 10dp gap between
        // rows.
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.transparent), Util.dip2px(getBaseActivity(), 10f), 0, 0);
        easyRecycleView.addItemDecoration(itemDecoration);

        //更多的返回
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before loading so the request asks for the next page rather than
                // repeating the last one.
                page++;
                loadOrders();
            }
        });
    }

    private void loadBanners(final HomeHead head) {
        ContentApi api = new ContentApi(getBaseActivity(), false);
        api.getBanners(new ResponseHandler<List<String>>() {
            @Override
            public void onSuccess(List<String> s) {
                super.onSuccess(s);
                // Each URL becomes a banner entity with its other two fields null, keeping the
                // order of the response.
                List<BannerEntity> entities = new ArrayList<>();
                for (String bannerUrl : s) {
                    BannerEntity entity = new BannerEntity(bannerUrl, null, null);
                    entities.add(entity);
                }
                head.setBanners(entities);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The response text replaces the header notice, and each lazyLoad call fetches it again.
        new ContentApi(getBaseActivity(), false).getHomeNotice(new ResponseHandler<String>() {
            // Failures are ignored here
            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                txtNotification.setText(s);
            }
        });
    }

    @OnClick(R.id.txt_head_sign)
    public void onClick(View view) {
        // Only the sign-in text is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.txt_head_sign:
                //签到
                startActivity(new Intent(getBaseActivity(), SignInActivity.class));
                break;
        }
    }

    public void loadOrders() {
        // Sends the current page value and appends the response, so callers must advance or reset
        // page, and clear rows, themselves.
        DecorateOrderApi api = new DecorateOrderApi(activity, false);
        api.getHomeRecentOrders(page, new ListResponseHandler<DecorateOrderEntity>() {
            @Override
            public void onSuccess(List<DecorateOrderEntity> s) {
                super.onSuccess(s);
                // An empty result on a later page shows the no-more footer; an empty first page
                // does not. Example: page 3 returning no orders sets the footer and then adds
                // nothing.
                if (page > 1 && (s == null || s.size() == 0))
                    adapter.setNoMore(R.layout.view_no_more);
                adapter.addAll(s);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Rows are cleared before the page-1 request so its results do not follow stale orders.
        adapter.clear();
        page = 1;
        loadOrders();
    }


    @Override
    public void onItemClick(int position) {
        // Opens the preview with the tapped order's id; the false flag is passed through as given.
        DecorateOrderEntity order = adapter.getItem(position);
        startActivity(OrderPreviewActivity.newIntent(getBaseActivity(), order.getId(), false));
    }
}
