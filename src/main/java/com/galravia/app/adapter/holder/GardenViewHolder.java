/*
 * Shows a GardenEntity as a single label by putting its name into txt_name on every bind.
 */
package com.galravia.app.adapter.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.galravia.app.R;
import com.galravia.app.data.entity.GardenEntity;

public class GardenViewHolder extends BaseViewHolder<GardenEntity> {

    public GardenViewHolder(ViewGroup parent) {
        // Uses the same item_common_label layout as CityAdapter.
        super(parent, R.layout.item_common_label);
    }

    @Override
    public void setData(GardenEntity entity) {
        super.setData(entity);

        TextView txt_name = $(R.id.txt_name);

        // No fallback or prefix is added, unlike the order rows that put 小区： before the community.
        txt_name.setText(entity.getName());

    }

}
