/*
 * Drives the library fragment inside a bare FragmentActivity under Robolectric against the local
 * test server. It waits until the film, star and picture lists fill, then clicks the first entry
 * of each and checks which screen the started intent names and which extras it carries. A second
 * test points the server address at an unreachable port so the load fails, checks the retry panel,
 * restores the address and clicks the panel to reload. Each test calls start() before reading any
 * view, and waitForLists polls through TestSupport.waitFor because the lists load asynchronously.
 */
package com.m1905.baike.module.main.library;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.TestSupport;
import com.m1905.baike.module.film.detail.activity.DetailActivity;
import com.m1905.baike.module.main.library.content.LibraryFragment;
import com.m1905.baike.module.search.activity.SearchActivity;
import com.m1905.baike.module.star.activity.StarDetailAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentTest {

    private FragmentActivity host;

    @Before
    public void setUp() {
        // Runs before every test so the server address is in place before the fragment loads
        // anything.
        TestSupport.startServer();
    }

    private void start() {
        // setup() takes the activity through create, start and resume, and commitNow attaches the
        // fragment synchronously, so its views can be found as soon as start returns.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LibraryFragment.newInstance()).commitNow();
    }

    private RecyclerView list(int id) {
        return (RecyclerView) host.findViewById(id);
    }

    private void waitForLists() {
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Ready only when each recycler list holds exactly four rows and the pager has
                // more than one page; until then waitFor keeps polling.
                return list(R.id.rv_top_films).getAdapter().getItemCount() == 4
                        && list(R.id.rv_top_stars).getAdapter().getItemCount() == 4
                        && ((ViewPager) host.findViewById(R.id.vp_top_pictures)).getAdapter().getCount() > 1;
            }
        });
    }

    /** Clicks the image of the first row and returns the started intent. */
    private Intent clickFirst(RecyclerView rv, int imageId, String title) {
        // Creates and binds a holder for position 0 directly on the adapter, so the check does not
        // depend on the RecyclerView having laid out its children.
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(holder, 0);
        assertEquals(title, ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString());
        holder.itemView.findViewById(imageId).performClick();
        // getNextStartedActivity consumes the intent, so each click's intent is read exactly once;
        // if nothing was started it returns null and the caller's asserts fail.
        return Shadows.shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void listsOpenFilmPersonAndSearch() {
        start();
        waitForLists();
        assertEquals(View.GONE, host.findViewById(R.id.lyt_library_load).getVisibility());

        Intent film = clickFirst(list(R.id.rv_top_films), R.id.iv_img, "星河旅人");
        assertEquals(DetailActivity.class.getName(), film.getComponent().getClassName());
        assertEquals("1003", film.getStringExtra("arg.id"));
        assertEquals("星河旅人", film.getStringExtra("arg.title"));

        Intent star = clickFirst(list(R.id.rv_top_stars), R.id.iv_img, "苏晴");
        assertEquals(StarDetailAct.class.getName(), star.getComponent().getClassName());
        assertEquals("2002", star.getStringExtra("starid"));

        ViewPager pager = (ViewPager) host.findViewById(R.id.vp_top_pictures);
        // instantiateItem builds page 0 straight from the pager adapter, and the expected title is
        // whatever that page shows rather than a fixed string.
        View page = (View) pager.getAdapter().instantiateItem(pager, 0);
        page.findViewById(R.id.iv_focus).performClick();
        Intent picture = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals(((TextView) page.findViewById(R.id.tv_title)).getText().toString(),
                picture.getStringExtra("arg.title"));

        TestSupport.click(host, R.id.tv_library_search);
        assertEquals(SearchActivity.class.getName(),
                Shadows.shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverErrorShowsRetryAndRetryLoads() {
        String server = TestSupport.startServer();
        // Port 1 on localhost makes requests fail to connect, so the fragment takes its error
        // path; the finally block restores the address even if the wait fails, so later requests
        // reach the server again.
        System.setProperty("baike.server", "http://127.0.0.1:1");
        try {
            start();
            TestSupport.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    View load = host.findViewById(R.id.lyt_library_load);
                    // isShown requires the panel and every ancestor to be visible, and innerText
                    // gathers the text of its children, so the message is found in whichever child
                    // shows it.
                    return load.isShown() && Shadows.shadowOf(load).innerText().contains("服务器开小差了");
                }
            });
        } finally {
            System.setProperty("baike.server", server);
        }
        // The address was restored in finally, so the retry triggered by this click succeeds and
        // waitForLists sees the full lists.
        TestSupport.click(host, R.id.lyt_library_load);
        waitForLists();
    }
}
