/*
 * Chooses the size and quality variant of an image URL for each kind of screen item, and maps
 * image URLs to local download files. The film, star and video helpers supply default sizes, read
 * the stored quality setting and route through getUriString. getUriString picks an HD variant
 * (face cut, no compression) or an SD variant (face cut, COMPRESS_60), both built by
 * ImageHelper.formatUrl. Local paths join the download directory with the URL's last path segment.
 */
package com.m1905.baike.util;

import android.support.annotation.NonNull;

import com.m1905.baike.config.AppConfig;
import com.m1905.baike.module.setting.activity.ImageQualityActivity.QualityMode;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class ImageUtils {

    private ImageUtils() {
        /* cannot be instantiated */
    }

    /**
     * Film images default to 295x223, star images to a 196 square and video frames to 334x188; the
     * quality choice is then applied.
     */
    public static String getFilmUriString(@NonNull String url) {
        return getFilmUriString(url, 295, 223);
    }

    public static String getFilmUriString(@NonNull String url, int width, int height) {
        // QualityMode.valueOf needs the stored setting to equal a constant name exactly, or it
        // throws IllegalArgumentException; the setting is read again on every call.
        return getUriString(QualityMode.valueOf(ConfigUtils.readImageQuality()), url, width, height);
    }

    public static String getHdUriString(@NonNull String url, int width, int height) {
        return ImageHelper.formatUrl(url, ImageHelper.CutMode.CUT_FACE, ImageHelper.CompressMode.NONE, width, height);
    }

    public static String getImageName(String url) {
        return ImageHelper.parseUrl(url);
    }

    /**
     * 根据图片地址返回图片本地保存路径
     *
     * @param url 图片地址
     */
    public static String getImagePath(String url) {
        // Uses the same file-name derivation as imgIsDownload, so URLs ending in the same file
        // name map to the same local file.
        return AppConfig.M1905_DOWNLOAD_PATH + getImageName(url);
    }

    public static String getSdUriString(@NonNull String url, int width, int height) {
        return ImageHelper.formatUrl(url, ImageHelper.CutMode.CUT_FACE, ImageHelper.CompressMode.COMPRESS_60, width, height);
    }

    public static String getStarUriString(@NonNull String url) {
        return getStarUriString(url, 196);
    }

    public static String getStarUriString(@NonNull String url, int size) {
        return getStarUriString(url, size, size);
    }

    public static String getStarUriString(@NonNull String url, int width, int height) {
        return getUriString(QualityMode.valueOf(ConfigUtils.readImageQuality()), url, width, height);
    }

    /**
     * HD and SD force their variant; any other mode takes the network-dependent branch.
     */
    public static String getUriString(@NonNull QualityMode qualityMode, @NonNull String originUri, int width, int height) {
        String uriString;
        switch (qualityMode) {
            case HD:
                uriString = getHdUriString(originUri, width, height);
                break;
            case SD:
                uriString = getSdUriString(originUri, width, height);
                break;
            default:
                // on mobile data, fall back to SD unless the HD image is already cached
                uriString = getHdUriString(originUri, width, height);
                // The disk cache is keyed by the formatted HD URL, so the lookup must use
                // uriString after formatting; on Wi-Fi or with no connection the HD URL is kept.
                if (NetUtils.isMobileConnected() && ImageLoader.getInstance().getDiskCache().get(uriString) == null) {
                    uriString = getSdUriString(originUri, width, height);
                }
                break;
        }
        return uriString;
    }

    public static String getUriString(@NonNull String originUri, int width, int height) {
        return getUriString(QualityMode.valueOf(ConfigUtils.readImageQuality()), originUri, width, height);
    }

    public static String getVideoUriString(@NonNull String url) {
        return getVideoUriString(url, 334, 188);
    }

    public static String getVideoUriString(@NonNull String url, int width, int height) {
        return getUriString(QualityMode.valueOf(ConfigUtils.readImageQuality()), url, width, height);
    }

    /**
     * 判断图片是否已经下载
     *
     * @param url 图片地址
     */
    public static boolean imgIsDownload(String url) {
        // Looks up exactly the path getImagePath builds for the same URL.
        return new File(AppConfig.M1905_DOWNLOAD_PATH + getImageName(url)).exists();
    }

}
