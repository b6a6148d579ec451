/*
 * Supplies the pages of a rolling banner from a list of banner entries. Each page is a new
 * full-size, center-cropped ImageView whose background is loaded from the banner's url. A banner
 * with a non-empty link opens that link in a web view, titled with the banner title, when tapped.
 * A null list gives no pages.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.galravia.app.data.entity.BannerEntity;
import com.galravia.app.util.AppUtils;
import com.galravia.app.image.ImageLoader;

import java.util.List;

/**
 * 广告适配器
 */
public class BannerPagerAdapter extends StaticPagerAdapter {
    private Context context;
    private List<BannerEntity> banners;

    public BannerPagerAdapter(Context context, List<BannerEntity> banners) {
        super();
        this.context = context;
        this.banners = banners;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Declared final so the click listener below can capture it.
        final BannerEntity banner = banners.get(position);
        ImageLoader.loadBackground(context, banner.getUrl(), view);
        // Banners without a link get no listener, so tapping them does nothing.
        if (banner != null && !TextUtils.isEmpty(banner.getLinkUrl())) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.startWebView(context, banner.getTitle(), banner.getLinkUrl());
                }
            });
        }
        return view;
    }

    @Override
    public int getCount() {
        // A null list is reported as zero pages instead of throwing.
        return banners == null ? 0 : banners.size();
    }
}
