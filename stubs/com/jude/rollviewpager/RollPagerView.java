// Stand-in for RollViewPager's RollPagerView (com.jude.rollviewpager), which no repository serves:
// a banner pager that turns to the next page every few seconds, with a dot hint view at its foot.
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.jude.rollviewpager.hintview.ColorPointHintView;

public class RollPagerView extends FrameLayout {

    /**
     * This stub fixes the delay, where the library's setPlayDelay can change it.
     */
    private static final long ROLL_DELAY = 3000;

    private final ViewPager viewPager;
    private ColorPointHintView hintView;

    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, ROLL_DELAY);
        }
    };

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            initHint();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) {
                    hintView.setCurrent(position);
                }
            }
        });
    }

    /**
     * The library's method takes any HintView, but this stub accepts only ColorPointHintView.
     */
    public void setHintView(ColorPointHintView view) {
        if (hintView != null) {
            removeView(hintView);
        }
        hintView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        initHint();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().unregisterDataSetObserver(dataObserver);
        }
        viewPager.setAdapter(adapter);
        adapter.registerDataSetObserver(dataObserver);
        initHint();
    }

    private void initHint() {
        if (hintView != null) {
            hintView.initView(viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount());
            hintView.setCurrent(viewPager.getCurrentItem());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(roll);
        postDelayed(roll, ROLL_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(roll);
        super.onDetachedFromWindow();
    }
}
