/*
 * Chooser screen offering two ways to start an order, each opening its own add-info activity, plus
 * a close button; any choice finishes the chooser with a top-close exit animation.
 */
package com.galravia.app.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.ui.order.owner.more.OrderMoreAddInfoActivity;
import com.galravia.app.ui.order.owner.sign.OrderSignAddInfoActivity;

public class OrdersOptionsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_options);
        // Creates the click bindings for the three option views.
        ButterKnife.bind(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish path, so each exit uses no enter animation and the top-close exit.
        overridePendingTransition(0, R.anim.activity_top_close);
    }


    @OnClick({R.id.ly_work_single, R.id.ly_work_more, R.id.img_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_work_single:
                startActivity(new Intent(OrdersOptionsActivity.this, OrderSignAddInfoActivity.class));
                // Finishing after starting removes the chooser from the back stack, so Back from
                // the next screen skips it.
                finish();
                break;
            case R.id.ly_work_more:
                startActivity(new Intent(OrdersOptionsActivity.this, OrderMoreAddInfoActivity.class));
                finish();
                break;
            case R.id.img_close:
                finish();
                break;
        }

    }
}
