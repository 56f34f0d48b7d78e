/*
 * Walks transit planning through its screens against TestBackend: a search or a hand-built intent
 * opens SearchRouteActivity, which lists plans from the phone's position until PosSearchActivity
 * hands back a picked start and new plans replace them. Before each test consent is stored,
 * location permissions are granted and the phone is put east of station S05; after it requests
 * settle and the position is cleared. Robolectric only records started activities, so every hop is
 * followed by building the next screen from the intent that started() pops. rows() drives the main
 * looper and lays lists out at phone width so their child views exist, and texts() and text() turn
 * those views into strings to compare.
 */
package com.tordenex.bus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.NaviInfo;
import com.tordenex.bus.activity.GPSNaviActivity;
import com.tordenex.bus.activity.RideRouteCalculateActivity;
import com.tordenex.bus.activity.WalkRouteCalculateActivity;
import com.tordenex.bus.busactivity.BusLineListSechActivity;
import com.tordenex.bus.busactivity.BusMapActivity;
import com.tordenex.bus.busactivity.PosSearchActivity;
import com.tordenex.bus.busactivity.RoutePlanActivity;
import com.tordenex.bus.busactivity.SearchRouteActivity;
import com.tordenex.bus.databinding.ActivityBusLineListSechBinding;
import com.tordenex.bus.utils.PreferencesUtils;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Transit planning (SearchRouteActivity, PosSearchActivity, RoutePlanActivity) and navigation, against stubs/data/bus.json. */
@RunWith(RobolectricTestRunner.class)
public class TransitPlanTest {
    /** East of 七里河桥 (S05): only line 1 stops within walking distance. */
    private static final double[] EAST_OF_S05 = {36.0600, 103.8450};

