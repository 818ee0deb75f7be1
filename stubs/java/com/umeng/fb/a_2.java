// Stand-in for Umeng feedback's FeedbackAgent (com.umeng.fb, not served), under the obfuscated name the app
// imports: opens the feedback screen (ConversationActivity), which keeps the messages sent on the device.
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

public class a_2 {
    private final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    /**
     * 同步回复: there is no feedback server here, so no reply arrives.
     */
    public void c() {
    }

    /**
     * 打开回复推送: no server here, nothing to push.
     */
    public void f() {
    }

    /**
     * 打开反馈界面
     */
    public void e() {
        Intent intent = new Intent(context, ConversationActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
