/*
 * Assigns eight views found by id in the given root to the fragment's annotated fields. Any
 * missing view or wrong type makes the constructor fail at once. No click handlers are wired here,
 * because the fragment sets its own. unbind nulls every field and the target, so a second call
 * throws.
 */
package com.galravia.app.ui.order.owner.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravia.app.R;
import com.galravia.app.widget.SimpleRatingBar;
import com.galravia.app.widget.imageview.CircleImageView;

public class OrderOwnerMoreProgressListFragment_ViewBinding<T extends OrderOwnerMoreProgressListFragment> implements Unbinder {
    protected T target;

    /**
     * The lookup order has no effect, because each field is looked up on its own by id.
     */
    @UiThread
    public OrderOwnerMoreProgressListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.circleImgHead = Utils.findRequiredViewAsType(source, R.id.circle_img_head, "field 'circleImgHead'", CircleImageView.class);
        target.imgRenzheng = Utils.findRequiredViewAsType(source, R.id.img_renzheng, "field 'imgRenzheng'", ImageView.class);
        target.txtNameNumber = Utils.findRequiredViewAsType(source, R.id.txt_name_number, "field 'txtNameNumber'", TextView.class);
        target.ratingStars = Utils.findRequiredViewAsType(source, R.id.rating_stars, "field 'ratingStars'", SimpleRatingBar.class);
        target.txtWorkType = Utils.findRequiredViewAsType(source, R.id.txt_work_type, "field 'txtWorkType'", TextView.class);
        target.btnPhone = Utils.findRequiredViewAsType(source, R.id.btn_phone, "field 'btnPhone'", Button.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.lyBody = Utils.findRequiredViewAsType(source, R.id.ly_body, "field 'lyBody'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, and calling it again is rejected instead of
        // ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.circleImgHead = null;
        target.imgRenzheng = null;
        target.txtNameNumber = null;
        target.ratingStars = null;
        target.txtWorkType = null;
        target.btnPhone = null;
        target.recycleView = null;
        target.lyBody = null;

        // Dropping the target marks the binding as cleared for that check.
        this.target = null;
    }
}
