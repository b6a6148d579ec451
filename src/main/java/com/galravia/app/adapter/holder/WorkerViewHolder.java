/*
 * Binds a BankEntity into a bank-card row with a logo, the bank name, the card type and a masked
 * card number. When a logo is present, it is loaded as a bitmap, and a Palette built from it
 * recolors the card and its texts. Because that recoloring arrives later, each bind first restores
 * the default colors captured in the constructor. It also clears any earlier logo load, so a
 * reused row starts from the layout's look.
 */
package com.galravia.app.adapter.holder;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.galravia.app.R;
import com.galravia.app.data.entity.BankEntity;
import com.galravia.app.util.StringUtils;

/**
 * 我的银行卡
 */
public class WorkerViewHolder extends BaseViewHolder<BankEntity> {

    /**
     * The layout's own colors, which every bind starts from.
     */
    private final ColorStateList cardColor;
    /**
     * Taken from txt_bank_name alone and reused for the type and number texts as well.
     */
    private final ColorStateList textColor;

    public WorkerViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_bank);
        // Read in the constructor, before any bind changes them, so they hold the inflated
        // layout's values.
        cardColor = ((CardView) $(R.id.card_bg)).getCardBackgroundColor();
        textColor = ((TextView) $(R.id.txt_bank_name)).getTextColors();
    }

    @Override
    public void setData(BankEntity entity) {
        super.setData(entity);

        final CardView card_bg = $(R.id.card_bg);
        final ImageView img_logo = $(R.id.img_logo);
        final TextView txt_bank_name = $(R.id.txt_bank_name);
        final TextView txt_bank_num = $(R.id.txt_bank_num);
        final TextView txt_bank_type = $(R.id.txt_bank_type);

        // A recycled row drops the earlier card's logo, colors and unfinished load. With an empty
        // logo no load starts, so the row keeps the layout's colors.
        card_bg.setCardBackgroundColor(cardColor);
        txt_bank_name.setTextColor(textColor);
        txt_bank_type.setTextColor(textColor);
        txt_bank_num.setTextColor(textColor);
        // Glide.clear cancels any pending load on img_logo and clears its image before a new load
        // starts.
        Glide.clear(img_logo);
        if (!StringUtils.isEmpty(entity.getLogo())) {
            // The load is tied to img_logo, so binding the row again cancels it.
            Glide.with(getContext())
                    .load(entity.getLogo())
                    .asBitmap()
                    .into(new BitmapImageViewTarget(img_logo) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // The bitmap is set directly here, instead of calling the superclass
                            // method, so the palette step below runs right after.
                            img_logo.setImageBitmap(resource);

                            // Palette generation is asynchronous. The colors arrive after both the
                            // bitmap load and the palette work finish, which is after the texts
                            // below were set.
                            Palette.from(resource).generate(new Palette.PaletteAsyncListener() {
                                @Override
                                public void onGenerated(Palette palette) {
                                    Palette.Swatch vibrant = palette.getVibrantSwatch();
                                    // With no vibrant swatch, the card and text colors stay as
                                    // they were. Text uses the swatch's body text color so it
                                    // contrasts with that card background.
                                    if (vibrant != null) {
                                        // 设置卡片颜色
                                        card_bg.setCardBackgroundColor(vibrant.getRgb());

                                        // All three texts get the same body text color from the
                                        // vibrant swatch.
                                        txt_bank_name.setTextColor(vibrant.getBodyTextColor());
                                        txt_bank_type.setTextColor(vibrant.getBodyTextColor());
                                        txt_bank_num.setTextColor(vibrant.getBodyTextColor());
                                    }
                                }
                            });
                        }
                    });
        }

        // The texts are written synchronously, so they appear before the logo and any palette
        // colors arrive.
        txt_bank_name.setText(entity.getBankName());
        txt_bank_type.setText(entity.getBankCardType());
        // Only getBankCardNo() is shown after three masked groups. For example, "1234" becomes
        // "**** **** **** 1234".
        txt_bank_num.setText("**** **** **** " + entity.getBankCardNo());
    }
}
