/*
 * Lazily created singleton that owns one OkHttpClient. The client uses a 10 s connect timeout, 30
 * s read and write timeouts, and an interceptor that can send requests to another server. Callers
 * reach the client through getInstance().getClient(), and requests built with a tag can later be
 * stopped together with cancel.
 */
package com.m1905.baike.ext.okhttp;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求帮助类，所有接口共用一个OkHttpClient
 * <p>
 * 设置了系统属性 baike.server（如 http://127.0.0.1:8080）时，每个请求都发往该服务器，保留路径和参数。
 */
public class OkHttpUtils {

    private static OkHttpUtils instance;
    private OkHttpClient client;

    private OkHttpUtils() {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // The property is read on every request, so setting or clearing it applies
                        // to the next call without rebuilding the client.
                        String server = System.getProperty("baike.server");
                        if (server == null) {
                            return chain.proceed(request);
                        }
                        HttpUrl base = HttpUrl.parse(server);
                        HttpUrl url = request.url().newBuilder()
                                .scheme(base.scheme())
                                .host(base.host())
                                .port(base.port())
                                .build();
                        return chain.proceed(request.newBuilder().url(url).build());
                    }
                })
                .build();
    }

    /**
     * Synchronized so that two threads asking at the same moment cannot build two clients.
     */
    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * 取消同一tag下排队和正在执行的请求
     */
    public void cancel(Object tag) {
        // tag must not be null, since equals is called on it. Queued calls are checked as well as
        // running ones, because a call still waiting for a dispatcher slot is not in the running
        // list.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
