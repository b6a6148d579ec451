/*
 * Binds a CityEntity into a one-line label row by writing its name into txt_name each time the row
 * is bound.
 */
package com.galravia.app.adapter.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.galravia.app.R;
import com.galravia.app.data.entity.CityEntity;

public class CityViewHolder extends BaseViewHolder<CityEntity> {

    public CityViewHolder(ViewGroup parent) {
        // Shares item_common_label with GardenAdapter. Only the name is shown.
        super(parent, R.layout.item_common_label);
    }

    @Override
    public void setData(CityEntity entity) {
        super.setData(entity);
        TextView txt_name = $(R.id.txt_name);

        // The name is written as it is, with no placeholder when it is empty.
        txt_name.setText(entity.getName());
    }

}
