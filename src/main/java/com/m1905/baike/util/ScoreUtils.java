/*
 * Turns numeric scores into one-decimal text, or into a SpannableString whose part before the dot
 * and part from the dot on get two different text appearances. parse scales a stored integer score
 * down by ten.
 */
package com.m1905.baike.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseApplication;

import java.text.DecimalFormat;

/**
 * 评分帮助类。
 */
public class ScoreUtils {
    private ScoreUtils() {
    }

    /**
     * The "0.0" pattern always prints exactly one fractional digit, so 8 becomes "8.0" and 7.86
     * becomes "7.9".
     */
    public static String format(double score) {
        final DecimalFormat df = new DecimalFormat("0.0");
        return df.format(score);
    }

    public static String format(String score) {
        final DecimalFormat df = new DecimalFormat("0.0");
        return df.format(NumberUtils.parseDouble(score));
    }

    public static SpannableString formatScore(double score) {
        final DecimalFormat df = new DecimalFormat("0.0");
        return formatScore(df.format(score));
    }

    /**
     * 更改score的字号
     */
    public static SpannableString formatScore(String score) {
        if (TextUtils.isEmpty(score)) {
            return null;
        }

        // 从0到小数点尾字号一致
        int t = score.indexOf(".");
        // With no dot, t becomes the length, so "9" gets the strong style on all of it and an
        // empty weak span.
        if (t < 0) {
            t = score.length();
        }

        // Example "8.5": t is 1, so "8" gets the strong style and ".5" the weak one.
        final SpannableString sp = new SpannableString(score);

        // 设置分数字号
        sp.setSpan(new TextAppearanceSpan(BaseApplication.getInstance(), R.style.text_style_user_score_strong), 0, t, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置小数字号
        sp.setSpan(new TextAppearanceSpan(BaseApplication.getInstance(), R.style.text_style_user_score_weak), t, score.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return sp;
    }

    /**
     * 将整形的评分转换为分数
     */
    public static double parse(String score) {
        // Example: "85" parses to 85 and returns 8.5.
        return NumberUtils.parseDouble(score) / 10;
    }

}
