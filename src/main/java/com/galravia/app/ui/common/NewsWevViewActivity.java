/*
 * Shows one article in a WebView and lets the user collect it from the toolbar subtitle. initViews
 * reads the article id, address and title from the intent. It loads the page with a "token" header
 * and installs a WebViewClient that resends that header for links on the same scheme and host.
 * onClick sends the collect request. The remaining overrides pass back-key presses and lifecycle
 * events to the WebView.
 */
package com.galravia.app.ui.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.galravia.app.R;
import com.galravia.app.data.entity.UserInfoEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.ContentApi;
import com.galravia.app.data.local.UserManager;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.widget.ProgressWebView;

import java.util.HashMap;
import java.util.Map;

public class NewsWevViewActivity extends BaseToolBarActivity implements View.OnClickListener {

    @BindView(R.id.web_view)
    ProgressWebView webView;

    /**
     * Read from the intent in initViews; when it is empty, the collect action in onClick does
     * nothing.
     */
    private String articleId;

    public static Intent createIntent(Context context,String articleId, String url, String title) {
        Intent intent = new Intent(context, NewsWevViewActivity.class);
        intent.putExtra("paramId", articleId);
        intent.putExtra("paramUrl", url);
        intent.putExtra("paramTitle", title);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }


    @Override
    protected void initViews() {
        super.initViews();
        articleId = getIntent().getStringExtra("paramId");
        String title = getIntent().getStringExtra("paramTitle");
        String url = getIntent().getStringExtra("paramUrl");
        setToolbarTitle(title);
        // Registers this activity as the listener for the subtitle, so tapping it calls onClick.
        setSubtitle("收藏", this);

        // With an empty address only a toast is shown; no page is loaded and no WebViewClient is
        // installed.
        if (StringUtils.isEmpty(url)) {
            ToastUtils.showToast(activity, "url为空");
        } else {
            UserInfoEntity userInfoEntity = UserManager.getInstance(activity).getUserInfo();
            // The header map always holds a "token" entry: an empty value when no user info is
            // stored, otherwise that user's token.
            Map<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("token", "");
            if(userInfoEntity != null) {
                extraHeaders.clear();
                extraHeaders.put("token", userInfoEntity.getToken());
            }
            webView.loadUrl(url, extraHeaders);
            // Scheme and host of the first page are kept final so the client below can compare
            // each later link against them.
            Uri pageUri = Uri.parse(url);
            final String pageScheme = pageUri.getScheme();
            final String pageHost = pageUri.getHost();
            //WebSettings 设置
            WebSettings webSetting = webView.getSettings();
            webSetting.setJavaScriptEnabled(true);

            webView.setWebViewClient(new WebViewClient() {
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Uri target = Uri.parse(url);
                    // A link that differs from the first page in host or scheme, or any link when
                    // the first page had no host or scheme, returns false. The WebView then loads
                    // it itself without the token header. For example, a link to the same host
                    // over a different scheme is not given the header.
                    if (pageHost == null || pageScheme == null
                            || !pageHost.equalsIgnoreCase(target.getHost())
                            || !pageScheme.equalsIgnoreCase(target.getScheme())) {
                        return false;
                    }
                    // User info is read again for each link, so the header carries the token
                    // stored at the time of the click.
                    UserInfoEntity userInfoEntity = UserManager.getInstance(activity).getUserInfo();
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("token", "");
                    if(userInfoEntity != null) {
                        extraHeaders.clear();
                        extraHeaders.put("token", userInfoEntity.getToken());
                    }
                    view.loadUrl(url, extraHeaders);
                    // Returns true because the link has already been loaded above with the header;
                    // returning false would load it a second time without the header.
                    return true;
                }
            });

        }
    }

    @Override
    public void onClick(View v) {
        // Sends the collect request only when an article id was supplied; the success path shows a
        // confirmation toast.
        if (!StringUtils.isEmpty(articleId)){
            new ContentApi(activity, true).collectRecord(articleId, new ResponseHandler<String>(){
                @Override
                public void onSuccess(String data) {
                    super.onSuccess(data);
                    ToastUtils.showToast(activity, "文章收藏成功。");
                }

            });
        }
    }


    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Destroys the WebView before the activity is torn down so that it stops its work and
            // frees its resources.
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode,
                             KeyEvent event) {
        // Back first moves through the WebView's own history and only leaves the screen once there
        // is no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        if (webView != null) {
            // Pauses and resumes the WebView together with the activity so it does not keep
            // running while the screen is hidden.
            webView.onPause();
        }
        super.onPause();
    }
    @Override
    protected void onResume(){
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();

    }
}
