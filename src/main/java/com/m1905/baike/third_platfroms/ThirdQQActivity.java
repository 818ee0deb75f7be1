/*
 * Shows a QQ login page in a WebView and watches page loads for a URL that carries an mauth value.
 * When one appears on the login or return host, it turns that value into a request path for
 * DoubanLoginApi. The API reports back through showLoginResult. On success, that method stores the
 * user's token, nickname, avatar and a third-party-login flag in preferences and closes the
 * screen. strUrl is set just before the first load and read by isLoginHost, so the host check
 * depends on init having run.
 */
package com.m1905.baike.third_platfroms;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.bean.User;
import com.m1905.baike.third_platfroms.api.DoubanLoginApi;
import com.m1905.baike.third_platfroms.impl.IDoubanLoginView;
import com.m1905.baike.util.SPUtils;
import com.m1905.baike.util.ToastUtils;

public class ThirdQQActivity extends BaseActivity implements IDoubanLoginView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_login)
    WebView wvLogin;

    DoubanLoginApi doubanLoginApi;
    String paramter;
    String strUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_qq);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and init uses the bound fields.
        ButterKnife.bind(this);
        init();
    }


    private void init() {
        // Back-icon clicks reach onClick below, which finishes the activity.
        ivBack.setOnClickListener(this);
        tvTitle.setText("腾讯QQ");

        doubanLoginApi = new DoubanLoginApi(this);

        // JavaScript lets the login page's scripts run, and LOAD_NO_CACHE makes each load fetch
        // fresh content.
        wvLogin.getSettings().setJavaScriptEnabled(true);
        wvLogin.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvLogin.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (url.equals(strUrl)) {
                }
                // The return URL carries the auth token; hand it to the login API
                if (url.contains("mauth=") && isLoginHost(url)) {
                    Log.e("onPageStarted----mauth", "--------->" + url.split("mauth=")[0]);
                    if (!url.contains("/Member/otherLogin")) {
                        paramter = "/Member/otherLogin?&mauth=" + url.split("mauth=")[1];
                        doubanLoginApi.request(paramter);
                        // Loading stops so the WebView does not load the return page itself once
                        // the value has been handed off.
                        wvLogin.stopLoading();
                    } else {
                        paramter = "/Member/otherLogin?&mauth=" + url.split("mauth=")[1];
                        doubanLoginApi.request(paramter);
                        wvLogin.stopLoading();
                    }
                } else {
                    // Every other URL gets the default handling.
                    super.onPageStarted(view, url, favicon);
                }
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads in this same WebView, and returning true keeps navigation
                // inside the activity.
                view.loadUrl(url);
                return true;
            }
        });
        wvLogin.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        //输人密码与授权登录
        strUrl = "http://openapi.passport.example/Login/Authorize/Qq/?ReturnUrl=http://m.mapps.example/Member/otherLogin&ReturnField=mauth";
        wvLogin.loadUrl(strUrl);
    }

    /**
     * Returns true when the URL's host matches, ignoring case, either the host of strUrl or the
     * host of its ReturnUrl query parameter. With the current strUrl, a URL on m.mapps.example
     * matches through ReturnUrl. A URL without a host returns false.
     */
    private boolean isLoginHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null || strUrl == null) {
            return false;
        }
        Uri start = Uri.parse(strUrl);
        if (host.equalsIgnoreCase(start.getHost())) {
            return true;
        }
        String returnUrl = start.getQueryParameter("ReturnUrl");
        return returnUrl != null && host.equalsIgnoreCase(Uri.parse(returnUrl).getHost());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showLoginResult(User user) {
        // Preferences are written only when data is present and the message matches the expected
        // text. A null user produces no toast at all.
        if (user != null && user.getData() != null && user.getMessage().equalsIgnoreCase("成功")) {
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_TOKEN", user.getData().getToken());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_NICKNAME", user.getData().getNickname());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_ICON", user.getData().getAvatar());
            SPUtils.putBoolean(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_IS_THIRD_LOGIN", true);
            ToastUtils.show(this, getResources().getString(R.string.login_success));
            finish();
        } else if (user != null) {
            // Any other non-null result shows the server's message and leaves the screen open.
            ToastUtils.show(this, user.getMessage());
        }
    }

    @Override
    public void showLoginError(Throwable error) {

    }
}
