package com.tordenex.bus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tordenex.bus.activity.MainActivity;
import com.tordenex.bus.activity.loginActivity.LonginActivity;
import com.tordenex.bus.fragment.BusFragment;
import com.tordenex.bus.fragment.CodeFragment;
import com.tordenex.bus.fragment.HomeFragment;
import com.tordenex.bus.fragment.ReportFragment;
import com.tordenex.bus.fragment.UserFragment;
import com.tordenex.bus.utils.PreferencesUtils;
import com.tordenex.bus.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The main screen: its five tabs, the tab bar from the server, login first, "my_main", the shortcut. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @After
    public void letRequestsAnswer() throws Exception {
        // Runs after every test, so requests a test's screens sent are answered before the next
        // test starts.
        TestBackend.settle();
    }

    /**
     * The array index is the tab number that shownTab returns and the tests assert: 0 home, 1 bus,
     * 2 ride code, 3 report, 4 user.
     */
    private static final Class<?>[] TABS = {HomeFragment.class, BusFragment.class, CodeFragment.class,
            ReportFragment.class, UserFragment.class};

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void agreed() {
        // Put before every test; the tests that need a logged-in user add their own access_token
        // on top of it.
        PreferencesUtils.put(app(), "authority", "Authority");
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The tab whose fragment is shown; the others are hidden. */
    private static int shownTab(MainActivity main) {
        // Each fragment is looked up by its class's full name as tag. The method fails if any tab
        // was not added or if two are visible, and returns -1 if none is.
        int shown = -1;
        for (int i = 0; i < TABS.length; i++) {
            Fragment tab = main.getSupportFragmentManager().findFragmentByTag(TABS[i].getName());
            assertNotNull(TABS[i].getSimpleName() + " was not added", tab);
            if (!tab.isHidden()) {
                assertEquals("two tabs shown", -1, shown);
                shown = i;
            }
        }
        return shown;
    }

    private static void tap(MainActivity main, int tab) {
        main.findViewById(tab).performClick();
        // Idling runs the work the click posted to the main looper, so the fragment switch is done
        // before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void fiveTabsTabBarFromTheServerAndLoginFirstForTheRideCode() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, shownTab(main));
        // The tab bar answer is awaited by polling until Utils.getUrl is non-empty; the expected
        // value is the bus.baseUrl system property plus the path.
        TestBackend.await("the tab bar", () -> !Utils.getUrl(app()).isEmpty());
        assertEquals(System.getProperty("bus.baseUrl") + "web/equity?channel=tab", Utils.getUrl(app()));
        // the home floors' floating image shows on the first home tab, and only on the home tab
        TestBackend.await("the home floors", () -> TestBackend.start().requests("home/index") > 0);
        // The home floors are counted as requested first, then settled, so the floating image's
        // visibility is read after their answer.
        TestBackend.settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.floating_image).getVisibility());

        tap(main, R.id.tab_service);
        assertEquals(1, shownTab(main));
        assertEquals(View.GONE, main.findViewById(R.id.floating_image).getVisibility());

        // No access_token is put in this test, so the ride-code tap keeps tab 1 shown and starts
        // the login screen instead.
        tap(main, R.id.tab_ride_code);
        assertEquals(1, shownTab(main));
        assertEquals(LonginActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        tap(main, R.id.tab_home);
        assertEquals(0, shownTab(main));
        // setPackage limits the broadcast to the app's own package; type 1 selects tab 1.
        main.sendBroadcast(new Intent("my_main").setPackage(app().getPackageName()).putExtra("type", 1));
        shadowOf(getMainLooper()).idle();
        assertEquals(1, shownTab(main));
    }

    @Test
    public void shortcutOpensTheRideCodeTabForALoggedInUser() {
        PreferencesUtils.put(app(), "access_token", "t1");
        Intent shortcut = new Intent(Intent.ACTION_VIEW, Uri.parse("tordenexbus://main?from_shortcut=true"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shortcut).setup().get();
        shadowOf(getMainLooper()).idle();
        // With a token, the shortcut URI's from_shortcut=true selects tab 2 (CodeFragment), and
        // the screen is not finishing.
        assertEquals(2, shownTab(main));
        assertFalse(main.isFinishing());
    }

    @Test
    public void floatingImageTappedBeforeTheHomeFloorsArriveOpensNothing() {
        PreferencesUtils.put(app(), "access_token", "t1");
        // created only: the main looper has not run, so no answer (the home floors') has arrived
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        View image = main.findViewById(R.id.floating_image);
        // A down then an up event, both at time 0 and position (0, 0), make a tap through touch
        // dispatch rather than performClick.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void recreatedMainScreenLeavesOneReceiverOfMyMain() throws Exception {
        // the home tab's reminder sound plays as on a device
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.settle(); // the tabs' answers in, so none reaches a tab of the screen recreated
        controller.recreate();
        // After recreate, exactly one receiver must match "my_main", so the destroyed instance's
        // registration is gone and only the new one remains.
        assertEquals(1, shadowOf(app()).getReceiversForIntent(new Intent("my_main")).size());
    }
}
