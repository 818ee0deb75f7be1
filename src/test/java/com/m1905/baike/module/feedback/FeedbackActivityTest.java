/*
 * Checks that the feedback row in settings opens the feedback library's ConversationActivity, and
 * that FeedbackActivity, built on its own, titles its bar.
 */
package com.m1905.baike.module.feedback;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.module.feedback.activity.FeedbackActivity;
import com.m1905.baike.TestSupport;
import com.m1905.baike.module.setting.activity.SettingsActivity;
import com.m1905.baike.widget.TitleBar;
import com.umeng.fb.ConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void feedbackRowOpensTheFeedbackScreen() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TestSupport.click(settings, R.id.actionFeedback);
        // next fails the test if the started screen is of another class.
        TestSupport.next(settings, ConversationActivity.class);

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        TitleBar title = (TitleBar) feedback.findViewById(R.id.rlTitle);
        // The title is read from the TitleBar's first child.
        assertEquals("意见反馈", ((TextView) title.getChildAt(0)).getText().toString());
    }
}
