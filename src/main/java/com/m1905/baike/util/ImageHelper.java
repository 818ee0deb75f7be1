/*
 * Rewrites image URLs on hosts containing a fixed substring into server-side thumbnail URLs by
 * putting a thumb_ prefix in front of the file name. The prefix encodes cut mode, width, height
 * and optional compression. formatUrl parses the URL only to check its host, then splits the raw
 * string at the last slash and rebuilds it, taking numeric codes from the two enums.
 */
package com.m1905.baike.util;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.net.URI;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageHelper {

    private ImageHelper() {
        /* cannot be instantiated */
    }

    /**
     * Input it cannot or should not rewrite comes back unchanged. Example: pic.jpg with CUT_FACE,
     * COMPRESS_60, 100 and 80 becomes thumb_9_100_80_3_pic.jpg under the same path.
     */
    public static String formatUrl(@NonNull String originUrl, CutMode cutMode, CompressMode compressMode, int width, int height) {
        if (TextUtils.isEmpty(originUrl) || width <= 0 || height <= 0) {
            return originUrl;
        }

        URI uri;
        try {
            uri = URI.create(originUrl);
        } catch (IllegalArgumentException e) {
            return originUrl;
        }
        // Only hosts containing this substring are rewritten; a relative URL has no host and stays
        // as it is.
        if (uri == null || uri.getHost() == null || !uri.getHost().contains("m1905")) {
            return originUrl;
        }

        int position = 0;
        position = originUrl.lastIndexOf("/");
        String fileName = originUrl.substring(position + 1);

        // A URL ending in a slash has no file name to prefix.
        if (TextUtils.isEmpty(fileName)) {
            return originUrl;
        }

        String pathLocation = originUrl.substring(0, position + 1);

        StringBuffer config = new StringBuffer("");
        config.append("thumb_").append(cutMode.mode)
                .append("_").append(width).append("_").append(height);

        switch (compressMode) {
            case NONE:
                break;
            case COMPRESS_60:
            case COMPRESS_70:
            case COMPRESS_80:
            case COMPRESS_90:
                config.append("_").append(compressMode.mode);
                break;
        }

        config.append("_");
        // An existing thumb_ prefix is replaced rather than stacked, so thumb_1_50_50_pic.jpg also
        // becomes thumb_9_100_80_3_pic.jpg; the mode and compression codes must be single digits
        // to match.
        Matcher matcher = Pattern.compile("^thumb_[0-9]_[0-9]+_[0-9]+_([0-9]_)?").matcher(fileName);
        return matcher.find() ? pathLocation + matcher.replaceFirst(config.toString()) : pathLocation + config.append(fileName).toString();
    }

    public static String parseUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public enum CutMode {
        NONE(0),
        CUT_START(1),
        CUT_CENTER(2),
        CUT_FACE(9);

        int mode;

        CutMode(int mode) {
            this.mode = mode;
        }
    }

    public enum CompressMode {
        NONE(0),
        COMPRESS_60(3),
        COMPRESS_70(4),
        COMPRESS_80(5),
        COMPRESS_90(6);

        int mode;

        CompressMode(int mode) {
            this.mode = mode;
        }
    }
}
