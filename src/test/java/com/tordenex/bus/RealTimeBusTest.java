/*
 * Robolectric tests that drive the real-time bus screens (the main screen's bus tab, line search,
 * favourites route list, station page and arrivals page) against a TestBackend started once for
 * the class. Before each test the app stores the "authority" preference, both location permissions
 * are granted and the phone is placed at AT_S03. After each test the position is cleared and
 * requests still under way are settled. Tests open screens through Robolectric, post some calls
 * straight through OkHttpUtils, and wait with TestBackend.await. They read RecyclerView rows only
 * once every adapter item has a laid-out child view.
 */
package com.tordenex.bus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tordenex.bus.activity.MainActivity;
import com.tordenex.bus.busactivity.BusLineListActivity;
import com.tordenex.bus.busactivity.BusLineListSechActivity;
import com.tordenex.bus.busactivity.BusMapActivity;
import com.tordenex.bus.busactivity.BusRouteActivity;
import com.tordenex.bus.busactivity.BusSchedulesActivity;
import com.tordenex.bus.databinding.ActivityBusLineListSechBinding;
import com.tordenex.bus.fragment.BusFragment;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.sqlite.SearchHistoryManager;
import com.tordenex.bus.utils.PreferencesUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The real-time bus screens against the backend stand-in (stubs/data/bus.json). */
@RunWith(RobolectricTestRunner.class)
public class RealTimeBusTest {
    /**
     * Runs after every test so that answers still in flight land before the next test builds its
     * screens. JUnit fixes no order between this method and noPosition.
     */
    @After
    public void letRequestsAnswer() throws Exception {
        TestBackend.settle();
    }

    /** Next to 西关什字 (S03): 小西湖 and 南关什字 lie about 450 m away, 中山桥 about 550 m, 东方红广场 900 m. */
    private static final double[] AT_S03 = {36.0601, 103.8301};
    /**
     * Counts calls to logIn across the whole class, so each login gets a new phone number and a
     * fresh user whose favourites start empty.
     */
    private static int users;

    @BeforeClass
    public static void backend() {
        // Later code also calls start() to reach the running backend, for logins, request counts
        // and its base URL.
        TestBackend.start();
    }

    @Before
    public void agreed() {
        PreferencesUtils.put(app(), "authority", "Authority");
        // Both location permissions are granted, so the screens can read the fix that phoneAt
        // sets.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        TestBackend.phoneAt(AT_S03);
    }

    @After
    public void noPosition() {
        // Leaves the next test with no fix unless its own setup places the phone again.
        TestBackend.phoneAt(null);
    }

