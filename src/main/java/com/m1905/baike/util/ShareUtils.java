/*
 * Builds a ShareParams for one target and hands it to a new ThirdPlatfromsUtils. Each full method
 * follows the same order: create the helper from the Activity, register platforms, attach the
 * optional listener, set the params, then call share. The pair of numeric arguments passed to
 * share differs per method. The shorter overloads only fill in a null listener; for QQ zone they
 * also fill in the site name and URL from string resources. Each path casts context to Activity,
 * so any other Context throws ClassCastException.
 */
package com.m1905.baike.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.m1905.baike.R;
import com.m1905.baike.third_platfroms.ThirdPlatfromsUtils;
import com.m1905.baike.third_platfroms.callback.IShareListener;
import com.m1905.baike.third_platfroms.entity.ShareParams;

/**
 * 分享帮助类。
 */
public class ShareUtils {
    private ShareUtils() {}

    public static void shareToQqZone(Context context, String title, String titleUrl, String text, String imagePath, String imageUrl) {
        shareToQqZone(context, title, titleUrl, text, imagePath, imageUrl, null);
    }

    /**
     * Reads the site name and site URL from string resources, then delegates to the full overload.
     */
    public static void shareToQqZone(Context context, String title, String titleUrl, String text, String imagePath, String imageUrl, IShareListener listener) {
        shareToQqZone(context, title, titleUrl, text, imagePath, imageUrl, context.getResources().getString(R.string.qzone_sit), context.getResources().getString(R.string.qzone_site_url), listener);
    }

    public static void shareToQqZone(Context context, String title, String titleUrl, String text, String imagePath, String imageUrl, String sit, String siteUrl, IShareListener listener) {

        // A new helper is created per call, and the platforms, listener and params are set on it
        // before share runs.
        final ThirdPlatfromsUtils tpf = ThirdPlatfromsUtils.newInstance((Activity) context);
        tpf.registPlatformes();
        tpf.setShareListener(listener);

        final ShareParams sp = new ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(titleUrl);
        sp.setText(text);
        sp.setImageUrl(imageUrl);
        sp.setSit(sit);
        sp.setSiteUrl(siteUrl);
        tpf.setShareParams(sp);

        // The numeric arguments are 1 and 0 here; shareToSinaWeibo passes 3 and 0, shareToWechat 2
        // and 0, and shareToWechatMoments 2 and 1.
        tpf.share((Activity) context, 1, 0);

    }

    public static void shareToSinaWeibo(Context context, String text, String imagePath, String imageUrl) {
        shareToSinaWeibo(context, text, imagePath, imageUrl, null);
    }

    public static void shareToSinaWeibo(Context context, String text, String imagePath, String imageUrl, IShareListener listener) {
        final ThirdPlatfromsUtils tpf = ThirdPlatfromsUtils.newInstance((Activity) context);
        tpf.registPlatformes();
        tpf.setShareListener(listener);

        // Only the text and the image URL are set here; no title, links or share type.
        final ShareParams sp = new ShareParams();

        sp.setText(text);
        sp.setImageUrl(imageUrl);
        tpf.setShareParams(sp);
        tpf.share((Activity) context, 3, 0);
    }

    public static void shareToWechat(Context context, String title, String text, String imagePath, String imageUrl) {
        shareToWechat(context, title, text, imagePath, imageUrl, null);
    }

    public static void shareToWechat(Context context, String title, String text, String imagePath, String imageUrl, IShareListener listener) {
        final ThirdPlatfromsUtils tpf = ThirdPlatfromsUtils.newInstance((Activity) context);
        tpf.registPlatformes();
        tpf.setShareListener(listener);

        final ShareParams sp = new ShareParams();

        // The share type depends on which image inputs are present: both empty gives 1, only
        // imageUrl gives 2, and a non-empty imagePath gives 3 whatever imageUrl holds. In that
        // last case imagePath is stored through setSiteUrl.
        if (TextUtils.isEmpty(imagePath)) {
            if (TextUtils.isEmpty(imageUrl)) {
                sp.setShareType(1);
            } else {
                sp.setShareType(2);

                sp.setImageUrl(imageUrl);
            }
        } else {
            sp.setShareType(3);

            sp.setImageUrl(imageUrl);
            sp.setSiteUrl(imagePath);
        }

        // Title and text are set after the branch, so every share type carries them.
        sp.setTitle(title);
        sp.setText(text);
        tpf.setShareParams(sp);
        tpf.share((Activity) context, 2, 0);
    }

    public static void shareToWechatMoments(Context context, String title, String text, String imagePath, String imageUrl) {
        shareToWechatMoments(context, title, text, imagePath, imageUrl, null);
    }

    /**
     * Same steps as shareToWechat; only the second numeric argument to share differs, 1 instead of
     * 0.
     */
    public static void shareToWechatMoments(Context context, String title, String text, String imagePath, String imageUrl, IShareListener listener) {
        final ThirdPlatfromsUtils tpf = ThirdPlatfromsUtils.newInstance((Activity) context);
        tpf.registPlatformes();
        tpf.setShareListener(listener);

        final ShareParams sp = new ShareParams();

        // Same three-way choice as shareToWechat; for example, an empty imagePath with a non-empty
        // imageUrl gives type 2 and sets only the image URL.
        if (TextUtils.isEmpty(imagePath)) {
            if (TextUtils.isEmpty(imageUrl)) {
                sp.setShareType(1);
            } else {
                sp.setShareType(2);

                sp.setImageUrl(imageUrl);
            }
        } else {
            sp.setShareType(3);

            sp.setImageUrl(imageUrl);
            sp.setSiteUrl(imagePath);
        }

        sp.setTitle(title);
        sp.setText(text);
        tpf.setShareParams(sp);
        tpf.share((Activity) context, 2, 1);
    }
}
