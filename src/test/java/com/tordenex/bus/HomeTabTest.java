/*
 * Runs the home tab of MainActivity against the TestBackend server. homeTab waits until both floor
 * lists have adapters, and text reads only from HomeFragment's own view. The position set with
 * phoneAt decides the nearest station shown and is cleared after each test. A mid-test login
 * stores a new token, after which the test either pulls to refresh or taps an entry so the screen
 * asks again with it. Entry taps go through Screens.tapRow, and started screens are read through
 * awaitStarted.
 */
package com.tordenex.bus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.tordenex.bus.Screens.realNameDialog;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

import com.tordenex.bus.activity.AlipayAutheActivity;
import com.tordenex.bus.activity.MainActivity;
import com.tordenex.bus.activity.NfcGuideActivity;
import com.tordenex.bus.activity.WebviewActivity;
import com.tordenex.bus.activity.loginActivity.LonginActivity;
import com.tordenex.bus.fragment.HomeFragment;
import com.tordenex.bus.utils.PreferencesUtils;

import java.io.InputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home tab, as MainActivity shows it first: floors, weather, news, favourites, unread count, gated entries. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * phoneAt(null) removes the position, so the next test has none unless it sets its own.
     */
    @After
    public void letRequestsAnswer() throws Exception {
        TestBackend.settle();
        TestBackend.phoneAt(null);
    }

    /** stubs/data/home.json: a user with real name and two unread messages; bus.json: two collected lines. */
    private static final String REAL_NAME_USER = "13800000001";
    /** stubs/data/home.json: a user without real name, no messages; bus.json: no collected lines. */
    private static final String PLAIN_USER = "13800000002";

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void agreed() {
        PreferencesUtils.put(app(), "authority", "Authority");
        PreferencesUtils.put(app(), "access_token", "");
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Used once the home tab is already up; the new token only takes effect with the next request,
     * which the caller triggers with refresh or a tap.
     */
    private static void loggedIn(String phone) throws Exception {
        // what the screens asked while logged out answers first (a late 401 clears the login)
        TestBackend.settle();
        PreferencesUtils.put(app(), "access_token", TestBackend.start().login(phone));
    }

    private static String text(MainActivity main, int id) {
        // the home tab's own view (the bus tab's layout has views of the same ids)
        View home = main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()).requireView();
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(MainActivity main, int id) {
        return main.findViewById(id);
    }

    /** Taps an entry of a floor's list, after the app's one-second double-tap guard (real time) has passed. */
    private static void tap(MainActivity main, int list, int position) throws InterruptedException {
        Screens.tapRow(list(main, list), position);
    }

    /**
     * Returns the target class name of an explicit intent, or the action of an implicit one, so
     * tests compare a single string.
     */
    private static String awaitStarted(String what) throws InterruptedException {
        Intent next = Screens.awaitStarted(what);
        return next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    /** Pulls the home tab down to refresh it. */
    private static void refresh(MainActivity main) {
        // Advances the looper three seconds before the pull and one second after it, so the
        // refresh the pull starts gets to run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        ((RefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static MainActivity homeTab() throws InterruptedException {
        // Both floors must have adapters before tests read counts or tap entries.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.await("the home floors", () -> list(main, R.id.rl_list_reout).getAdapter() != null
                && list(main, R.id.rl_list_view).getAdapter() != null);
        return main;
    }

    @Test
    public void homeTabShowsTheServersFloorsWeatherNewsNearestStationAndAfterLoginFavouritesAndUnreadCount() throws Exception {
        // the position the location stand-in reports: 14 m from 西关什字 (bus.json)
        TestBackend.phoneAt(new double[] {36.0601, 103.8301});
        MainActivity main = homeTab();
        // Five entries in the first floor, four in the second and two banner pictures, as the
        // server serves them.
        assertEquals(5, list(main, R.id.rl_list_reout).getAdapter().getItemCount());
        assertEquals(4, list(main, R.id.rl_list_view).getAdapter().getItemCount());
        assertEquals(2, ((Banner<?, ?>) main.findViewById(R.id.banner)).getRealCount());

        // The weather comes in its own answer, so this wait only looks for the degree sign.
        TestBackend.await("the weather", () -> text(main, R.id.tv_view).contains("℃"));
        TestBackend.await("the news", () -> main.findViewById(R.id.rl_key_point).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.rl_astract2).getVisibility() == View.VISIBLE);
        // newest published first; the one not yet published is left out
        assertEquals("35路公交线路站点优化", text(main, R.id.tv_title_one));
        assertEquals("春节期间部分线路调整运营时间", text(main, R.id.tv_title_two));
        assertEquals("2万阅读", text(main, R.id.tv_read1));
        assertEquals("乘车码优惠活动说明", text(main, R.id.tv_title_three));

        // the nearest station of the bus tab and the first line on from it, its next two buses
        TestBackend.await("the nearest station", () -> text(main, R.id.tv_clique).equals("西关什字"));
        // 14米 matches the 14 m distance given for the position set at the start of the test.
        assertEquals("14米", text(main, R.id.tv_mi));
        assertEquals("1", text(main, R.id.tv_train_number));
        assertEquals("开往 七里河桥", text(main, R.id.tv_station));
        assertEquals("即将到站", text(main, R.id.tv_status));
        assertEquals("下一辆  |  3分钟 2站", text(main, R.id.tv_time));

        // no newer version: the home popup of the day shows, its picture opens its page
        TestBackend.await("the home popup", () -> shadowOf(app()).getLatestPopupWindow() != null
                && shadowOf(app()).getLatestPopupWindow().isShowing());
        View popup = shadowOf(app()).getLatestPopupWindow().getContentView();
        assertEquals("今日不再显示", ((TextView) popup.findViewById(R.id.im_tobepaid)).getText().toString());
        popup.findViewById(R.id.im_hom).performClick();
        Intent page = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        // The popup page address is the bus.baseUrl property followed by a fixed path, so the test
        // builds the expected value the same way.
        assertEquals(System.getProperty("bus.baseUrl") + "web/popup/green", page.getStringExtra("url"));

        // logged in (after the launch: a logged-in launch stops in the My tab, whose floors are not served yet),
        // a pull to refresh shows the user's favourite lines and unread messages
        loggedIn(REAL_NAME_USER);
        refresh(main);
        // Favourites and the unread count load separately after the refresh, so each has its own
        // wait. The two lines and two messages come from the seed data named on the user
        // constants.
        TestBackend.await("the favourite lines", () -> main.findViewById(R.id.ll_collect_two).getVisibility() == View.VISIBLE);
        assertEquals("1路", text(main, R.id.tv_collect_one));
        assertEquals("K10路", text(main, R.id.tv_collect_two));
        TestBackend.await("the unread count", () -> main.findViewById(R.id.tv_mes_number).getVisibility() == View.VISIBLE);
        assertEquals("2", text(main, R.id.tv_mes_number));
    }

    /** The recharge guide: its video plays the bundled clip, and each page marks its step. */
    private static void guidePagesShowTheirSteps() throws Exception {
        NfcGuideActivity guide = Robolectric.buildActivity(NfcGuideActivity.class).setup().get();
        // The VideoView's URI is read through its shadow and opened with the content resolver; a
        // non-empty read shows that the clip is bundled and reachable.
        Uri video = Uri.parse(shadowOf((VideoView) guide.findViewById(R.id.video)).getVideoURIString());
        try (InputStream clip = app().getContentResolver().openInputStream(video)) {
            assertTrue(clip.readAllBytes().length > 0);
        }
        ViewPager pages = guide.findViewById(R.id.viewPager);
        // Page 1 marks the second step: its icon becomes yfigure and its label takes the
        // bus_giide1 colour. Page 2 marks the third step, and going back to page 0 puts hfigure
        // back on the second.
        pages.setCurrentItem(1);
        assertEquals("读卡成功", ((TextView) guide.findViewById(R.id.tv_heck0)).getText().toString());
        assertEquals(R.mipmap.yfigure, shadowOf(guide.findViewById(R.id.im_check1).getBackground()).getCreatedFromResId());
        assertEquals(app().getColor(R.color.bus_giide1), ((TextView) guide.findViewById(R.id.tv_heck1)).getCurrentTextColor());
        pages.setCurrentItem(2);
        assertEquals("充值完成", ((TextView) guide.findViewById(R.id.tv_heck1)).getText().toString());
        assertEquals(R.mipmap.yfigure, shadowOf(guide.findViewById(R.id.im_check2).getBackground()).getCreatedFromResId());
        pages.setCurrentItem(0);
        assertEquals(R.mipmap.hfigure, shadowOf(guide.findViewById(R.id.im_check1).getBackground()).getCreatedFromResId());
    }

    @Test
    public void anEntryNeedingRealNameAsksForLoginThenChecksTheRealName() throws Exception {
        MainActivity main = homeTab();
        // Position 0 of the first floor is the card recharge entry; the same tap is repeated for
        // three login states.
        int busCardRecharge = 0;
        // Logged out, the tap leads to the login screen.
        tap(main, R.id.rl_list_reout, busCardRecharge);
        assertEquals(LonginActivity.class.getName(), awaitStarted("the login screen"));

        loggedIn(REAL_NAME_USER);
        tap(main, R.id.rl_list_reout, busCardRecharge);
        assertEquals(NfcGuideActivity.class.getName(), awaitStarted("the card recharge screen"));
        // The guide's checks run here because the tap has just reached the guide; the helper
        // builds its own instance of it.
        guidePagesShowTheirSteps();

        // A user without a real name gets a dialog instead, and its btn_pos opens the real-name
        // screen.
        loggedIn(PLAIN_USER);
        tap(main, R.id.rl_list_reout, busCardRecharge);
        realNameDialog().findViewById(R.id.btn_pos).performClick();
        assertEquals(AlipayAutheActivity.class.getName(), awaitStarted("the real-name screen"));
    }

    @Test
    public void anEmptyListHidesTheFavouritesAndAnExpiredLoginAsksForLoginAgain() throws Exception {
        MainActivity main = homeTab();
        loggedIn(REAL_NAME_USER);
        refresh(main);
        // The favourites appear for the first user, so the next wait really observes the area
        // being hidden rather than never shown.
        TestBackend.await("the favourite lines", () -> main.findViewById(R.id.ll_collect_one).getVisibility() == View.VISIBLE);

        loggedIn(PLAIN_USER);
        refresh(main);
        TestBackend.await("no favourites", () -> main.findViewById(R.id.ll_collect_one).getVisibility() == View.GONE);
        // The collect icon stays visible while the list is gone.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_icon_collect).getVisibility());

        // a token the service never issued: user info is refused, so the entry asks for login again
        PreferencesUtils.put(app(), "access_token", "expired");
        // Entry 0 again: with the token refused, the app asks for login.
        tap(main, R.id.rl_list_reout, 0);
        assertEquals(LonginActivity.class.getName(), awaitStarted("the login screen"));
    }
}