    /**
     * Starts the backend once for the whole class, before any test runs.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void agreed() {
        PreferencesUtils.put(app(), "authority", "Authority");
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // EAST_OF_S05 holds latitude first, then longitude.
        TestBackend.phoneAt(EAST_OF_S05);
    }

    @After
    public void letRequestsAnswer() throws Exception {
        TestBackend.settle();
        // Clears the phone's position again once the requests have answered.
        TestBackend.phoneAt(null);
    }

    @Test
    public void planFromTheSearchToAPickedStartThenOnePlanInDetail() throws Exception {
        BusLineListSechActivity search = Robolectric.buildActivity(BusLineListSechActivity.class).setup().get();
        ActivityBusLineListSechBinding screen = BusLineListSechActivity.getBinding(search);
        // Waits over a second of real time first, as Screens.tapRow does before its taps, so the
        // search tap that follows counts.
        pause();
        screen.tvSech.setText("铁桥");
        screen.imSecher.performClick();
        TestBackend.await("the place found", () -> rows(screen.recyclerviewdestination) == 1);
        screen.recyclerviewdestination.getChildAt(0).performClick();
        // The place row's tap started SearchRouteActivity; started() checks the class and hands
        // its intent to the screen built here.
        SearchRouteActivity route = Robolectric.buildActivity(SearchRouteActivity.class, started(SearchRouteActivity.class)).setup().get();
        RecyclerView plans = route.findViewById(R.id.rl_recyclerview);
        // tv_sech shows the place's full name rather than the text that was searched.
        assertEquals("黄河铁桥", text(route.getWindow().getDecorView(), R.id.tv_sech));
        TestBackend.await("the plans from the position", () -> rows(plans) > 0);

        // a start picked from the places found, handed back by broadcast
        RecyclerView.Adapter<?> fromPosition = plans.getAdapter();
        pickTheHospitalAsStart(route);
        // The picked start's plans arrive in a new adapter, so waiting for one other than
        // fromPosition skips the plans from the position still on screen.
        TestBackend.await("the plans from the picked start", () -> plans.getAdapter() != fromPosition && rows(plans) > 0);
        assertEquals("市第一人民医院", text(route.getWindow().getDecorView(), R.id.tv_starting_point));
        // least walking (and fastest) first: line 1 to 西关什字, K10 on from there; then the fewest changes: 1 alone; then 1 and 5
        assertEquals(3, rows(plans));
        assertEquals("1路 K10路", texts(plans.getChildAt(0).findViewById(R.id.rl_recycler)));
        assertEquals("七里河桥上车·共3站·3元", text(plans.getChildAt(0), R.id.tv_view));
        // 1.2 km matches the plan's two walks below, 532 m + 683 m = 1215 m, shown to one decimal
        // place.
        assertEquals("1.2千米", text(plans.getChildAt(0), R.id.tv_stater));
        assertEquals("1路", texts(plans.getChildAt(1).findViewById(R.id.rl_recycler)));
        assertEquals("1路 5路", texts(plans.getChildAt(2).findViewById(R.id.rl_recycler)));

        // ll_completed opens RoutePlanActivity for the first plan.
        plans.getChildAt(0).findViewById(R.id.ll_completed).performClick();
        RoutePlanActivity plan = Robolectric.buildActivity(RoutePlanActivity.class, started(RoutePlanActivity.class)).setup().get();
        View root = plan.getWindow().getDecorView();
        RecyclerView segments = plan.findViewById(R.id.recycler_view);
        TestBackend.await("the plan's segments", () -> rows(segments) == 3);
        assertEquals("1路 K10路", texts(plan.findViewById(R.id.rl_recyview)));
        // tv_line is the walk to the boarding station, tv_end_lines the walk from the last stop,
        // each in meters and minutes.
        assertEquals("532米 (8分钟）", text(root, R.id.tv_line));
        assertEquals("683米 (10分钟）", text(root, R.id.tv_end_lines));
        View first = segments.getChildAt(0);
        assertEquals("七里河桥 1路 七里河桥 东方红广场", text(first, R.id.tv_bus_name) + " " + text(first, R.id.tv_time)
                + " " + text(first, R.id.tv_bus_code1) + " " + text(first, R.id.tv_bus_code2));
        // The change to K10 is made at 西关什字 itself, with no walk between stations.
        assertEquals("西关什字 同站换乘", text(first, R.id.tv_plan_name) + " " + text(first, R.id.tv_lines));
        View second = segments.getChildAt(1);
        assertEquals("西关什字 K10路 中山桥", text(second, R.id.tv_bus_name) + " " + text(second, R.id.tv_time) + " " + text(second, R.id.tv_plan_name));
        // K10's bus 1101 stands at 西关什字
        RecyclerView coming = second.findViewById(R.id.transit_plan_recycle_view);
        assertEquals(View.VISIBLE, coming.getVisibility());
        assertEquals(1, coming.getAdapter().getItemCount());
        // walking navigation to the boarding station: "lan" the longitude, "lng" the latitude
        plan.findViewById(R.id.tv_navigation).performClick();
        Intent walk = started(WalkRouteCalculateActivity.class);
        assertEquals("103.84 36.06", walk.getStringExtra("lan") + " " + walk.getStringExtra("lng"));
    }

    @Test
    public void aPlaceNoLineJoinsTakesAChangeAndOneFarFromTheLinesHasNoPlan() throws Exception {
        SearchRouteActivity route = Robolectric.buildActivity(SearchRouteActivity.class, routeTo("盐场堡", "103.8300,36.0760")).setup().get();
        RecyclerView plans = route.findViewById(R.id.rl_recyclerview);
        TestBackend.await("the plans", () -> rows(plans) > 0);
        // Two plans both need a change here; the first boards at 七里河桥 and rides five stops.
        assertEquals(2, rows(plans));
        assertEquals("1路 K10路", texts(plans.getChildAt(0).findViewById(R.id.rl_recycler)));
        assertEquals("七里河桥上车·共5站·3元", text(plans.getChildAt(0), R.id.tv_view));
        assertEquals("1路 5路", texts(plans.getChildAt(1).findViewById(R.id.rl_recycler)));

        // 火车站广场 is 3 km from the nearest station
        SearchRouteActivity far = Robolectric.buildActivity(SearchRouteActivity.class, routeTo("火车站广场", "103.8511,36.0329")).setup().get();
        // No plan found: only a toast, and the list never gets an adapter, so rows() would stay at
        // -1.
        TestBackend.await("the answer", () -> "未找到合适的公交换乘方案".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ((RecyclerView) far.findViewById(R.id.rl_recyclerview)).getAdapter());
    }

    @Test
    public void aClosedRouteScreenPlansNoMoreFromAStartPickedLater() throws Exception {
        Intent toYanchangbao = routeTo("盐场堡", "103.8300,36.0760");
        ActivityController<SearchRouteActivity> closed = Robolectric.buildActivity(SearchRouteActivity.class, toYanchangbao).setup();
        TestBackend.await("the plans of the first screen", () -> rows(closed.get().findViewById(R.id.rl_recyclerview)) > 0);
        // The first screen is taken through to destroyed before a second screen for the same place
        // opens.
        closed.pause().stop().destroy();

        SearchRouteActivity route = Robolectric.buildActivity(SearchRouteActivity.class, toYanchangbao).setup().get();
        TestBackend.await("the plans", () -> rows(route.findViewById(R.id.rl_recyclerview)) > 0);
        // Settling first makes the request count stable before the pick.
        TestBackend.settle();
        // TestBackend.start() returns the backend, which counts the requests made to
        // bus/integrated.
        int asked = TestBackend.start().requests("bus/integrated");
        pickTheHospitalAsStart(route);
        TestBackend.await("the plans from the picked start", () -> TestBackend.start().requests("bus/integrated") > asked);
        TestBackend.settle();
        // Exactly one new request: only the open screen planned from the picked start, the
        // destroyed one did not.
        assertEquals(asked + 1, TestBackend.start().requests("bus/integrated"));
    }

    @Test
    public void aSortTabPlansFromThePickedStart() throws Exception {
        SearchRouteActivity route = Robolectric.buildActivity(SearchRouteActivity.class, routeTo("黄河铁桥", "103.8226,36.0664")).setup().get();
        RecyclerView plans = route.findViewById(R.id.rl_recyclerview);
        TestBackend.await("the plans from the position", () -> rows(plans) > 0);
        RecyclerView.Adapter<?> fromPosition = plans.getAdapter();
        pickTheHospitalAsStart(route);
        TestBackend.await("the plans from the picked start", () -> plans.getAdapter() != fromPosition && rows(plans) > 0);
        RecyclerView.Adapter<?> fromPick = plans.getAdapter();

        // The on_foot tab asks for the plans again and shows them in a new adapter, the least
        // walking first.
        route.findViewById(R.id.on_foot).performClick();
        TestBackend.await("the least walking", () -> plans.getAdapter() != fromPick && rows(plans) > 0);
        assertEquals("1.2千米", text(plans.getChildAt(0), R.id.tv_stater));
    }

    @Test
    public void twoSortTabsTappedInTurnLeaveNoLoadingDialog() throws Exception {
        SearchRouteActivity route = Robolectric.buildActivity(SearchRouteActivity.class, routeTo("盐场堡", "103.8300,36.0760")).setup().get();
        TestBackend.await("the plans", () -> rows(route.findViewById(R.id.rl_recyclerview)) > 0);
        // The second tab is tapped before the first tab's answer has come; Screens.loading then
        // finds no loading dialog whose base context is this screen.
        route.findViewById(R.id.transfer).performClick();
        route.findViewById(R.id.short_time).performClick();
        TestBackend.settle();
        assertFalse(Screens.loading(route));
    }

    @Test
    public void navigationFromAStationByEachModeRunsOnTheCalculatedRoute() throws Exception {
        // The stored position is the one navigation starts from, as strings like the app's other
        // preferences.
        PreferencesUtils.put(app(), "latitude", String.valueOf(EAST_OF_S05[0]));
        PreferencesUtils.put(app(), "longitude", String.valueOf(EAST_OF_S05[1]));
        Map<String, Object> heard = new ConcurrentHashMap<>();
        // A proxy implements every listener method, recording each call's first argument under the
        // method's name, or "" for calls without arguments.
        AMapNavi.getInstance(app()).addAMapNaviListener((AMapNaviListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AMapNaviListener.class}, (proxy, method, args) -> {
                    heard.put(method.getName(), args == null ? "" : args[0]);
                    return null;
                }));
        BusMapActivity station = Robolectric.buildActivity(BusMapActivity.class,
                new Intent(app(), BusMapActivity.class).putExtra("stationId", "S03")).setup().get();
        RecyclerView lines = station.findViewById(R.id.item_recyclerview);
        TestBackend.await("the station", () -> rows(lines) > 0);
        // Buttons of the dialog rl_ation opens, paired by index with the screen each should start:
        // walking, riding, then GPSNaviActivity.
        int[] buttons = {R.id.item_popupwindows_camera, R.id.item_popupwindows_Photo, R.id.item_popupwindows_cancel};
        @SuppressWarnings("unchecked") Class<? extends android.app.Activity>[] screens = new Class[] {WalkRouteCalculateActivity.class, RideRouteCalculateActivity.class, GPSNaviActivity.class};
        for (int i = 0; i < 3; i++) {
            // Cleared each round so a callback from the previous mode cannot satisfy this round's
            // wait.
            heard.clear();
            station.findViewById(R.id.rl_ation).performClick();
            ShadowDialog.getLatestDialog().findViewById(buttons[i]).performClick();
            Robolectric.buildActivity(screens[i], started(screens[i])).setup();
            TestBackend.await("navigation started", () -> heard.containsKey("onStartNavi") && heard.containsKey("onNaviInfoUpdate"));
            // from the stored position to 西关什字 (36.06, 103.83): 1.35 km east to west
            int meters = ((NaviInfo) heard.get("onNaviInfoUpdate")).getPathRetainDistance();
            assertTrue(screens[i].getSimpleName() + " " + meters, meters > 1300 && meters < 1400);
        }
    }

    // --- the app's own screens and views

    /** The start picked on PosSearchActivity from the places found, handed back by broadcast. */
    private static void pickTheHospitalAsStart(SearchRouteActivity route) throws Exception {
        // Tapping the start label opens PosSearchActivity.
        route.findViewById(R.id.tv_starting_point).performClick();
        PosSearchActivity pick = Robolectric.buildActivity(PosSearchActivity.class, started(PosSearchActivity.class)).setup().get();
        // Only the text is set here; the single place found is awaited without a tap on a search
        // button.
        PosSearchActivity.getBinding(pick).tvSech.setText("医院");
        RecyclerView places = PosSearchActivity.getBinding(pick).recyclerviewdestination;
        TestBackend.await("the places", () -> rows(places) == 1);
        // The row's tap ends the pick; callers then wait for the route screen's new plans or
        // requests.
        places.getChildAt(0).performClick();
    }

