/*
 * Binds a MaterialOrderListEntity into a material-order row showing a picture, a description and a
 * status tip. The tip's text, text color and background all come from the numeric state. State 0
 * is drawn as plain muted text, and every other state is drawn as a white-on-green badge. Views
 * are looked up on each bind.
 */
package com.galravia.app.adapter.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.galravia.app.R;
import com.galravia.app.data.entity.MaterialOrderListEntity;
import com.galravia.app.image.ImageLoader;
import com.galravia.app.widget.imageview.RoundedImageView;

public class MaterialOrderViewHolder extends BaseViewHolder<MaterialOrderListEntity> {

    public MaterialOrderViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_material_order);
    }

    @Override
    public void setData(MaterialOrderListEntity entity) {
        super.setData(entity);

        RoundedImageView rimg_order_img = $(R.id.rimg_order_img);
        TextView txt_des = $(R.id.txt_des);
        TextView txt_tips = $(R.id.txt_tips);

        // The picture comes from getPic() through ImageLoader.loadDefaultOrder.
        ImageLoader.loadDefaultOrder(getContext(), entity.getPic(), rimg_order_img);

        // The description is set with no empty-value fallback.
        txt_des.setText(entity.getDes());

        //0.无效订单 1.等待报价 2.等待付款 3.付款完成 4.拒绝报价 5.完成
        if (entity.getStates() == 0) {
            // State 0 is the only one shown as plain text on a transparent background.
            txt_tips.setText("无效订单");
            // The transparent color resource replaces any green badge background left from an
            // earlier row.
            txt_tips.setBackgroundResource(R.color.transparent);
            txt_tips.setTextColor(getContext().getResources().getColor(R.color.text_tips));
        } else {
            // Every non-zero state gets the green badge, including 4 (拒绝报价). Values outside 1 to 5
            // get the badge but keep their previous text.
            txt_tips.setBackgroundResource(R.drawable.shape_border_green_left_round);
            // Background and text color are reset on every non-zero bind, so a row that earlier
            // showed state 0 gets the badge look back.
            txt_tips.setTextColor(getContext().getResources().getColor(R.color.white));
            switch (entity.getStates()) {
                case 1:
                    txt_tips.setText("等待报价");
                    break;
                case 2:
                    txt_tips.setText("等待付款");

                    break;
                case 3:
                    txt_tips.setText("付款完成");

                    break;
                case 4:
                    txt_tips.setText("拒绝报价");

                    break;
                case 5:
                    txt_tips.setText("完成");

                    break;
            }
        }

    }


}
