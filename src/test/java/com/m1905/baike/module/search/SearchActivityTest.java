/*
 * Robolectric tests of the search screen against the test server: suggestions while typing,
 * keyword search, result rows that open film and person screens, the saved search records, and
 * load errors. The activity's fragments reuse view ids, so lookups go through shown(), which
 * returns the first matching view that is on screen. list() then polls with TestSupport.waitFor
 * until that list has an exact row count. Rows are built by calling the adapter's getView directly
 * rather than reading laid-out children. Failures come from pointing the baike.server system
 * property at an unreachable local port, then restoring it before a retry.
 */
package com.m1905.baike.module.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.TestSupport;
import com.m1905.baike.module.film.detail.activity.DetailActivity;
import com.m1905.baike.module.search.activity.SearchActivity;
import com.m1905.baike.module.star.activity.StarDetailAct;
import com.m1905.baike.widget.SearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private SearchActivity activity;

    @Before
    public void setUp() {
        TestSupport.startServer();
        // A fresh activity for each test, created after the server is running.
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    private SearchView searchView() {
        return (SearchView) activity.findViewById(R.id.sv_search);
    }

    /** Types the keyword and presses the keyboard's search key. */
    private void submit(String keyword) {
        // Setting the text alone brings up suggestions; only the editor action runs a search.
        searchView().setText(keyword);
        // The EditText is found by position: the second child of the SearchView's second child, a
        // LinearLayout.
        EditText edit = (EditText) ((LinearLayout) searchView().getChildAt(1)).getChildAt(1);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The shown list with this id (several fragments share ids) once it has rows. */
    private ListView list(final int id, final int count) {
        // A one-element array lets the anonymous Callable hand the list it found back to this
        // method.
        final ListView[] found = new ListView[1];
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = (ListView) shown(id);
                // Waits for an exact count, so a list that is shown but still holds other rows
                // keeps the loop polling.
                return found[0] != null && found[0].getAdapter().getCount() == count;
            }
        });
        return found[0];
    }

    private View shown(int id) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Null fragments and fragments without a view are skipped; the first view that is both
            // found and shown wins, so hidden fragments with the same id are ignored.
            View v = f == null || f.getView() == null ? null : f.getView().findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    private void click(ListView lv, int position) {
        // performItemClick needs a row view, so one is built from the adapter; position also
        // serves as the row id.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
    }

    private String text(ListView lv, int position, int id) {
        return ((TextView) lv.getAdapter().getView(position, null, lv).findViewById(id)).getText().toString();
    }

    private void waitForLoadText(final int id, final String text) {
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View load = shown(id);
                // innerText gathers the text of the view and its children, so the message matches
                // anywhere inside the loading view.
                return load != null && Shadows.shadowOf(load).innerText().contains(text);
            }
        });
    }

    @Test
    public void typingSuggestsAndSearchOpensFilmAndPerson() {
        searchView().setText("夜");
        // One suggestion for 夜; clicking it searches that title, and the film lands in row 1 of
        // the two result rows.
        ListView links = list(R.id.lvLinks, 1);
        assertEquals("夜航船", ((TextView) links.getAdapter().getView(0, null, links)).getText().toString());
        click(links, 0);
        ListView results = list(R.id.lyt_search_results, 2);
        assertEquals("夜航船", text(results, 1, R.id.tv_film_title));

        submit("an");
        results = list(R.id.lyt_search_results, 2);
        // For "an", row 0 is the header with the result count and the matching person, row 1 the
        // film; the star item in row 0 and row 1 itself open different screens.
        assertEquals("搜索结果（2）", text(results, 0, R.id.tv_results_title));
        assertEquals("林远", text(results, 0, R.id.tv_star_title));
        click(results, 1);
        Intent film = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), film.getComponent().getClassName());
        assertEquals("1001", film.getStringExtra("arg.id"));
        assertEquals("山海之间", film.getStringExtra("arg.title"));
        results.getAdapter().getView(0, null, results).findViewById(R.id.lyt_star_item).performClick();
        Intent star = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(StarDetailAct.class.getName(), star.getComponent().getClassName());
        assertEquals("2001", star.getStringExtra("starid"));
    }

    @Test
    public void recordsShowMoreRemoveClearAndSearchAgain() {
        for (String keyword : new String[]{"夜航船", "山海之间", "星河旅人", "长街少年"}) {
            submit(keyword);
        }
        // Clearing the text brings back the records: four keywords were saved but only three show,
        // with the action offering more.
        searchView().setText("");
        ListView records = list(R.id.lyt_search_records, 3);
        TextView action = (TextView) shown(R.id.tv_records_action);
        assertEquals("显示更多", action.getText().toString());
        // Showing more lists all four and turns the same action into clear.
        action.performClick();
        records = list(R.id.lyt_search_records, 4);
        assertEquals("清空", action.getText().toString());

        // Removing the first record drops the list back to three.
        records.getAdapter().getView(0, null, records).findViewById(R.id.ib_remove).performClick();
        records = list(R.id.lyt_search_records, 3);

        String keyword = text(records, 0, R.id.tv_title);
        // Clicking a record puts its keyword in the box and searches it.
        click(records, 0);
        assertEquals(keyword, searchView().getText().toString());
        list(R.id.lyt_search_results, 2);

        searchView().setText("");
        records = list(R.id.lyt_search_records, 3);
        // After clear the list is empty and the action is hidden.
        action.performClick();
        assertEquals(0, records.getAdapter().getCount());
        assertEquals(View.GONE, action.getVisibility());
    }

    @Test
    public void serverErrorShowsRetryAndRetrySearchesAgain() {
        // Called here to get the server's address, which is put back into the property before each
        // retry.
        String server = TestSupport.startServer();
        System.setProperty("baike.server", "http://127.0.0.1:1");
        searchView().setText("夜");
        // With the server unreachable, the suggestion loader shows a network message; clicking it
        // after the address is restored loads the suggestion.
        waitForLoadText(R.id.lv_loading, "网络不给力");
        System.setProperty("baike.server", server);
        shown(R.id.lv_loading).performClick();
        list(R.id.lvLinks, 1);

        System.setProperty("baike.server", "http://127.0.0.1:1");
        submit("夜航船");
        // A failed keyword search shows a different message in the results loader, which also
        // retries on click.
        waitForLoadText(R.id.lyt_search_load, "服务器开小差了");
        System.setProperty("baike.server", server);
        shown(R.id.lyt_search_load).performClick();
        assertEquals("夜航船", text(list(R.id.lyt_search_results, 2), 1, R.id.tv_film_title));

        // A keyword with no matches ends in the empty-result message.
        submit("zzz");
        waitForLoadText(R.id.lyt_search_load, "没有找到相关结果");
    }
}
