/*
 * Activity base built around a toolbar. After BaseActivity.onCreate inflates and binds the layout,
 * onCreate looks up the toolbar, title, subtitle and right image views and makes the toolbar the
 * action bar. It then calls initViews and initData for subclasses. Any of these views may be
 * absent from a layout, so the setters check for null. onStart adds a back arrow that calls
 * onBackPressed unless isBackNavigationEnabled returns false.
 */
package com.galravia.app.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravia.app.R;

/**
 * 以toolBar为基本点，加载数据为抽离点
 *
 */
public abstract class BaseToolBarActivity extends BaseActivity {

    private ImageView rightImageView;
    private TextView titleView;
    private TextView subtitleView;

    private Toolbar toolbar;

    /**
     * 如果子类需要自己定义 Toolbar ，使用此方法覆写即可
     *
     * @return
     */
    public Toolbar getToolbar() {
        // Looks the view up on each call instead of returning the cached field. An override
        // therefore changes what onStart and setToolbarTitle use, but not the toolbar that
        // onCreate sets as action bar.
        return (Toolbar) findViewById(R.id.toolbar);
    }

    protected void initViews() {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected boolean isBackNavigationEnabled() {
        return true;
    }

    public void setSubtitle(CharSequence sequence, View.OnClickListener listener) {
        if (subtitleView != null) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(sequence);
            subtitleView.setOnClickListener(listener);
        }
    }

    public void hideSubtitle() {
        if (subtitleView != null) {
            subtitleView.setVisibility(View.GONE);
            subtitleView.setText("");
            subtitleView.setOnClickListener(null);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups only work because super.onCreate has already set the content view.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.toolbar_title);
        subtitleView = (TextView) findViewById(R.id.toolbar_subtitle);
        rightImageView = (ImageView) findViewById(R.id.toolbar_right_img);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        if (titleView != null) {
            titleView.setText(getTitle());
            // getSupportActionBar is non-null only if a toolbar was installed above, so a layout
            // with toolbar_title also needs toolbar.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Runs last so subclass overrides can use the views found above.
        initViews();
        initData(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getToolbar() != null && isBackNavigationEnabled()) {
            // Runs on every onStart, setting the same icon and listener again each time the
            // activity becomes visible.
            setupBackNavigation();
        }
    }

    // 设置返回图标，点击时返回
    private void setupBackNavigation() {
        getToolbar().setNavigationIcon(R.drawable.ic_back);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void setToolbarTitle(CharSequence text) {
        // Without a custom title view, the text goes to the toolbar's own title, which needs
        // getToolbar() to be non-null.
        if (titleView != null) {
            // Render toolbar layout title
            titleView.setText(text);
        } else {
            // Render default title view
            getToolbar().setTitle(text);
            setSupportActionBar(getToolbar());
        }
    }

    public void setRightImage(int resource, View.OnClickListener listener) {
        if (rightImageView != null) {
            rightImageView.setVisibility(View.VISIBLE);
            rightImageView.setBackgroundResource(resource);
            rightImageView.setOnClickListener(listener);
        }
    }

}
