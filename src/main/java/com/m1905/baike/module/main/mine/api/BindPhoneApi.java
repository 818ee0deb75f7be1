/*
 * Sends a phone-binding request and reports the parsed reply to a view. request defers the
 * blocking HTTP call to an io thread, parses the body into FindPwd, and delivers it on the main
 * thread. Failures go to showBindPhoneError with the result text run through GsonUtils. The result
 * field is shared between the worker and the error callback. It holds the body of a failed call so
 * the error path can show what the server sent.
 */
package com.m1905.baike.module.main.mine.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.FindPwd;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.main.mine.impl.IBindPhoneView;
import com.m1905.baike.parser.GsonUtils;
import com.m1905.baike.util.DES2;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * 类说明： 手机绑定GET请求
 * <p>
 */
public class BindPhoneApi implements IBindPhoneApi {
  private Subscription subscription;
  IBindPhoneView iBindPhoneView;
  /**
   * Written on the io thread and read on the main thread in onError.
   */
  String result;

  public BindPhoneApi(IBindPhoneView iBindPhoneView) {
    this.iBindPhoneView = iBindPhoneView;
  }

  /**
   * Cancels any in-flight call with the same tag first. The four values are joined as a query
   * string, DES2-encrypted, URL-encoded and sent as the single request parameter.
   */
  final String getBindPhoneString(String usercode, String mobile, String password, String acode) throws IOException {
    OkHttpUtils.getInstance().cancel("Mine.BindPhone");
    StringBuffer url = new StringBuffer("http://mapps.example/User/bindMobile")
        .append("?request=" + URLEncoder.encode(DES2.encrypt("usercode=" + usercode + "&mobile=" + mobile + "&password=" + password + "&acode=" + acode), "UTF-8"));
    Request request = new Request.Builder()
        .tag("Mine.BindPhone")
        .get()
        .url(url.toString())
        .headers(BaseApplication.getInstance().getHeaders()).build();
    Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
    // On a non-success status, the body is stored in result before the response is closed, then
    // the call throws. This lets onError parse the server's message.
    if (!response.isSuccessful()) {
      try {
        result = response.body().string();
      } finally {
        response.close();
      }
      throw new IOException("Unexpected code " + response);
    }
    return response.body().string();
  }

  @Override
  public Subscription request(final String usercode, final String mobile, final String password, final String acode) {
    subscription = Observable.defer(new Func0<Observable<FindPwd>>() {
      @Override public Observable<FindPwd> call() {
        Observable<FindPwd> observable;
        // Cleared first so a body from an earlier call is never shown for this one.
        result = null;
        try {
          result = getBindPhoneString(usercode, mobile, password, acode);
          FindPwd findPwd = GsonUtils.format(result, FindPwd.class);
          observable = Observable.just(findPwd);
        } catch (IOException e) {
          observable = Observable.error(e);
        }
        return observable;
      }
    }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<FindPwd>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            iBindPhoneView.showBindPhoneError(GsonUtils.format(result));
          }

          @Override public void onNext(FindPwd findPwd) {
            iBindPhoneView.showBindPhoneResult(findPwd);
          }
        });
    return subscription;
  }

  /**
   * Stops delivery to the view. It does nothing before the first request.
   */
  @Override public void unsubscribe() {
    if (subscription != null)
      subscription.unsubscribe();
  }
}
