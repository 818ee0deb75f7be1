/*
 * Callback for third-party login results, carrying the token info and the login type code.
 */
package com.m1905.baike.third_platfroms.callback;

import com.m1905.baike.third_platfroms.entity.PlatformsTokenInfo;

/**
 * 第三方登录回调
 */
public interface ILoginListener {
    void onLoginSucess(PlatformsTokenInfo info, int loginType);

    void onLoginFailure(Object error, int loginType);
}
