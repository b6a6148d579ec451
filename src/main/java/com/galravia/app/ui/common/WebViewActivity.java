/*
 * Shows a web page in a ProgressWebView, taking the toolbar title and start URL from the Intent
 * built by newIntent. initViews loads the URL with a token header, then installs a client that
 * loads every link itself so each navigation gets its own headers. On those later loads the user's
 * token is sent only when the target has the same scheme, host and port as the start URL. The
 * lifecycle methods pause, resume and destroy the WebView along with the activity, and the back
 * key steps back through page history before leaving.
 */
package com.galravia.app.ui.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.galravia.app.R;
import com.galravia.app.data.entity.UserInfoEntity;
import com.galravia.app.data.local.UserManager;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.widget.ProgressWebView;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseToolBarActivity {
    @BindView(R.id.web_view)
    ProgressWebView webView;

    /**
     * The soft keyboard starts hidden, and the window resizes when it opens so page inputs stay
     * visible above it.
     */
    private void setupWindow() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public static Intent newIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("param_title", title);
        intent.putExtra("param_url", url);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupWindow();
        String title = getIntent().getStringExtra("param_title");
        String url = getIntent().getStringExtra("param_url");
        if (!TextUtils.isEmpty(title)) {
            setToolbarTitle(title);
        }
        if (!TextUtils.isEmpty(url)) {
            // A token header is always sent: it holds the signed-in user's token, or an empty
            // value when no user is stored.
            UserInfoEntity currentUser = UserManager.getInstance(activity).getUserInfo();
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("token", "");
            if (currentUser != null) {
                extraHeaders.clear();
                extraHeaders.put("token", currentUser.getToken());
            }
            webView.loadUrl(url, extraHeaders);
            // The outer url is copied to a final local because the callback's own url parameter
            // hides it.
            final String startUrl = url;
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    UserInfoEntity currentUser = UserManager.getInstance(WebViewActivity.this.activity).getUserInfo();
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("token", "");
                    if (currentUser != null && isSameOrigin(startUrl, url)) {
                        extraHeaders.clear();
                        extraHeaders.put("token", currentUser.getToken());
                    }
                    view.loadUrl(url, extraHeaders);
                    // Returning true tells the WebView this navigation was handled here, since the
                    // page has already been loaded with its headers.
                    return true;
                }
            });
        }
    }

    /**
     * Scheme and host are compared ignoring case, and ports must be equal. getPort gives -1 when
     * no port is written, so an explicit 443 does not match an implied https port. A null URL, or
     * a base URL without a host or scheme, is never treated as same-origin.
     */
    private static boolean isSameOrigin(String baseUrl, String otherUrl) {
        if (baseUrl == null || otherUrl == null) {
            return false;
        }
        Uri base = Uri.parse(baseUrl);
        Uri other = Uri.parse(otherUrl);
        String baseHost = base.getHost();
        String baseScheme = base.getScheme();
        return baseHost != null && baseScheme != null
                && baseHost.equalsIgnoreCase(other.getHost())
                && baseScheme.equalsIgnoreCase(other.getScheme())
                && base.getPort() == other.getPort();
    }

    @Override
    protected void onDestroy() {
        if (webView != null)
            webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    /**
     * The WebView is resumed in onResume, paired with onPause, so it resumes after a pause alone
     * as well as after a stop.
     */
    @Override
    protected void onResume() {
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {  //表示按返回键 时的操作
            webView.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }
}
