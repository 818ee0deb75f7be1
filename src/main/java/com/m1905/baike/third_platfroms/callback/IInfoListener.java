/*
 * Callback for third-party user profile results, each tagged with the platform code.
 */
package com.m1905.baike.third_platfroms.callback;

import com.m1905.baike.third_platfroms.entity.PlatformsInfo;

/**
 * 获取第三方用户信息的回调
 */
public interface IInfoListener {
    void onInfoSucess(PlatformsInfo info, int platForm);

    void onInfoFailure(Object msg, int platForm);
}
