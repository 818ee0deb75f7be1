// Stand-in for android-weak-handler's WeakHandler (com.badoo.mobile:android-weak-handler, not served),
// under the obfuscated name the app imports.
package com.a.a.a;

import android.os.Handler;

public class a_2 {
    private final Handler handler = new Handler();

    /**
     * 延时执行 (postDelayed)
     */
    public final boolean a(Runnable runnable, long delayMillis) {
        return handler.postDelayed(runnable, delayMillis);
    }

    /**
     * 取消 (removeCallbacksAndMessages): null removes every pending runnable and message.
     */
    public final void a(Object token) {
        handler.removeCallbacksAndMessages(token);
    }
}
