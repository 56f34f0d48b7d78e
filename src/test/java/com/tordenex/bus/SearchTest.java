/*
 * Tests the search screen against the shared TestBackend, which starts once for the class and
 * settles after each test. Each test opens the search the way a user does, from the home tab's
 * search box. It types a keyword into the binding's text field, taps the search button, waits for
 * the result lists' adapters to be set, then lays the lists out to read their rows. The static
 * lastTap clock and pause() keep throttled taps more than a second apart in real time. started()
 * takes the next intent for a given activity class from the shadow application's queue.
 */
package com.tordenex.bus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordenex.bus.activity.MainActivity;
import com.tordenex.bus.activity.WebviewActivity;
import com.tordenex.bus.activity.loginActivity.LonginActivity;
import com.tordenex.bus.busactivity.BusLineListSechActivity;
import com.tordenex.bus.busactivity.LinelistActivity;
import com.tordenex.bus.databinding.ActivityBusLineListSechBinding;
import com.tordenex.bus.fragment.HomeFragment;
import com.tordenex.bus.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The global search (opened from the home tab's search box), its "more" lists and its history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @After
    public void letRequestsAnswer() throws Exception {
        // Runs after every test so that requests a test leaves in flight can answer before the
        // next test starts.
        TestBackend.settle();
    }


    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void agreed() {
        // Written before each test, ahead of the main screen that openSearch builds, so that
        // screen starts with this preference already stored.
        PreferencesUtils.put(app(), "authority", "Authority");
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The next activity the app started of this class (earlier starts of other screens are skipped). */
    private static Intent started(Class<?> screen) {
        Intent intent;
        do {
            // Each call removes one intent, so starts of other screens are consumed and skipped;
            // if the queue runs out, the test fails with the screen's name.
            intent = shadowOf(app()).getNextStartedActivity();
            assertNotNull(screen.getSimpleName() + " was not started", intent);
        } while (!screen.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** The search screen as the home tab's search box opens it, its hot keywords loaded. */
    private static BusLineListSechActivity openSearch() throws InterruptedException {
        // setup() takes the main activity through create, start and resume, so the home fragment
        // is attached under its class-name tag and has a view.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        lastTap = System.currentTimeMillis(); // the main screen's own start may count as a tap
        pause();
        home.requireView().findViewById(R.id.tv_sech).performClick();
        // The search box tap is now the last throttled tap, so the next search() waits a second
        // from here.
        lastTap = System.currentTimeMillis();
        // Robolectric only records a start, so the queued intent is passed to buildActivity and
        // the screen is built with the extras the home tab gave it.
        BusLineListSechActivity search = Robolectric.buildActivity(BusLineListSechActivity.class,
                started(BusLineListSechActivity.class)).setup().get();
        ActivityBusLineListSechBinding screen = BusLineListSechActivity.getBinding(search);
        // A non-null adapter on the hot keyword list is taken as the sign that their answer has
        // been shown.
        TestBackend.await("the hot keywords", () -> screen.rlPopularView.getAdapter() != null);
        return search;
    }

    private static void search(ActivityBusLineListSechBinding screen, String keyword) throws InterruptedException {
        pause();
        // pause() comes first so the button's tap is not dropped; the time is read after the
        // click, so the next throttled tap counts from it.
        screen.tvSech.setText(keyword);
        screen.imSecher.performClick();
        lastTap = System.currentTimeMillis();
    }

    /** When the test last tapped a control that Utils.isFastClick throttles. */
    private static long lastTap;

    /**
     * A user's pace: the search and the home search box drop a tap that comes within a second of
     * the last one (Utils.isFastClick, on the real clock).
     */
    private static void pause() throws InterruptedException {
        // The comparison is strict, so exactly 1000 ms is not enough; each pause can cost up to a
        // second of real time.
        TestBackend.await("a second since the last tap", () -> System.currentTimeMillis() - lastTap > 1000);
    }

    /** The rows a list shows, laid out as on a phone screen. */
    private static List<View> rows(RecyclerView list) {
        // A list creates child views only once it is measured and laid out. Exactly 1080 wide and
        // at most 4000 high gives it a phone-sized area, so rows beyond 4000 pixels are not
        // counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void keywordFindsLinesAndStationsTheirFullListAndAKeywordThatFindsNothing() throws Exception {
        BusLineListSechActivity search = openSearch();
        ActivityBusLineListSechBinding screen = BusLineListSechActivity.getBinding(search);

        // the real-time bus lines and stations (bus.json): both directions of lines 1 and 5 end there
        search(screen, "东方红广场");
        TestBackend.await("the lines and stations", () -> screen.recyclerviewline.getAdapter() != null
                && screen.recyclerviewsite.getAdapter() != null);
        List<View> lines = rows(screen.recyclerviewline);
        // Three rows, though four lines end there: the preview shows three, and the full list
        // opened by more has all 4.
        assertEquals(3, lines.size());
        for (View line : lines) {
            assertTrue(text(line, R.id.tv_route_end), text(line, R.id.tv_route_end).contains("东方红广场"));
        }
        assertEquals("1路", text(lines.get(0), R.id.tv_route));
        List<View> stations = rows(screen.recyclerviewsite);
        assertEquals(1, stations.size());
        assertEquals("东方红广场", text(stations.get(0), R.id.tv_history));
        assertEquals(View.VISIBLE, screen.rlLines.getVisibility());
        assertEquals(View.VISIBLE, screen.rlSites.getVisibility());
        assertEquals(View.GONE, screen.rlRecordsNone.getVisibility());

        // More than three lines: "more" opens the full list of the lines found.
        assertEquals(View.VISIBLE, screen.btCard.getVisibility());
        // The more button is throttled like the search, so it waits first; its tap queues the full
        // line list with the keyword as the sechName extra.
        pause();
        screen.btCard.performClick();
        Intent more = started(LinelistActivity.class);
        assertEquals("东方红广场", more.getStringExtra("sechName"));
        LinelistActivity all = Robolectric.buildActivity(LinelistActivity.class, more).setup().get();
        RecyclerView list = all.findViewById(R.id.rl_recyclerview);
        // The more tap becomes the last throttled tap, so the search below still waits a second
        // after it.
        lastTap = System.currentTimeMillis();
        TestBackend.await("the full line list", () -> list.getAdapter() != null);
        assertEquals(4, rows(list).size());

        search(screen, "无此地名");
        // A keyword with no matches shows the empty view and hides both the line and station
        // sections.
        TestBackend.await("the empty result", () -> screen.rlRecordsNone.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.rlLines.getVisibility());
        assertEquals(View.GONE, screen.rlSites.getVisibility());
    }

    @Test
    public void historyKeepsWhatWasOpenedWithItsKindAndDeletesAnEntry() throws Exception {
        BusLineListSechActivity search = openSearch();
        ActivityBusLineListSechBinding screen = BusLineListSechActivity.getBinding(search);
        assertEquals(View.GONE, screen.llHistory.getVisibility());

        search(screen, "公交卡");
        TestBackend.await("the shop items and services", () -> screen.recyclerviewcommodity.getAdapter() != null
                && screen.recyclerviewothers.getAdapter() != null);
        // A shop item and a service from the first search, then a station and a line from the
        // second, put four kinds of entry into the history.
        rows(screen.recyclerviewcommodity).get(0).performClick();
        rows(screen.recyclerviewothers).get(0).performClick();
        search(screen, "七里河");
        TestBackend.await("the station", () -> screen.recyclerviewsite.getAdapter() != null);
        rows(screen.recyclerviewsite).get(0).performClick();
        rows(screen.recyclerviewline).get(0).performClick();

        // Opened again, the screen lists them with the icon of their kind and without the kind tag.
        search.finish();
        // The screen is rebuilt from scratch, so the history it shows has to come from storage,
        // not from the finished screen.
        search = openSearch();
        ActivityBusLineListSechBinding again = BusLineListSechActivity.getBinding(search);
        assertEquals(View.VISIBLE, again.llHistory.getVisibility());
        Map<String, Integer> expected = new HashMap<>();
        // Each row text is mapped to the resource id of its kind's icon; the station and the line
        // share the bus icon.
        expected.put("公交卡挂件", R.mipmap.shop_icon);
        expected.put("公交卡挂失", R.mipmap.other_icon);
        expected.put("七里河桥", R.mipmap.bus_rotue);
        expected.put("1路", R.mipmap.bus_rotue);
        assertEquals(expected, history(again));

        // Deleting an entry asks first; then the entry is gone, also for the next screen.
        View first = rows(again.rlView).get(0);
        // The first row is whichever entry the history lists first; its text is taken out of the
        // expected map, so the check holds for any order.
        expected.remove(text(first, R.id.search_content_tv));
        first.findViewById(R.id.tv_order_route).performClick();
        // The delete tap opens a confirmation dialog; its positive button, followed by idling the
        // main looper, completes the deletion before the history is read again.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(expected, history(again));
        search.finish();
        // A third screen shows the same three remaining entries, so the deletion was stored and
        // not only removed from the open list.
        assertEquals(expected, history(BusLineListSechActivity.getBinding(openSearch())));
    }

    @Test
    public void titleTabsShowTheFullShopAndServiceLists() throws Exception {
        BusLineListSechActivity search = openSearch();
        ActivityBusLineListSechBinding screen = BusLineListSechActivity.getBinding(search);
        search(screen, "公交");
        TestBackend.await("the title tabs and the shop items", () -> screen.rlcTitle.getAdapter() != null
                && screen.recyclerviewcommodity.getAdapter() != null && screen.recyclerviewothers.getAdapter() != null);
        List<View> tabs = rows(screen.rlcTitle);
        // Index 3 is the fourth tab, identified by its text; rows() lays the tab list out first so
        // that row exists.
        assertEquals("商城", text(tabs.get(3), R.id.tv_one_three));

        tabs.get(3).performClick();
        TestBackend.await("the full shop list", () -> screen.rvListshops.getAdapter() != null);
        List<String> shop = new ArrayList<>();
        for (View row : rows(screen.rvListshops)) {
            shop.add(text(row, R.id.tv_title));
        }
        // The same rows as the preview: the first three (the shop list screen has them all).
        assertEquals(List.of("公交卡挂件", "公交月票充值", "公交模型车"), shop);
        assertEquals(View.VISIBLE, screen.llBusFour.getVisibility());
        assertEquals(View.GONE, screen.rlOthers.getVisibility());

        // The tab list is laid out again before the fifth tab is tapped; it shows the full service
        // list, two rows for this keyword, and hides the shop preview.
        rows(screen.rlcTitle).get(4).performClick();
        TestBackend.await("the full service list", () -> screen.rvListothers.getAdapter() != null);
        assertEquals(2, rows(screen.rvListothers).size());
        assertEquals(View.GONE, screen.rlCommodity.getVisibility());
    }

    @Test
    public void moduleShortcutsGoToTheBusTabToLoginOrToTheirPageAndEnterTheHistory() throws Exception {
        BusLineListSechActivity search = openSearch();
        ActivityBusLineListSechBinding screen = BusLineListSechActivity.getBinding(search);
        search(screen, "火车站");
        TestBackend.await("the module shortcuts", () -> screen.rlMview.getAdapter() != null);
        List<View> modules = rows(screen.rlMview);

        // A module that needs a login, with nobody logged in: the login screen instead of its page.
        modules.get(1).performClick();
        // Nobody is logged in, so the tap on the second module leads to the login screen; idling
        // runs what the tap posted before the queue is read.
        shadowOf(getMainLooper()).idle();
        started(LonginActivity.class);

        // A module open to all: its page on the server.
        modules.get(3).performClick();
        Intent page = started(WebviewActivity.class);
        // The page URL is the bus.baseUrl system property followed by the module's path, and the
        // title is the module's name.
        assertEquals(System.getProperty("bus.baseUrl") + "web/module/guide", page.getStringExtra("url"));
        assertEquals("乘车指南", page.getStringExtra("title"));

        // The bus module: back to the main screen's bus tab.
        List<Intent> sent = new ArrayList<>();
        // Registered before the tap and not exported; it keeps every my_main broadcast the app
        // sends, so the count below is exact.
        app().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent);
            }
        }, new IntentFilter("my_main"), Context.RECEIVER_NOT_EXPORTED);
        modules.get(0).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, sent.size());
        // Exactly one broadcast, with type 1, and the search closing: the main screen is told
        // which tab to show, and the search screen ends.
        assertEquals(1, sent.get(0).getIntExtra("type", 0));
        assertTrue(search.isFinishing());

        // All three entered the history as modules.
        Map<String, Integer> expected = new HashMap<>();
        expected.put("公交卡充值", R.mipmap.module_icon);
        expected.put("乘车指南", R.mipmap.module_icon);
        expected.put("实时公交", R.mipmap.module_icon);
        // All three taps are in the history with the module icon, including the one that ended at
        // the login screen.
        assertEquals(expected, history(BusLineListSechActivity.getBinding(openSearch())));
    }

    /** The history rows: the text each shows, and the icon of its kind. */
    private static Map<String, Integer> history(ActivityBusLineListSechBinding screen) {
        Map<String, Integer> shown = new HashMap<>();
        for (View row : rows(screen.rlView)) {
            ImageView icon = row.findViewById(R.id.im_route);
            // Robolectric records which resource a drawable was created from, so icons are
            // compared by id; rows with the same text would merge into one entry.
            shown.put(text(row, R.id.search_content_tv), shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        return shown;
    }
}
