/*
 * Downloads an image from a URL and writes it to a file path, reporting success or failure to a
 * view on the Android main thread. request unsubscribes any earlier download, then defers the
 * whole transfer onto the io scheduler. downLoadPic cancels any call tagged "Hot.download.pic",
 * executes a GET and returns the body stream. request copies that stream into the file and emits a
 * fixed success message. The subscription field links request and unsubscribe.
 */
package com.m1905.baike.module.main.hot.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.main.hot.impl.IGalleryImgDownLoadView;
import com.m1905.baike.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class GalleryImgDownLoadApi implements IGalleryImgDownLoadApi {

    IGalleryImgDownLoadView iGalleryImgDownLoadView;

    private Subscription subscription;

    public GalleryImgDownLoadApi(IGalleryImgDownLoadView iGalleryImgDownLoadView) {
        this.iGalleryImgDownLoadView = iGalleryImgDownLoadView;
    }

    /**
     * Blocks until headers arrive and returns the live body stream, so the response stays open
     * until the caller closes that stream. A non-2xx status closes the body and throws instead.
     */
    final InputStream downLoadPic(String url) throws IOException {

        // Tag 请求标签
        OkHttpUtils.getInstance().cancel("Hot.download.pic");


        Request request = new Request.Builder()
                .tag("Hot.download.pic")
                .get()
                .url(url)
                .headers(BaseApplication.getInstance().getHeaders())
                .build();

        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }

        return response.body().byteStream();
    }

    @Override
    public Subscription request(final String url, final String path) {
        // 请求前 取消订阅
        unsubscribe();

        subscription = Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                Observable<String> observable;
                InputStream is = null;
                FileOutputStream fos = null;
                // The output file is opened only after the download succeeds, so a failed request
                // never creates or truncates the file at path.
                try {
                    // 下载图片
                    is = downLoadPic(url);

                    // 输入流写入文件
                    fos = new FileOutputStream(new File(path));

                    // Copies in 2048-byte chunks until read returns -1 at end of stream; only the
                    // len bytes filled by each read are written, so a short final chunk adds no
                    // stale bytes.
                    byte[] buf = new byte[2048];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    // The emitted text is the same for every download and carries neither the path
                    // nor the size.
                    observable = Observable.just("图片下载成功");
                } catch (IOException e) {
                    observable = Observable.error(e);
                } finally {
                    // Runs on success and on failure, releasing the response stream and the file;
                    // either may still be null if the step that creates it threw.
                    Utils.close(is);
                    Utils.close(fos);
                }

                return observable;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iGalleryImgDownLoadView.showGalleryImgDownLoadError(e);
                    }

                    @Override
                    public void onNext(String str) {
                        // Receives the fixed success message; a failed read or write instead
                        // reaches showGalleryImgDownLoadError.
                        iGalleryImgDownLoadView.showGalleryImgDownLoadResult(str);
                    }
                });
        return subscription;
    }


    @Override
    public void unsubscribe() {
        if (subscription != null) subscription.unsubscribe();
    }
}
