/*
 * Runs as a plain program: main hands the class to JUnit so the Robolectric runner provides the
 * Android environment for start. start moves from screen to screen, building each through
 * start(Intent) and finding the next from the intents the last one fired. print walks the shown
 * view tree and lists RecyclerView rows through their adapter, while texts flattens one row into a
 * line.
 */
package com.m1905.baike;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start command (not a test; the normal test run skips it): starts the stand-in web API, then the app as
 * Android does (the application class, then the launcher activity of the manifest) under Robolectric, goes on
 * to the main screen as a user would and prints what each screen shows: texts on screen and list rows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /**
     * Going through JUnitCore is what gives start its Android environment; the exit code is 0 on
     * success and 1 otherwise.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        System.out.println("stand-in web API at " + TestSupport.startServer());
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = start(launcher);
        print(welcome);
        ViewPager guide = (ViewPager) welcome.findViewById(R.id.vp_binner);
        // Page 0 was printed above, so the loop starts at 1.
        if (guide.isShown()) {
            // First run of this version: the guide, page by page, then its start button.
            for (int page = 1; page < guide.getAdapter().getCount(); page++) {
                guide.setCurrentItem(page);
                print(welcome);
            }
            welcome.findViewById(R.id.tv_start).performClick();
        } else {
            // Without the guide, the looper clock moves on two seconds so that delayed work of the
            // welcome screen runs and starts the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        final Activity main = start(next(welcome));
        // Idles until the hot list holds more than one row, so that loaded data is printed.
        TestSupport.waitFor(() -> ((RecyclerView) main.findViewById(R.id.rv_hot)).getAdapter().getItemCount() > 1);
        print(main);
        TestSupport.server().stop();
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // setup() takes the activity through create, start and resume, and makes it visible.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The next screen of the app that this one started (the system's permission screen is passed over). */
    private static Intent next(Activity from) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (!intent.getComponent().getPackageName().equals(from.getPackageName()));
        return intent;
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
        // Only the latest dialog is checked, and it is printed only while it shows and is owned by
        // this activity, so a dialog from an earlier screen is not listed again.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            System.out.println("  dialog:");
            print(dialog.getWindow().getDecorView(), "    ");
        }
    }

    private static void print(View view, String indent) {
        // Views off screen are dropped, such as pager pages scrolled out of view.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            System.out.println(indent + "list, " + list.getAdapter().getItemCount() + " rows:");
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder == null) {
                    // Rows not laid out get a freshly bound holder, so a list of 20 rows with 6 on
                    // screen still prints 20.
                    holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
                    list.getAdapter().bindViewHolder(holder, i);
                }
                StringBuilder texts = new StringBuilder();
                texts(holder.itemView, texts);
                System.out.println(indent + "  " + i + " " + holder.getClass().getSimpleName() + ":" + texts);
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            boolean checked = view instanceof Checkable && ((Checkable) view).isChecked();
            System.out.println(indent + ((TextView) view).getText() + (checked ? " (checked)" : ""));
        } else if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            // Pages are printed from 1: item 0 of 3 gives "pager page 1 of 3"; counts of 1000 or
            // more are left out.
            System.out.println(indent + "pager page " + (pager.getCurrentItem() + 1) + (count < 1000 ? " of " + count : ""));
        }
        // The rows of a RecyclerView were already printed through its adapter.
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    /** The texts of a row; of a pager in it, the page shown. */
    private static void texts(View view, StringBuilder out) {
        // Only the view's own visibility is checked, because rows bound off screen have no parent
        // and isShown would be false for them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A row with the texts A and B gives " | A | B".
            out.append(" | ").append(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            // In a pager, only the page whose left edge equals the scroll offset is read; for
            // example, with 1080-wide pages at scrollX 1080 that is the second page.
            if (!(view instanceof ViewPager) || child.getLeft() == view.getScrollX()) {
                texts(child, out);
            }
        }
    }
}
