/*
 * Header item for an EasyRecyclerView list: a rolling banner pager above a three-column grid. The
 * layout is inflated and its two views bound once in the constructor, so setBanners and
 * setGridData act on the same views whenever they are called. onBindView does nothing; content
 * changes only through those two setters.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.Util;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.galravia.app.R;
import com.galravia.app.data.entity.BannerEntity;
import com.galravia.app.data.entity.HomeGridEntity;

import java.util.List;

public class HomeHead implements RecyclerArrayAdapter.ItemView {


    @BindView(R.id.page_view_head)
    RollPagerView pageViewHead;

    @BindView(R.id.recycle_view_grid)
    RecyclerView recycleGrid;

    private View headerView;

    public Context context;

    public HomeHead(Context context) {
        this.context = context;
        // Inflated once with no parent, so every onCreateView(parent) call returns this same view.
        headerView = LayoutInflater.from(context).inflate(R.layout.head_home, null);
        ButterKnife.bind(this, headerView);
        // The pager's position indicator uses red and white dots.
        pageViewHead.setHintView(new ColorPointHintView(context, Color.RED, Color.WHITE));
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        return headerView;
    }

    @Override
    public void onBindView(View headerView) {

    }


    public void setBanners(List<BannerEntity> banners) {
        // Each call replaces the pager's adapter with a new BannerPagerAdapter over the given
        // list.
        pageViewHead.setAdapter(new BannerPagerAdapter(context, banners));
    }

    public void setGridData(List<HomeGridEntity> dataSet, RecyclerArrayAdapter.OnItemClickListener listener) {
        // A null or empty list leaves the grid as it was, keeping any earlier adapter.
        if (recycleGrid == null || dataSet == null || dataSet.size() <= 0) {
            return;
        }
        HomeGridAdapter adapter = new HomeGridAdapter(context);
        adapter.addAll(dataSet);
        adapter.setOnItemClickListener(listener);
        // Items go into three columns and are given click handling by the passed listener.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        recycleGrid.setLayoutManager(manager);
        // Items are spaced by 1 dip converted to pixels. There is no padding at the outer edges,
        // at the start, or around headers and footers.
        SpaceDecoration divider = new SpaceDecoration(Util.dip2px(context, 1f));
        divider.setPaddingEdgeSide(false);
        divider.setPaddingStart(false);
        divider.setPaddingHeaderFooter(false);
        recycleGrid.addItemDecoration(divider);
        recycleGrid.setItemAnimator(new DefaultItemAnimator());
        recycleGrid.setAdapter(adapter);
    }

}
