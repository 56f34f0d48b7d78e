/*
 * Drives the line detail screen against TestBackend's bus data, with location permission granted
 * and the position next to station S03 by default. Each test builds RouteDetailsMapActivity from a
 * lineNo, isUpDown and stationNo intent, either directly or through the station page. It then
 * waits for the station list, the bus label or a popup. Taps on the direction switch or the
 * reminder come after pause, because the app drops taps within a second on the real clock. Bus
 * positions follow the backend's bus time, which a test may shift; the @After method resets it to
 * zero and clears the position.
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
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordenex.bus.busactivity.BusMapActivity;
import com.tordenex.bus.busactivity.RouteDetailsMapActivity;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.utils.PreferencesUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVibrator;

/** The line detail (RouteDetailsMapActivity) against the backend stand-in (stubs/data/bus.json). */
@RunWith(RobolectricTestRunner.class)
public class LineDetailTest {
    /** Next to 西关什字 (S03). */
    private static final double[] AT_S03 = {36.0601, 103.8301};

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void agreed() {
        PreferencesUtils.put(app(), "authority", "Authority");
        // Granted so that the screen can use the position set by phoneAt to mark the nearest
        // station.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        TestBackend.phoneAt(AT_S03);
    }

    @After
    public void letRequestsAnswer() throws Exception {
        // Settles first so that no answer is pending when the bus time and the position are reset.
        TestBackend.settle();
        TestBackend.start().busTime(Duration.ZERO);
        TestBackend.phoneAt(null);
    }

