/*
 * A WebView that overlays a thin horizontal progress bar on its top edge and drives it from
 * page-load progress. The bar is added as a child at absolute coordinates. An inner chrome client
 * shows, updates or hides the bar, and scroll changes move the bar so it stays at the top of the
 * visible area.
 */
package com.galravia.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.galravia.app.R;
import com.galravia.app.util.DensityUtil;

public class ProgressWebView extends WebView {

  private ProgressBar progressBar;

  public ProgressWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The horizontal style gives a determinate bar running from 0 to 100, which matches the
    // progress values WebView reports.
    progressBar =
        new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
    // The height is 5dp converted to pixels. The x and y values start at 0, the top-left corner of
    // the content.
    progressBar.setLayoutParams(
        new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtil.dpToPx(context, 5.0F), 0, 0));
    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_color));
    addView(progressBar);
    // A later setWebChromeClient call on this view would replace this client and stop the bar from
    // updating.
    setWebChromeClient(new ProgressChromeClient());
  }

  @Override
  protected void onScrollChanged( int l, int t, int oldl, int oldt) {
    // keep the progress bar pinned to the top of the visible area
    LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
    // The coordinates are in content space, so scrolling to t = 300 puts the bar at y = 300, the
    // current visible top.
    lp.x = l;
    lp.y = t;
    progressBar.setLayoutParams(lp);
    super.onScrollChanged(l, t, oldl, oldt);
  }

  public class ProgressChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      // Only exactly 100 hides the bar. Any lower value shows it again, so a new load after a
      // finished one brings the bar back.
      if (newProgress == 100) {
        progressBar.setVisibility(GONE);
      } else {
        if (progressBar.getVisibility() == GONE)
          progressBar.setVisibility(VISIBLE);
        progressBar.setProgress(newProgress);
      }
      super.onProgressChanged(view, newProgress);
    }
  }
}
