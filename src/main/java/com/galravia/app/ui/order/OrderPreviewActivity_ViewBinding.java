/*
 * Links the seventeen view fields of OrderPreviewActivity to views under a given root and releases
 * them. The constructor resolves each resource id and casts it to the field's type, stopping with
 * the quoted field name as the message when a view is absent or of another type, so every field is
 * non-null once construction returns. unbind nulls each field and then the stored target, which
 * makes a second unbind throw.
 */
package com.galravia.app.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class OrderPreviewActivity_ViewBinding<T extends OrderPreviewActivity> implements Unbinder {
  /**
   * Held only between construction and unbind, and null afterwards.
   */
  protected T target;

  @UiThread
  public OrderPreviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclePhoto = Utils.findRequiredViewAsType(source, R.id.recycle_photo, "field 'recyclePhoto'", RecyclerView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtGarden = Utils.findRequiredViewAsType(source, R.id.txt_garden, "field 'txtGarden'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtWorkType = Utils.findRequiredViewAsType(source, R.id.txt_work_type, "field 'txtWorkType'", TextView.class);
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    target.lyMoney = Utils.findRequiredViewAsType(source, R.id.ly_money, "field 'lyMoney'", LinearLayout.class);
    target.txtMaterialSource = Utils.findRequiredViewAsType(source, R.id.txt_material_source, "field 'txtMaterialSource'", TextView.class);
    target.lyMaterialSource = Utils.findRequiredViewAsType(source, R.id.ly_material_source, "field 'lyMaterialSource'", LinearLayout.class);
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", TextView.class);
    // The field name lyPhoto differs from its id ly_add_photo; the description string uses the
    // field name.
    target.lyPhoto = Utils.findRequiredViewAsType(source, R.id.ly_add_photo, "field 'lyPhoto'", LinearLayout.class);
    target.lyBaojia = Utils.findRequiredViewAsType(source, R.id.ly_baojia, "field 'lyBaojia'", LinearLayout.class);
    target.txtBaojia = Utils.findRequiredViewAsType(source, R.id.txt_baojia, "field 'txtBaojia'", TextView.class);
    target.txtJiesuan = Utils.findRequiredViewAsType(source, R.id.txt_jiesuan, "field 'txtJiesuan'", TextView.class);
    // The similarly named fields txtJiesuan and txtJiSuan map to the distinct ids txt_jiesuan and
    // txt_jisuan.
    target.txtJiSuan = Utils.findRequiredViewAsType(source, R.id.txt_jisuan, "field 'txtJiSuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, which would find the target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any use of these fields in the activity meets null.
    target.recyclePhoto = null;
    target.txtName = null;
    target.txtGarden = null;
    target.txtAddress = null;
    target.txtWorkType = null;
    target.txtArea = null;
    target.txtTime = null;
    target.txtMoney = null;
    target.lyMoney = null;
    target.txtMaterialSource = null;
    target.lyMaterialSource = null;
    target.txtMsg = null;
    target.lyPhoto = null;
    target.lyBaojia = null;
    target.txtBaojia = null;
    target.txtJiesuan = null;
    target.txtJiSuan = null;

    this.target = null;
  }
}
