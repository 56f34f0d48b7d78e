/*
 * Drives the app's start-up screens as the launcher would: the launcher intent opens
 * StartPageActivity, which without a stored consent starts AuthorityActivity and finishes, and
 * with the "authority" preference set counts down into MainActivity. Since Robolectric only
 * records the activities an activity starts, each hop is checked through the recorded intent and
 * the next screen is built by hand. Consent is accepted or refused through the dialog's views, and
 * a refusal's System.exit is caught by a temporary SecurityManager. Splash tests move the main
 * looper's clock with idleFor, while TestBackend.await polls until the backend's answers have
 * shown.
 */
package com.tordenex.bus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.tordenex.bus.activity.AuthorityActivity;
import com.tordenex.bus.activity.MainActivity;
import com.tordenex.bus.activity.StartPageActivity;
import com.tordenex.bus.activity.WebviewActivity;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.PreferencesUtils;
import com.tordenex.bus.utils.Utils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;

/** First-run consent and the splash, started as the launcher starts the app. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Runs after every test, giving the requests a test left in flight the chance to answer
     * through TestBackend.settle before the next test starts its screens.
     */
    @After
    public void letRequestsAnswer() throws Exception {
        TestBackend.settle();
    }


    /**
     * Starts the backend once for the whole class, before any test runs.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /**
     * ACTION_MAIN with CATEGORY_LAUNCHER, aimed explicitly at StartPageActivity in the app's
     * package, so the splash receives the same intent a real start gives it.
     */
    static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.tordenex.bus", StartPageActivity.class.getName());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Pops one entry from the application's queue of started activities and returns its class
     * name, or null when nothing was started since the last pop; two calls in a row therefore
     * check two successive starts.
     */
    private static String nextStarted() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstRunAsksConsentAndAgreeingStoresItAndReturnsToTheSplash() {
        StartPageActivity splash = Robolectric.buildActivity(StartPageActivity.class, launcher()).setup().get();
        // With no consent stored, the splash finishes itself during setup instead of counting
        // down.
        assertTrue(splash.isFinishing());
        assertEquals(AuthorityActivity.class.getName(), nextStarted());

        // Built from a bare intent because the start recorded above does not launch
        // AuthorityActivity by itself.
        AuthorityActivity consent = Robolectric.buildActivity(AuthorityActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.text_upgrade)).getText().toString().contains("《隐私政策》及《服务协议》"));
        // The test treats this tap on ll_network as agreeing: afterwards the stored authority is
        // "Authority".
        dialog.findViewById(R.id.ll_network).performClick();

        assertEquals("Authority", Utils.getAuthority(app()));
        // After consent the splash is started again, so the normal start-up continues from the
        // beginning.
        assertEquals(StartPageActivity.class.getName(), nextStarted());
        assertTrue(consent.isFinishing());
    }

    @Test
    public void refusingConsentAsksAgainThenExits() {
        Robolectric.buildActivity(AuthorityActivity.class).setup();
        // Tapping ll_toilet_search does not exit at once; it opens a second dialog, which becomes
        // the latest one.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_toilet_search).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出吗？", ((TextView) confirm.findViewById(R.id.txt_title)).getText().toString());

        // System.exit would end the test's JVM, so this manager turns the exit into a
        // SecurityException carrying the status; the previous manager is put back in finally.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Grants every other permission so the rest of the test, including the restore in
            // finally, keeps running.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            confirm.findViewById(R.id.btn_neg).performClick();
            // Reached only if tapping btn_neg asked for no exit.
            fail("refusing did not end the app");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // No consent was stored by refusing.
        assertEquals("", Utils.getAuthority(app()));
    }

    @Test
    public void splashCountsDownThreeSecondsIntoTheMainScreen() throws Exception {
        // A stored consent skips AuthorityActivity, so the splash goes on to its countdown.
        PreferencesUtils.put(app(), "authority", "Authority");
        StartPageActivity splash = Robolectric.buildActivity(StartPageActivity.class, launcher()).setup().get();
        TextView seconds = splash.findViewById(R.id.star_page_time);
        // The countdown starts when the upgrade check has answered; then it shows the seconds left.
        TestBackend.await("the countdown", () -> {
            // Each poll moves the looper's clock by one second; the label first reads "2" one
            // second into the three-second count.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            return seconds.getText().toString().equals("2");
        });
        assertEquals(null, nextStarted());

        // 1 s already passed plus these 2 s makes the full 3 s, after which the splash starts
        // MainActivity and finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeftDuringTheCountdownGoesOnToTheMainScreenOnReturn() throws Exception {
        PreferencesUtils.put(app(), "authority", "Authority");
        ActivityController<StartPageActivity> controller = Robolectric.buildActivity(StartPageActivity.class, launcher()).setup();
        TextView seconds = controller.get().findViewById(R.id.star_page_time);
        TestBackend.await("the countdown", () -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            return seconds.getText().toString().equals("2");
        });
        // home, and back to the app
        controller.pause().stop();
        // Five seconds in the background are more than the two left, yet the stopped splash starts
        // nothing.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(null, nextStarted());
        controller.restart().resume();

        // Three seconds after returning cover the two seconds left, so MainActivity is started.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void splashLeftBeforeItsAnswersArriveOpensNothingLater() throws Exception {
        PreferencesUtils.put(app(), "authority", "Authority");
        // Only created: the splash never reaches onStart or onResume before it is left.
        ActivityController<StartPageActivity> controller = Robolectric.buildActivity(StartPageActivity.class, launcher()).create();
        // back, before the splash image and the upgrade check have answered
        controller.get().onBackPressed();
        controller.destroy();
        // The splash image and the upgrade check answer only after the splash is destroyed; the
        // five seconds that follow are longer than the whole countdown.
        TestBackend.settle();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(null, nextStarted());
    }

    @Test
    public void splashWhoseUpgradeCheckFailsStillCountsDownIntoTheMainScreen() throws Exception {
        PreferencesUtils.put(app(), "authority", "Authority");
        // The OkHttpUtils singleton keeps its OkHttpClient in a private field; it is swapped for a
        // copy carrying an interceptor and restored in finally so later tests reach the upgrade
        // stub again.
        Field field = OkHttpUtils.class.getDeclaredField("client");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(OkHttpUtils.getInstance());
        // no answer from the upgrade check: the connection fails
        field.set(OkHttpUtils.getInstance(), client.newBuilder().addInterceptor(chain -> {
            // Only requests whose path ends in app/upgrade fail, with an IOException, which OkHttp
            // reports as a failed call; every other request goes through.
            if (chain.request().url().encodedPath().endsWith("app/upgrade")) {
                throw new IOException("unreachable");
            }
            return chain.proceed(chain.request());
        }).build());
        try {
            StartPageActivity splash = Robolectric.buildActivity(StartPageActivity.class, launcher()).setup().get();
            TextView seconds = splash.findViewById(R.id.star_page_time);
            TestBackend.await("the countdown", () -> {
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
                return seconds.getText().toString().equals("2");
            });
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(MainActivity.class.getName(), nextStarted());
        } finally {
            field.set(OkHttpUtils.getInstance(), client);
        }
    }

    @Test
    public void splashImageOpensTheServersJumpLinkAndSkipGoesStraightToTheMainScreen() throws Exception {
        PreferencesUtils.put(app(), "authority", "Authority");
        PreferencesUtils.put(app(), "access_token", "t1");
        StartPageActivity splash = Robolectric.buildActivity(StartPageActivity.class, launcher()).setup().get();
        Intent[] opened = new Intent[1];
        // The tap is repeated until it starts something, as the image has no jump link until the
        // server's splash answer has arrived.
        TestBackend.await("the splash panel", () -> {
            splash.findViewById(R.id.star_page_icon).performClick();
            opened[0] = shadowOf(app()).getNextStartedActivity();
            return opened[0] != null;
        });
        assertEquals(WebviewActivity.class.getName(), opened[0].getComponent().getClassName());
        // The link comes from the stub: its base URL, read from the bus.baseUrl system property,
        // followed by "web/activity".
        assertEquals(System.getProperty("bus.baseUrl") + "web/activity", opened[0].getStringExtra("url"));

        // tv_start skips the countdown and starts MainActivity at once.
        splash.findViewById(R.id.tv_start).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(splash.isFinishing());
    }
}
