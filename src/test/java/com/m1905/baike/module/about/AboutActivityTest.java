/*
 * Follows Settings to About to the questions screen by clicks, then checks the fixed question list
 * and its last entry.
 */
package com.m1905.baike.module.about;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.module.about.activity.AboutActivity;
import com.m1905.baike.module.about.activity.QuestionActivity;
import com.m1905.baike.TestSupport;
import com.m1905.baike.module.setting.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void aboutOpensQuestionsWithTheirAnswers() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TestSupport.click(settings, R.id.actionAbout);
        AboutActivity about = TestSupport.next(settings, AboutActivity.class);
        TestSupport.click(about, R.id.actionQuestion);
        QuestionActivity questions = TestSupport.next(about, QuestionActivity.class);

        assertEquals("常见问题", ((TextView) questions.findViewById(R.id.tv_title)).getText().toString());
        ListView list = (ListView) questions.findViewById(R.id.lv_ques);
        // The list holds eight questions; the last one, at index 7, is built straight from the
        // adapter with no recycled view, so it need not be on screen.
        assertEquals(8, list.getAdapter().getCount());
        View row = list.getAdapter().getView(7, null, list);
        assertEquals("特别喜欢你", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("给个满分好评也是极好的。", ((TextView) row.findViewById(R.id.tv_desc)).getText().toString());
    }
}
