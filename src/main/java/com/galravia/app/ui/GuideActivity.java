/*
 * First-run guide that pages through a fixed set of images and shows a submit button once the last
 * page is selected. initViews builds one ImageView per drawable, hands them to the pager and
 * registers this activity as its page listener. Pressing the button records that the first start
 * is done, opens the login screen and closes the guide.
 */
package com.galravia.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.adapter.ViewListPagerAdapter;
import com.galravia.app.data.local.AppPreferences;
import com.galravia.app.image.ImageLoader;
import com.galravia.app.ui.base.BaseAbsActivity;
import com.galravia.app.ui.user.LoginActivity;

public class GuideActivity extends BaseAbsActivity implements ViewPager.OnPageChangeListener {

    /**
     * onPageSelected compares against this array's length, so with three images the button appears
     * on position 2.
     */
    private int[] guideImageIds;
    private ImageView[] guideViews;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected int getLayoutId() {
        // The status bar change is made here, so it happens whenever the base class asks for the
        // layout.
        setTranslucentStatusBar();
        return R.layout.activity_guilde;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        super.initViews();
        guideImageIds = new int[]{R.drawable.img_guide1, R.drawable.img_guide2,R.drawable.img_guide3};
        guideViews = new ImageView[guideImageIds.length];
        // Hidden until the final page is selected; nothing hides it again if the user swipes back.
        btnSubmit.setVisibility(View.GONE);
        for (int i = 0; i < guideImageIds.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            guideViews[i] = imageView;
            ImageLoader.load(this, guideImageIds[i], imageView);
        }
        viewPager.setAdapter(new ViewListPagerAdapter(this, guideViews));
        viewPager.addOnPageChangeListener(this);
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // The flag is saved before leaving, and finish removes the guide so back does not return
        // to it.
        AppPreferences.getInstance(this).markFirstStartDone();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == guideViews.length - 1) {
            btnSubmit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
