/*
 * Shows a third-party login page in a web view and checks each URL the web view starts to load.
 * When such a URL carries an mauth value, that value is sent to the login API and page loading
 * stops. The API's answer arrives through showLoginResult or showLoginError. A success is saved to
 * the BAIKE shared preferences and closes the screen, while a failure records an analytics event
 * and may show a toast.
 */
package com.m1905.baike.third_platfroms;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.m1905.baike.util.UmengUtils;
import com.umeng.analytics.MobclickAgent;

public class ThirdDoubanActivity extends BaseActivity implements IDoubanLoginView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_login)
    WebView wvLogin;

    /**
     * Start URL, loaded at the end of init and compared against each started URL.
     */
    String strUrl;
    /**
     * Request path built from the latest mauth value, overwritten on each match.
     */
    String paramter;
    DoubanLoginApi doubanLoginApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_douban);
        // Binding must happen before init, which uses ivBack, tvTitle and wvLogin straight away.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        //绑定监听
        ivBack.setOnClickListener(this);

        //设置标题
        tvTitle.setText(R.string.login_douban);

        // The API is given this activity, which implements the view interface whose
        // showLoginResult and showLoginError methods report the outcome.
        doubanLoginApi = new DoubanLoginApi(this);

        //webView 配置
        wvLogin.getSettings().setJavaScriptEnabled(true);
        // With no cache, every page load goes to the network instead of reusing a stored page.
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
                if (url.contains("mauth=")) {
                    // the URL carries the auth token, so it is not logged
                    Log.e("onPageStarted----mauth", "--------->");
                    // URLs already on the /Member/otherLogin path are ignored, so only other URLs
                    // carrying mauth start a request and stop loading.
                    if (!url.contains("/Member/otherLogin")) {
                        paramter = "/Member/otherLogin?&mauth=" + (url.split("mauth="))[1];
                        doubanLoginApi.request(paramter);
                        //获取到mauth值并请求数据后终止webView的其它加载
                        wvLogin.stopLoading();
                    }
                } else {
                    super.onPageStarted(view, url, favicon);
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link opens in this same web view, so redirects are still seen by
                // onPageStarted; returning true tells the web view that the app has handled the
                // URL.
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

        strUrl = "http://openapi.passport.example/Login/Authorize/Douban/?ReturnUrl=%@Member/otherLogin&ReturnField=mauth";
        // Loading starts only after both clients are set, so the first page already passes through
        // onPageStarted.
        wvLogin.loadUrl(strUrl);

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
    public void showLoginResult(User result) {

        // Success needs a non-null result, non-null data and a message equal to the success text,
        // with case ignored.
        if (result != null && result.getData() != null && result.getMessage().equalsIgnoreCase("成功")) {
            UmengUtils.onEvent_User_Login_Suc_Douban();
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_TOKEN", result.getData().getToken());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_TOKEN", result.getData().getToken());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_NICKNAME", result.getData().getNickname());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_SEX", result.getData().getSex());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_REMARK", result.getData().getUserremark());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_BIRTHDAY", result.getData().getBirthday());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_ICON", result.getData().getAvatar());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_PHONE", result.getData().getMobile());
            SPUtils.putString(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_NAME", result.getData().getUsername());
            // The whole User object is stored alongside the single fields, and the third-party
            // login flag is set to true.
            SPUtils.putUser(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_VALUE", result);
            SPUtils.putBoolean(getApplication(), Context.MODE_PRIVATE, "BAIKE", "USER_IS_THIRD_LOGIN", true);
            ToastUtils.show(ThirdDoubanActivity.this, getResources().getString(R.string.login_suc));
            // The screen closes only on success and stays open after a failure.
            finish();
        } else {
            UmengUtils.onEvent_User_Login_Failed();
            // A null result only records the analytics event and shows no toast.
            if (result != null) {
                ToastUtils.show(ThirdDoubanActivity.this, result.getMessage());
            }
        }
    }

    @Override
    public void showLoginError(Throwable e) {
        UmengUtils.onEvent_User_Login_Failed();
        // Errors with no message are counted in analytics but show nothing.
        if (e != null && e.getMessage() != null) {
            ToastUtils.show(ThirdDoubanActivity.this, e.getMessage());
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume, so analytics can time the period this screen is in
        // the foreground.
        MobclickAgent.onPause(ThirdDoubanActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(ThirdDoubanActivity.this);
    }
}
