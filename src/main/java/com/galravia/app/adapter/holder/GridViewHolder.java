/*
 * Binds a HomeGridEntity into one cell of a home-page grid, as an icon loaded from getrId() plus a
 * title. The two views are resolved once in the constructor and reused on every bind, so binding
 * only loads the icon and sets the text.
 */
package com.galravia.app.adapter.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.galravia.app.R;
import com.galravia.app.data.entity.HomeGridEntity;
import com.galravia.app.image.ImageLoader;

/**
 * 首页gridadapter
 */
public class GridViewHolder extends BaseViewHolder<HomeGridEntity> {

    private final ImageView icon;
    private final TextView title;

    public GridViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_home_head_grid);

        // Views are looked up once here and kept in fields, instead of calling $() on each bind.
        icon = $(R.id.img_head_grid_img);
        title = $(R.id.txt_head_grid_title);

    }

    @Override
    public void setData(HomeGridEntity entity) {
        super.setData(entity);

        // A null entity leaves the icon and title as they were.
        if (entity != null) {
            // Both views are updated on every non-null bind, so a reused cell shows only the new
            // entity's icon and title.
            ImageLoader.load(getContext(), entity.getrId(), icon);
            title.setText(entity.getTitle());
        }

    }
}