    @Test
    public void lineFromTheStationPageShowsItsStationsBusesAndTransfersInBothDirections() throws Exception {
        RouteDetailsMapActivity detail = fromStationPage();
        View root = detail.getWindow().getDecorView();
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        // rows returns 5 only once all five stations are laid out.
        TestBackend.await("the stations of line 1", () -> rows(list) == 5);
        assertEquals("西关什字", text(root, R.id.tv_history));
        assertEquals("东方红广场", text(root, R.id.tv_start_name));
        assertEquals("七里河桥", text(root, R.id.tv_end_name));
        // Station names in the list are drawn vertically, one character per line.
        assertEquals("南\n关\n什\n字", text(list.getChildAt(1), R.id.tv_one_three));
        // the chosen station is the highlighted one
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.tv_select).getVisibility());
        // 1002 is 80 % of the way from 南关什字 to 西关什字, 1001 half-way from the first station
        assertEquals("车牌号：1002", text(root, R.id.tv_train_number));
        assertEquals("即将到站", text(root, R.id.tv_site_distance));
        // The bus icon therefore sits on row 1, the stretch the bus is on, and not on the station
        // row 2.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.im_bus).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.im_bus).getVisibility());
        // K10 also stops at 西关什字
        assertEquals("K10路", text(root, R.id.tv_bus_code1));
        // Only one other line stops here, so the second transfer slot is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.tv_bus_code2).getVisibility());
        // the nearest station to the position is marked
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.tv_three_di).getVisibility());

        // the other direction, at the same station: no bus runs that way
        pause();
        root.findViewById(R.id.rl_ation).performClick();
        // The row count is five in both directions, so the wait also checks that the start name
        // has changed.
        TestBackend.await("the other direction", () -> rows(list) == 5 && text(root, R.id.tv_start_name).equals("七里河桥"));
        assertEquals("东方红广场", text(root, R.id.tv_end_name));
        assertEquals("西关什字", text(root, R.id.tv_history));
        // Empty texts and no bus icon on the middle rows show that this direction has no bus data.
        assertEquals("", text(root, R.id.tv_site_distance));
        assertEquals("", text(root, R.id.tv_train_number));
        for (int i = 1; i < 4; i++) {
            assertEquals(View.GONE, list.getChildAt(i).findViewById(R.id.im_bus).getVisibility());
        }
    }

    @Test
    public void collectAndUncollectFromTheLineDetail() throws Exception {
        // Collecting needs a logged-in user. With stationNo empty, the wait is only for any text
        // in tv_history.
        PreferencesUtils.put(app(), "access_token", TestBackend.start().login("13900009901"));
        RouteDetailsMapActivity detail = Robolectric.buildActivity(RouteDetailsMapActivity.class, new Intent(app(), RouteDetailsMapActivity.class)
                .putExtra("lineNo", "K10").putExtra("isUpDown", "0").putExtra("stationNo", "")).setup().get();
        View root = detail.getWindow().getDecorView();
        TestBackend.await("the detail", () -> text(root, R.id.tv_history).length() > 0);
        assertEquals("收藏路线", text(root, R.id.tv_coll));
        // The label flips once the server answers, so each tap waits for the opposite label.
        root.findViewById(R.id.tv_coll).performClick();
        TestBackend.await("collected", () -> text(root, R.id.tv_coll).equals("取消收藏"));
        root.findViewById(R.id.tv_coll).performClick();
        TestBackend.await("uncollected", () -> text(root, R.id.tv_coll).equals("收藏路线"));
    }

    @Test
    public void leavingAfterAReminderWasSetAsksFirst() throws Exception {
        RouteDetailsMapActivity detail = Robolectric.buildActivity(RouteDetailsMapActivity.class, new Intent(app(), RouteDetailsMapActivity.class)
                .putExtra("lineNo", "1").putExtra("isUpDown", "0").putExtra("stationNo", "S03")).setup().get();
        View root = detail.getWindow().getDecorView();
        // Waiting for the bus label means the first answers are in before the reminder tap.
        TestBackend.await("the detail", () -> text(root, R.id.tv_train_number).equals("车牌号：1002"));
        pause();
        root.findViewById(R.id.rl_bus_warn).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("是否设置西关什字上车提醒？", latestDialogTitle());
        // With the reminder dialog raised, pressing back shows a second dialog instead of
        // finishing the screen.
        detail.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertFalse("left without asking", detail.isFinishing());
        assertEquals("离开当前页面提醒功能将关闭,确定离开？", latestDialogTitle());
    }

    @Test
    public void aBoardingReminderVibratesWhenItsBusComesNearTheStation() throws Exception {
        RouteDetailsMapActivity detail = at小西湖();
        View root = detail.getWindow().getDecorView();
        pause();
        root.findViewById(R.id.rl_bus_warn).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("是否设置小西湖上车提醒？", latestDialogTitle());
        // btn_pos accepts the reminder; the vibrator shadow then records how long the phone
        // vibrated.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        ShadowVibrator vibrator = shadowOf(app().getSystemService(Vibrator.class));
        // 1002, the first bus to come, is 540 m before the station
        poll();
        assertEquals(0, vibrator.getMilliseconds());
        // a minute later, at 300 m a minute, it is within 500 m
        TestBackend.start().busTime(Duration.ofMinutes(1));
        // 540 m minus 300 m leaves 240 m, inside 500 m, so this poll makes the phone vibrate for
        // 2000 ms.
        poll();
        assertEquals(2000, vibrator.getMilliseconds());
    }

    @Test
    public void tappingABusShowsItsStops() throws Exception {
        RouteDetailsMapActivity detail = at小西湖();
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        TestBackend.await("the stations", () -> rows(list) == 5);
        pause();
        // 1002 has left 南关什字
        list.getChildAt(1).findViewById(R.id.rl_bus).performClick();
        TestBackend.await("the bus's stops", () -> shadowOf(app()).getLatestPopupWindow() != null);
        View popup = shadowOf(app()).getLatestPopupWindow().getContentView();
        assertEquals("1002", text(popup, R.id.tv_bus_name));
        // scrolled to the station
        RecyclerView stops = popup.findViewById(R.id.rl_recyview);
        assertEquals("候车站 小西湖", text(stop(stops, 3), R.id.station_name));
        // Position 3 is the waiting station, two stops and 539 m ahead of the bus.
        assertEquals("2站 | 539.0米", text(stop(stops, 3), R.id.tv_status_detail));
        // After the scroll to the station, row 1 is no longer laid out; scrolling back lets stop
        // find its view holder.
        stops.scrollToPosition(0);
        assertEquals("已过站", text(stop(stops, 1), R.id.im_work));
    }

    // --- the app's own screens and views

    /** Line 1's detail at 小西湖 (S04), the user there, its first coming bus shown. */
    private static RouteDetailsMapActivity at小西湖() throws Exception {
        // Same latitude as S03 with the longitude moved east, so the user is at S04 and that
        // station is the nearest.
        TestBackend.phoneAt(new double[] {AT_S03[0], 103.8351});
        RouteDetailsMapActivity detail = Robolectric.buildActivity(RouteDetailsMapActivity.class, new Intent(app(), RouteDetailsMapActivity.class)
                .putExtra("lineNo", "1").putExtra("isUpDown", "0").putExtra("stationNo", "S04")).setup().get();
        TestBackend.await("the detail", () -> text(detail.getWindow().getDecorView(), R.id.tv_train_number).equals("车牌号：1002"));
        return detail;
    }

    /** The screen's next refresh, answered. */
    private static void poll() throws Exception {
        // Advancing the looper by Config.REFRESH_TIME lets the screen's refresh timer fire, and
        // settle then waits for the answer before any assertion.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Config.REFRESH_TIME));
        TestBackend.settle();
    }

    private static String latestDialogTitle() {
        // Reads the title of the newest dialog only; dialogs shown earlier are not checked.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_title)).getText().toString();
    }


    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The station page of 西关什字 (as the bus tab opens it), its first line card tapped. */
    private static RouteDetailsMapActivity fromStationPage() throws Exception {
        BusMapActivity station = Robolectric.buildActivity(BusMapActivity.class,
                new Intent(app(), BusMapActivity.class).putExtra("stationId", "S03")).setup().get();
        RecyclerView lines = station.findViewById(R.id.item_recyclerview);
        TestBackend.await("the lines through the station", () -> rows(lines) == 4);
        lines.getChildAt(0).performClick();
        // The click only records the started intent, so the detail screen is built from that
        // intent here.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(RouteDetailsMapActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("lineNo"));
        return Robolectric.buildActivity(RouteDetailsMapActivity.class, intent).setup().get();
    }

    /**
     * A user's pace: the switch drops a tap within a second of the last throttled tap or station bind
     * (Utils.isFastClick, on the real clock); with the answers in, nothing binds meanwhile.
     */
    private static void pause() throws Exception {
        TestBackend.settle();
        // Wall-clock time, not looper time, because idling the looper does not advance the clock
        // that isFastClick reads.
        long since = System.currentTimeMillis();
        TestBackend.await("a second since the last tap", () -> System.currentTimeMillis() - since > 1000);
    }

    private static View stop(RecyclerView stops, int position) {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the looper is idled first and callers scroll to the position.
        shadowOf(getMainLooper()).idle();
        return stops.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(RecyclerView list) {
        // Returns -1 while no adapter is set or while fewer children are laid out than there are
        // items. For example, 3 children for 5 items gives -1, so a wait on a count needs the
        // whole list drawn.
        shadowOf(getMainLooper()).idle();
        return list.getAdapter() == null ? -1 : list.getChildCount() == list.getAdapter().getItemCount() ? list.getChildCount() : -1;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