    /** The route screen to a place, as the search's place rows open it ("location" is "longitude,latitude"). */
    private static Intent routeTo(String place, String location) {
        // The location extra is "longitude,latitude": "103.8300,36.0760" is longitude 103.83,
        // latitude 36.076.
        return new Intent(app(), SearchRouteActivity.class).putExtra("lineNnme", place).putExtra("location", location);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The screen the app started last, checked to be this one. */
    private static Intent started(Class<?> screen) {
        // Pops the next recorded start and fails the test unless it is the given screen.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void pause() throws Exception {
        // Real time on purpose: System.currentTimeMillis does not move when the looper's clock is
        // idled forward.
        long since = System.currentTimeMillis();
        TestBackend.await("a second since the last tap", () -> System.currentTimeMillis() - since > 1000);
    }

    /** The texts a view shows, in order. */
    private static String texts(View view) {
        if (view instanceof TextView) {
            // A hidden text view contributes an empty string.
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
        }
        StringBuilder all = new StringBuilder();
        // A hidden group contributes nothing, whatever its children show.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                // A space goes only between non-empty texts: children "1路", "" and "K10路" give "1路
                // K10路".
                all.append(all.length() > 0 && !text.isEmpty() ? " " : "").append(text);
            }
        }
        return all.toString();
    }

    /** The rows a list shows, laid out as on a phone screen; -1 before it has its rows. */
    private static int rows(RecyclerView list) {
        // Runs the main-thread work already posted, such as answers delivered to the screen,
        // before measuring.
        shadowOf(getMainLooper()).idle();
        // Exactly 1080 pixels wide and up to 6000 high, so every row of these short lists gets
        // laid out, not just a screen's worth.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // -1 when there is no adapter or fewer child views than items, e.g. 3 items with 2 laid
        // out, so a wait such as rows(list) == 1 never matches a half-filled list.
        return list.getAdapter() == null || list.getChildCount() != list.getAdapter().getItemCount() ? -1 : list.getChildCount();
    }

    private static String text(View root, int id) {
        // The id must name a TextView inside root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
