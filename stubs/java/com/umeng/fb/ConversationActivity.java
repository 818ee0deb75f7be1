// Stand-in for Umeng feedback's ConversationActivity (com.umeng.fb, not served): a screen built in code where
// a message is typed and sent; the sent messages are kept in shared preferences and listed above the box.
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;

public class ConversationActivity extends Activity {
    static final String PREFS = "umeng_feedback";
    static final String KEY_SENT = "sent";

    private LinearLayout messages;
    private EditText input;
    private JSONArray sent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");
        messages = new LinearLayout(this);
        messages.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(messages);
        input = new EditText(this);
        input.setHint("请输入您的反馈意见");
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send();
            }
        });
        LinearLayout bar = new LinearLayout(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar);
        setContentView(root);

        try {
            sent = new JSONArray(getSharedPreferences(PREFS, MODE_PRIVATE).getString(KEY_SENT, "[]"));
        } catch (JSONException e) {
            sent = new JSONArray();
        }
        for (int i = 0; i < sent.length(); i++) {
            addMessage(sent.optString(i));
        }
    }

    private void addMessage(String text) {
        TextView item = new TextView(this);
        item.setText(text);
        messages.addView(item);
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        sent.put(text);
        // The message only goes to shared preferences here, while Umeng's conversation screen
        // sends each message to its feedback service and shows the replies.
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString(KEY_SENT, sent.toString()).apply();
        addMessage(text);
        input.setText("");
    }
}
