/*
 * Checks where requests go after the environment switch by counting safe-token requests on two
 * BackendServer instances. The class-wide TestBackend server acts as production; a second server
 * serves the test environment, and its base URL reaches the app through the bus.baseUrl.test
 * system property. The test also checks that the push message screen prints the notification title
 * and alert extras, and that the network form's button is enabled only once both fields are
 * filled. The @After method restores the production preference and clears the property, so later
 * tests reach the default server.
 */
package com.tordenex.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.tordenex.bus.activity.MainActivity;
import com.tordenex.bus.activity.NetworkActivity;
import com.tordenex.bus.activity.SwitchActivity;
import com.tordenex.bus.activity.TestActivity;
import com.tordenex.bus.utils.PreferencesUtils;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.BackendServer;

/** The environment switch, the push message screen and the network form. */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentTest {
    /**
     * Request path counted on each server; one tap on the mini-program button sends one such
     * request.
     */
    private static final String SAFE_TOKEN = "auth/safeToken";

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @After
    public void production() {
        PreferencesUtils.put(app(), "production", "production");
        System.clearProperty("bus.baseUrl.test");
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Taps the mini-program button (a token request) and waits until the expected server has had it. */
    private static void miniProgram(SwitchActivity page, BackendServer expected) throws InterruptedException {
        // The count is taken before the tap, so only a new request to expected ends the wait; a
        // request sent to the other server leaves the wait unsatisfied.
        int before = expected.requests(SAFE_TOKEN);
        page.findViewById(R.id.bt_mini_program).performClick();
        TestBackend.await("the token request", () -> expected.requests(SAFE_TOKEN) > before);
    }

    @Test
    public void theSwitchFromTheMainScreenPointsTheNextRequestsAtTheChosenEnvironment() throws Exception {
        BackendServer production = TestBackend.start();
        // A second server loaded from the same seed file, stopped in the finally block even when
        // an assertion fails.
        BackendServer test = BackendServer.start(0, Paths.get("stubs/data/seed.properties"));
        try {
            System.setProperty("bus.baseUrl.test", test.baseUrl());
            PreferencesUtils.put(app(), "authority", "Authority");
            PreferencesUtils.put(app(), "access_token", "");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Screens.clearStarted();
            // tv_button on the main screen opens the switch page; the started intent is already
            // recorded when performClick returns, so no wait is needed.
            main.findViewById(R.id.tv_button).performClick();
            Intent opened = shadowOf(app()).getNextStartedActivity();
            assertEquals(SwitchActivity.class.getName(), opened.getComponent().getClassName());
            SwitchActivity page = Robolectric.buildActivity(SwitchActivity.class, opened).setup().get();
            // The login goes to the production server, and the same token is then sent to
            // whichever server each button selects.
            PreferencesUtils.put(app(), "access_token", production.login("13800000001"));

            page.findViewById(R.id.bt_test).performClick();
            miniProgram(page, test);
            // Count on the test server after its own button. The final assertion shows that the
            // production and datang taps sent their requests elsewhere.
            int onTest = test.requests(SAFE_TOKEN);
            page.findViewById(R.id.bt_production).performClick();
            miniProgram(page, production);
            // no host set for datang: it falls back to bus.baseUrl
            page.findViewById(R.id.bt_datang).performClick();
            miniProgram(page, production);
            assertEquals(onTest, test.requests(SAFE_TOKEN));
        } finally {
            test.stop();
        }
    }

    @Test
    public void thePushScreenShowsTheMessagesExtrasAndTheNetworkFormNeedsBothFields() {
        // The extras carry the keys used by the push library; the screen puts its title and
        // content labels in front of them.
        Intent push = new Intent(app(), TestActivity.class)
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "线路调整")
                .putExtra("cn.jpush.android.ALERT", "1路明日起改道");
        TestActivity message = Robolectric.buildActivity(TestActivity.class, push).setup().get();
        assertEquals("标题：线路调整", ((TextView) message.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("内容：1路明日起改道", ((TextView) message.findViewById(R.id.tv_content)).getText().toString());

        NetworkActivity form = Robolectric.buildActivity(NetworkActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.ed_possword)).setText("bus.example");
        assertFalse(form.findViewById(R.id.bt_possword).isEnabled());
        ((EditText) form.findViewById(R.id.ed_cipher)).setText("8080");
        assertTrue(form.findViewById(R.id.bt_possword).isEnabled());
    }
}