    @Test
    public void busTabShowsNearbyStationsAndFavouritesRefreshedOnEachFix() throws Exception {
        logIn();
        // Collecting needs a login, because a logged-out collect answers errorCode 401 (see
        // collectIsAToggleOfTheLoggedInUser).
        assertEquals(0, collect("K10", 0).get("code").getAsInt());
        // Seeds the search history, so the history view that bt_card opens below has K10 to list.
        new SearchHistoryManager(app()).addSearchHistory("K10");

        View tab = busTab();
        // The order that follows is by distance from AT_S03; 东方红广场, 900 m away, is not among the
        // four.
        TestBackend.await("nearby stations", () -> stations(tab).size() == 4);
        assertEquals(List.of("西关什字", "小西湖", "南关什字", "中山桥"), stations(tab));
        TestBackend.await("favourites", () -> text(tab, R.id.im_board).equals("K10路"));
        assertEquals("上车 西关什字", text(tab, R.id.tv_status));
        assertEquals("已到站", text(tab, R.id.tv_train_number));

        // the next fix, 30 s later, is near 盐场堡: both lists follow it
        TestBackend.phoneAt(new double[] {36.0749, 103.8300});
        // Advances the looper clock 30 s so the tab's next position refresh runs; the awaits then
        // see both lists rebuilt for the new fix.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        TestBackend.await("the stations of the new position", () -> stations(tab).equals(List.of("盐场堡", "白塔山")));
        TestBackend.await("favourites at the new position", () -> text(tab, R.id.tv_status).equals("上车 盐场堡"));
        assertEquals("6分钟·3站", text(tab, R.id.tv_train_number));

        tab.findViewById(R.id.rl_collects).performClick();
        // Robolectric only records the started intent here; the route screen is not created.
        assertEquals(BusRouteActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        tab.findViewById(R.id.bt_card).performClick();
        // Lets the work posted by the bt_card click run before the texts are read.
        shadowOf(getMainLooper()).idle();
        assertTrue(texts(tab.findViewById(R.id.rl_view)).toString(), texts(tab.findViewById(R.id.rl_view)).contains("K10"));
    }

    @Test
    public void collectFromTheSearchThenMyCollectedLinesWithArrivalsAndUncollect() throws Exception {
        logIn();
        ActivityBusLineListSechBinding search = BusLineListSechActivity.getBinding(Robolectric.buildActivity(BusLineListSechActivity.class).setup().get());
        // Waits out the guard again, because the screen setup just made a call.
        aSecondOn(); // the search and its rerun after a collect drop a call within a second of the last (Utils.isFastClick)
        search.tvSech.setText("1路");
        search.imSecher.performClick();
        TestBackend.await("the lines found", () -> search.recyclerviewline.getAdapter() != null);
        // collectButton binds a new holder from the adapter's data on each call, so its text
        // follows the collect state rather than a stale row.
        assertEquals("+ 收藏", collectButton(search.recyclerviewline).getText().toString());
        aSecondOn();
        collectButton(search.recyclerviewline).performClick();
        TestBackend.await("the line collected", () -> collectButton(search.recyclerviewline).getText().toString().equals("已收藏"));

        View tab = busTab();
        TestBackend.await("favourites", () -> text(tab, R.id.im_board).equals("1路"));
        tab.findViewById(R.id.rl_collects).performClick();
        // Builds the route screen from the intent that the favourites click recorded.
        BusRouteActivity route = Robolectric.buildActivity(BusRouteActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        RecyclerView list = route.findViewById(R.id.rl_records_party);
        TestBackend.await("my collected lines", () -> rows(list) == 1);
        assertEquals(List.of("1路", "上车：西关什字", "开往：七里河桥", "票价:   1元", "即将到站", "3分钟 2站"),
                texts(list.getChildAt(0)));

        // A long press opens a popup whose cancel button uncollects the line; the list then
        // empties and rl_records_none shows.
        uncollectFirst(route, list);
        TestBackend.await("none left", () -> route.findViewById(R.id.rl_records_none).getVisibility() == View.VISIBLE);
        assertEquals("取消收藏成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stationPageListsTheLinesThroughTheStationPolledUntilItGoes() throws Exception {
        View tab = busTab();
        TestBackend.await("nearby stations", () -> stations(tab).size() == 4);
        ((RecyclerView) tab.findViewById(R.id.rl_records_party)).getChildAt(0).findViewById(R.id.rl_people_site1).performClick();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals("S03", intent.getStringExtra("stationId"));
        ActivityController<BusMapActivity> controller = Robolectric.buildActivity(BusMapActivity.class, intent).setup();
        BusMapActivity station = controller.get();
        RecyclerView lines = station.findViewById(R.id.item_recyclerview);
        TestBackend.await("the lines through the station", () -> rows(lines) == 4);
        assertEquals("西关什字", text(station.getWindow().getDecorView(), R.id.tv_history));
        List<String> first = texts(lines.getChildAt(0));
        assertEquals(List.of("1路", "开往：七里河桥"), first.subList(0, 2));
        assertTrue(first.toString(), first.contains("即将到站"));
        // The second list on the station page also holds four items.
        assertEquals(4, ((RecyclerView) station.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        // the screen asks twice as it opens (its own request and the poll's first run): both answered
        TestBackend.settle();
        // The station page swaps in a new adapter on each answer, so a new adapter instance marks
        // the next poll's answer.
        RecyclerView.Adapter<?> shown = lines.getAdapter();
        // One REFRESH_TIME on the looper clock triggers one poll.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Config.REFRESH_TIME));
        TestBackend.await("the next poll", () -> lines.getAdapter() != shown);

        // Drives the screen through pause, stop and destroy, then runs three poll periods. Any
        // poll still scheduled would replace the adapter, and settle() makes sure its answer would
        // have arrived before the identity check.
        controller.pause().stop().destroy();
        RecyclerView.Adapter<?> last = lines.getAdapter();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3 * Config.REFRESH_TIME));
        settle();
        assertNotNull(last);
        assertTrue("polled after the screen went", lines.getAdapter() == last);
    }

    @Test
    public void arrivalsAtOneStationPolledAndPulledToRefresh() throws Exception {
        ActivityController<BusSchedulesActivity> controller = schedules("1", "0", "S03");
        BusSchedulesActivity schedules = controller.get();
        RecyclerView list = schedules.findViewById(R.id.rl_recyview);
        TestBackend.await("the coming buses", () -> rows(list) == 2);
        // Row 0 is the bus about to reach S03 and row 1 the bus one stop farther, judged by each
        // row's next-station text.
        assertEquals("1002", text(list.getChildAt(0), R.id.bus_num));
        assertEquals("下一站 西关什字", text(list.getChildAt(0), R.id.tv_next));
        assertTrue(text(list.getChildAt(0), R.id.tv_order).startsWith("即将到站"));
        assertEquals("1001", text(list.getChildAt(1), R.id.bus_num));
        assertEquals("下一站 南关什字", text(list.getChildAt(1), R.id.tv_next));

        // Unlike the station page, this screen refreshes its existing adapter, so its onChanged
        // calls are counted instead.
        AtomicInteger answers = new AtomicInteger();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answers.incrementAndGet();
            }
        });
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Config.REFRESH_TIME));
        TestBackend.await("the next poll", () -> answers.get() == 1);

        SmartRefreshLayout refresh = schedules.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        // Lets autoRefresh start and send its request. The count then reaches 2: one answer from
        // the poll and one from the pull.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.await("the pulled refresh", () -> answers.get() == 2);

        // After destruction, three more poll periods must add no onChanged call, so the count
        // stays at 2.
        controller.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3 * Config.REFRESH_TIME));
        settle();
        assertEquals("polled after the screen went", 2, answers.get());
    }

    @Test
    public void emptyAnswersLeaveEmptyLists() throws Exception {
        // no station within 1 km: the nearby list is empty
        TestBackend.phoneAt(new double[] {36.2000, 103.9000});
        View tab = busTab();
        RecyclerView nearby = tab.findViewById(R.id.rl_records_party);
        // An adapter set with zero items shows that an empty answer arrived, rather than no answer
        // yet.
        TestBackend.await("the nearby answer", () -> nearby.getAdapter() != null);
        assertEquals(0, nearby.getAdapter().getItemCount());

        // no bus on line 1 towards 东方红广场 yet: no coming bus at 小西湖
        RecyclerView list = schedules("1", "1", "S04").get().findViewById(R.id.rl_recyview);
        // settle() lets the schedule answer arrive, so the zero count is the answer's and not that
        // of a list still loading.
        settle();
        assertEquals(0, list.getAdapter().getItemCount());
        // a station the line does not pass: refused
        schedules("K10", "0", "S05");
        TestBackend.await("the refusal", () -> "暂无发车计划！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void collectIsAToggleOfTheLoggedInUser() throws Exception {
        // without a login there are no favourites: the tab offers to add some
        View tab = busTab();
        TestBackend.await("the favourites answer", () -> tab.findViewById(R.id.rl_collect).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.rl_bus_collect).getVisibility());
        // Logged out, the collect call is refused with code "1" and errorCode "401".
        JsonObject refused = collect("1", 0);
        assertEquals("1", refused.get("code").getAsString());
        assertEquals("401", refused.get("errorCode").getAsString());

        logIn();
        // A successful collect returns the collect id in data. A second collect of the same line
        // and direction is answered with the already-collected message, the first uncollect gives
        // code 0 and a repeat gives 1, and after that the line can be collected again.
        String collectId = collect("1", 1).get("data").getAsString();
        assertEquals("已收藏该线路", collect("1", 1).get("msg").getAsString());
        assertEquals(0, uncollect(collectId).get("code").getAsInt());
        assertEquals(1, uncollect(collectId).get("code").getAsInt());
        assertEquals(0, collect("1", 1).get("code").getAsInt());
    }

    @Test
    public void theLineSearchLeftWithinItsDelaySearchesNoMore() throws Exception {
        ActivityController<BusLineListActivity> controller = Robolectric.buildActivity(BusLineListActivity.class).setup();
        // Counts keyword searches after setup and before typing, so only a search started by the
        // edit could change the count.
        int asked = TestBackend.start().requests("bus/byKeyword");
        ((TextView) controller.get().findViewById(R.id.tv_sech)).setText("1路");
        controller.pause().stop().destroy();
        // Two guarded waits take over 2.2 s of real time, longer than the 1.5 s search delay, so a
        // search that survived the destroyed screen would have been sent.
        aSecondOn();
        aSecondOn();
        TestBackend.settle();
        assertEquals(asked, TestBackend.start().requests("bus/byKeyword"));
    }

    @Test
    public void twoLineSearchesUnderWayLeaveNoLoadingDialog() throws Exception {
        BusLineListActivity search = Robolectric.buildActivity(BusLineListActivity.class).setup().get();
        TextView box = search.findViewById(R.id.tv_sech);
        box.setText("1路");
        Thread.sleep(1600); // the first search's task is posted (1.5 s after the edit)
        box.setText("K10");
        Thread.sleep(1600); // the second one's, behind it
        // Runs at most 100 tasks, so the test fails at the assertion instead of spinning if the
        // loading dialog never shows.
        for (int task = 0; task < 100 && !Screens.loading(search); task++) {
            shadowOf(getMainLooper()).runOneTask(); // up to the first search's start
        }
        assertTrue(Screens.loading(search));
        Thread.sleep(1100); // its answer is posted behind the second search, which starts past the tap guard
        TestBackend.settle();
        assertFalse(Screens.loading(search));
    }

    @Test
    public void theLineSearchWithoutAFixShowsNoDistanceToAStation() throws Exception {
        TestBackend.phoneAt(null);
        // as the bus tab's history opens it: the search runs 1.5 s later
        BusLineListActivity search = Robolectric.buildActivity(BusLineListActivity.class,
                new Intent(app(), BusLineListActivity.class).putExtra("sechName", "东方红广场")).setup().get();
        RecyclerView stations = search.findViewById(R.id.recyclerviewsite);
        TestBackend.await("the stations found", () -> rows(stations) == 1);
        assertEquals("东方红广场", text(stations.getChildAt(0), R.id.tv_history));
        // With no fix there is no distance to show, so the distance text stays empty.
        assertEquals("", text(stations.getChildAt(0), R.id.tv_mi));
    }

    // --- the app's own calls and views

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void logIn() throws Exception {
        // what the screens asked while logged out answers first (a late 401 clears the login)
        TestBackend.settle();
        // The number pads the counter to four digits: for example, the twelfth login uses
        // 13900000012.
        PreferencesUtils.put(app(), "access_token", TestBackend.start().login("1390000" + String.format("%04d", ++users)));
    }

    /** The bus tab of the main screen, shown. */
    private static View busTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting the service tab shows BusFragment; idling commits the fragment transaction so
        // its view exists when it is looked up by its class-name tag.
        main.findViewById(R.id.tab_service).performClick();
        shadowOf(getMainLooper()).idle();
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag(BusFragment.class.getName());
        return tab.getView();
    }

    private static ActivityController<BusSchedulesActivity> schedules(String lineNo, String isUpDown, String stationId) {
        // the extras RouteDetailsMapActivity sends
        Intent intent = new Intent(app(), BusSchedulesActivity.class).putExtra("lineNo", lineNo).putExtra("isUpDown", isUpDown)
                .putExtra("stationId", stationId).putExtra("stationName", "西关什字").putExtra("lineName", lineNo + "路")
                .putExtra("stationFirst", "东方红广场").putExtra("stationLast", "七里河桥");
        // setup() takes the activity through create, start and resume, and the schedule request
        // goes out from there.
        return Robolectric.buildActivity(BusSchedulesActivity.class, intent).setup();
    }

    /** The collect call of the line screens (BusLineListSechActivity, BusLineListActivity, LinelistActivity, RouteDetailsMapActivity). */
    private static JsonObject collect(String lineNo, int isUpDown) throws InterruptedException {
        Map<String, Object> params = new HashMap<>();
        params.put("lineNo", lineNo);
        params.put("isUpDown", isUpDown);
        // Unlike the schedules screen's string extra, isUpDown goes as an int here, as the line
        // screens send it.
        return call(Config.BUS_COLLECTLINE_APP, params);
    }

    private static JsonObject uncollect(String collectId) throws InterruptedException {
        Map<String, Object> params = new HashMap<>();
        params.put("collectId", collectId);
        return call(Config.BUS_NEWCOLLECT_APP, params);
    }

    private static JsonObject call(String url, Map<String, Object> params) throws InterruptedException {
        AtomicReference<String> answer = new AtomicReference<>();
        // Success and Fail both keep the raw body, so a refusal is parsed and returned like any
        // answer. The wait ends once either callback has run, and a body that is not a JSON object
        // throws from getAsJsonObject.
        OkHttpUtils.getInstance().post(url, params, app(), new NetCallBack() {
            @Override
            public void Success(String data) {
                answer.set(data);
            }

            @Override
            public void Fail(String data) {
                answer.set(data);
            }
        });
        TestBackend.await(url, () -> answer.get() != null);
        return JsonParser.parseString(answer.get()).getAsJsonObject();
    }

    /** Lets answers still under way arrive: one more call to the stand-in goes through the same client. */
    private static void settle() throws InterruptedException {
        call(Config.BUS_INDEX_APP, new HashMap<>());
        // Runs the main-thread callbacks that earlier answers posted before this call returned.
        shadowOf(getMainLooper()).idle();
    }

    /** The collect button of the first line a search found, as its list binds it. */
    private static TextView collectButton(RecyclerView lines) {
        RecyclerView.Adapter adapter = lines.getAdapter();
        // Creates and binds a holder for item 0 directly, so the button exists even if the row is
        // not laid out. Clicking it reaches the listener bound for that item.
        RecyclerView.ViewHolder row = adapter.createViewHolder(lines, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        return row.itemView.findViewById(R.id.tv_coll);
    }

    private static void aSecondOn() throws InterruptedException {
        long start = System.currentTimeMillis();
        // Measures the wall clock, not the looper clock, because the tap guard it clears is timed
        // in real time; 1100 ms keeps a margin over one second.
        TestBackend.await("a second on", () -> System.currentTimeMillis() - start > 1100);
    }

    private static void uncollectFirst(BusRouteActivity route, RecyclerView list) {
        list.getChildAt(0).performLongClick();
        // The latest popup is the one the long press opened; idling afterwards lets the uncollect
        // request start.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_cancel).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static int rows(RecyclerView list) {
        shadowOf(getMainLooper()).idle();
        // Returns -1 while there is no adapter or some items have no child view yet. For example,
        // 4 items with 2 laid-out children give -1, so an await on an exact count holds until the
        // list is fully laid out.
        return list.getAdapter() == null ? -1 : list.getChildCount() == list.getAdapter().getItemCount() ? list.getChildCount() : -1;
    }

    private static List<String> stations(View tab) {
        RecyclerView list = tab.findViewById(R.id.rl_records_party);
        List<String> names = new ArrayList<>();
        // A list that is not yet fully laid out gives an empty name list, so callers comparing
        // names keep waiting.
        if (rows(list) > 0) {
            for (int i = 0; i < list.getChildCount(); i++) {
                names.add(text(list.getChildAt(i), R.id.tv_site1));
            }
        }
        return names;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts shown under the view, in layout order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // An INVISIBLE or GONE view hides its whole subtree, which is why the check comes before
        // the children are visited.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are dropped, so blank labels do not shift the positions that the assertions
        // compare.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Visits children depth-first, so texts come out in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
