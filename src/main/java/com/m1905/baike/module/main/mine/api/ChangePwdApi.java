/*
 * Changes the password through an encrypted GET request and reports the parsed ChangePwd to a
 * view. request drops any earlier subscription, runs the call on an io thread and delivers on the
 * main thread. Failures reach showChangePwdVerError with the shared result field run through
 * GsonUtils. For a non-success HTTP status, result stays null, because the call throws before
 * result is assigned.
 */
package com.m1905.baike.module.main.mine.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.ChangePwd;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.main.mine.impl.IChangePwdView;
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
 * 类说明： 密码修改
 * <p>
 */
public class ChangePwdApi implements IChangePwdApi {
  private Subscription subscription;
  IChangePwdView iChangePwdView;
  /**
   * Written on the io thread, read on the main thread in onError.
   */
  String result;

  public ChangePwdApi(IChangePwdView iChangePwdView) {
    this.iChangePwdView = iChangePwdView;
  }

  /**
   * Cancels any in-flight call with the same tag. The four values are joined as a query string,
   * DES2-encrypted, URL-encoded and sent as the request parameter.
   */
  final String getChangePwdString(String username, String oldpassword, String newpassword, String token) throws IOException {
    OkHttpUtils.getInstance().cancel("Mine.ChangePwd");
    StringBuffer url = new StringBuffer("http://mapps.example/User/setPassword")
        .append("?request=" + URLEncoder.encode(DES2.encrypt("username=" + username + "&oldpassword=" + oldpassword + "&newpassword=" + newpassword + "&token=" + token), "UTF-8"));
    Request request = new Request.Builder()
        .tag("Mine.ChangePwd")
        .get()
        .url(url.toString())
        .headers(BaseApplication.getInstance().getHeaders()).build();
    Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
    // Closes the body unread and throws. Unlike in BindPhoneApi, the server's error body is not
    // kept.
    if (!response.isSuccessful()) {
      response.body().close();
      throw new IOException("Unexpected code " + response);
    }
    return response.body().string();
  }

  @Override
  public Subscription request(final String username, final String oldpassword, final String newpassword, final String token) {
    // Dropping the earlier subscription means only the latest request's outcome reaches the view.
    unsubscribe();
    subscription = Observable.defer(new Func0<Observable<ChangePwd>>() {
      @Override public Observable<ChangePwd> call() {
        Observable<ChangePwd> observable;
        // Cleared so a failure never shows the body of an earlier call.
        result = null;
        try {
          result = getChangePwdString(username, oldpassword, newpassword, token);
          ChangePwd changePwd = GsonUtils.format(result, ChangePwd.class);
          observable = Observable.just(changePwd);
        } catch (IOException e) {
          observable = Observable.error(e);
        }
        return observable;
      }
    }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<ChangePwd>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            iChangePwdView.showChangePwdVerError(GsonUtils.format(result));
          }

          @Override public void onNext(ChangePwd changePwd) {
            iChangePwdView.showChangePwdVerResult(changePwd);
          }
        });
    return subscription;
  }

  /**
   * Does nothing before the first request.
   */
  @Override public void unsubscribe() {
    if (subscription != null)
      subscription.unsubscribe();
  }
}
