/*
 * Toolbar screen whose only own behavior is supplying its layout resource to the base activity.
 */
package com.galravia.app.ui;

import com.galravia.app.R;
import com.galravia.app.ui.base.BaseToolBarActivity;

public class CooperationActivity extends BaseToolBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cooperation;
    }
}
