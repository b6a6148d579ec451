/*
 * Shows a list of image strings in item_add_photo rows, loading each one center-cropped into the
 * row's photo view, and reports taps on that photo as child clicks.
 */
package com.galravia.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.galravia.app.R;
import com.galravia.app.image.ImageLoader;

public class AddPhotoAdapter extends BGARecyclerViewAdapter<String> {

    public AddPhotoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_add_photo);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        ImageView photo = (ImageView) helper.getView(R.id.img_photo);
        // The row's model string goes straight to the image loader as the source, with
        // img_def_order passed alongside it.
        ImageLoader.loadCenterCrop(mContext, model, R.drawable.img_def_order, photo);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int position) {
        // Only img_photo is registered, so child-click listeners on the adapter fire for the photo
        // alone.
        helper.setItemChildClickListener(R.id.img_photo);
    }
}
