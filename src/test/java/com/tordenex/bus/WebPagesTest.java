/*
 * Drives the app's web screens under Robolectric against a test backend: the equity tab of the
 * main screen, the plain web page screen and the equity web screen. Each screen is checked mostly
 * through the JavaScript object its WebView registers under the name "android". Every test starts
 * logged in, with a token from the backend's login stored in preferences. Backend answers arrive
 * off the main thread, so tests wait with TestBackend.await and then idle the main looper. The
 * scanner screen is played by feeding its result intent straight back to the screen that asked for
 * it.
 */
package com.tordenex.bus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.tordenex.bus.activity.CustomCaptureActivity;
import com.tordenex.bus.activity.GPSNaviActivity;
import com.tordenex.bus.activity.MainActivity;
import com.tordenex.bus.activity.WebviewActivity;
import com.tordenex.bus.activity.WebviewEquityActivity;
import com.tordenex.bus.activity.ZxinActivity;
import com.tordenex.bus.activity.loginActivity.LonginActivity;
import com.tordenex.bus.fragment.ReportFragment;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.OkHttpUtils;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

/** The equity tab, the web pages and their JS bridge, scanning a code. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * Runs after every test so that requests a test leaves in flight are settled by TestBackend
     * before the next test logs in again.
     */
    @After
    public void letRequestsAnswer() throws Exception {
        TestBackend.settle();
    }

    /** A connector of stubs/data/web.json, as its code names it. */
    private static final String CONNECTOR = "620100000000012301";

    @BeforeClass
    public static void backend() {
        // Starts the backend once, before any test of the class runs.
        TestBackend.start();
    }

    @Before
    public void loggedIn() {
        // Both keys are set before any screen is built, so each screen reads a logged-in state;
        // the access_token is the token the backend's login issues for this phone number.
        PreferencesUtils.put(app(), "authority", "Authority");
        PreferencesUtils.put(app(), "access_token", TestBackend.start().login("13900001234"));
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String loaded(WebView page) {
        // Null until the WebView was asked to load anything, which is why tests wait for a
        // non-null value before asserting.
        return shadowOf(page).getLastLoadedUrl();
    }

    private static Object bridge(Activity screen) {
        // Looks the interface up on the screen's R.id.wb_view WebView; callers cast it to the
        // screen's own bridge class.
        return shadowOf((WebView) screen.findViewById(R.id.wb_view)).getJavascriptInterface("android");
    }

    private static WebviewActivity page(String url) {
        // The screen reads its page from the "url" extra; an empty title is enough for these
        // tests.
        Intent intent = new Intent(app(), WebviewActivity.class).putExtra("url", url).putExtra("title", "");
        // setup() runs the screen through create, start and resume, so the WebView has loaded the
        // URL when this returns.
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
    }

    private static MainActivity equityTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Utils.getUrl stays empty until the tab bar's data has come in; clicking the tab earlier
        // would leave the equity page with no URL to load.
        TestBackend.await("the tab bar", () -> !Utils.getUrl(app()).isEmpty());
        main.findViewById(R.id.tab_study).performClick();
        // Runs the fragment transaction the click posted, so the ReportFragment and its view exist
        // when callers look them up.
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /** No request of the app's HTTP client is under way (their callbacks have returned). */
    private static boolean noCallRunning() {
        try {
            // The client is a private field of the OkHttpUtils singleton, so reflection is the
            // only way to reach its dispatcher.
            Field client = OkHttpUtils.class.getDeclaredField("client");
            client.setAccessible(true);
            return ((OkHttpClient) client.get(OkHttpUtils.getInstance())).dispatcher().runningCallsCount() == 0;
        } catch (ReflectiveOperationException e) {
            // A reflective failure becomes an AssertionError, failing the test at once instead of
            // leaving await polling until it times out.
            throw new AssertionError(e);
        }
    }

    /** What the scanner screen hands back for a code with this text. */
    private static Intent scanned(String text) {
        // Builds a zxing Result with no raw bytes and no result points; resultIntent wraps it the
        // way the capture library returns a scan.
        return CaptureManager.resultIntent(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null), null);
    }

    /** The scanner the screen opened: it shows, and hands this code's text back to the screen. */
    private static void scan(Activity screen, String text) {
        Intent open = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The screen must open the app's own capture screen, not any other activity.
        assertEquals(CustomCaptureActivity.class.getName(), open.getComponent().getClassName());
        AppCompatActivity scanner = Robolectric.buildActivity(CustomCaptureActivity.class, open).setup().get();
        assertEquals("二维码扫描", scanner.getSupportActionBar().getTitle().toString());
        // Without this, the camera permission request the scanner starts would be taken by the
        // test's next getNextStartedActivity as the screen's own start.
        shadowOf(app()).clearNextStartedActivities(); // the scanner's own camera permission request
        scanner.setResult(Activity.RESULT_OK, scanned(text));
        scanner.finish();
        // Passing the same intent that was started lets the screen match the result to its pending
        // request.
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, scanned(text));
    }

    @Test
    public void equityTabLoadsItsPageWithASafeTokenAndItsBridgeAnswers() throws Exception {
        MainActivity main = equityTab();
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag(ReportFragment.class.getName());
        WebView page = tab.getView().findViewById(R.id.wb_view);
        TestBackend.await("the equity page", () -> loaded(page) != null);
        // The tab's URL already carries a query, so the token is appended after "&token="; the
        // length check requires a non-empty token after that prefix.
        String prefix = Utils.getUrl(app()) + "&token=";
        assertTrue(loaded(page), loaded(page).startsWith(prefix) && loaded(page).length() > prefix.length());
        // Robolectric's WebView calls no client callbacks by itself, so the page start is reported
        // by hand before the bridge is asked for the token.
        shadowOf(page).getWebViewClient().onPageStarted(page, loaded(page), null); // as the WebView does once the page loads

        ReportFragment.AndroidAndJSInterface js = (ReportFragment.AndroidAndJSInterface) shadowOf(page).getJavascriptInterface("android");
        assertEquals(Utils.getToken(app()), js.getToken());
        // logInJS posts its work to the main thread; the looper is idled before looking for the
        // started login screen.
        js.logInJS();
        shadowOf(getMainLooper()).idle();
        assertEquals(LonginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void equityTabGivesTheTokenToNoPageOfAnotherSite() throws Exception {
        WebView page = equityTab().getSupportFragmentManager().findFragmentByTag(ReportFragment.class.getName()).getView().findViewById(R.id.wb_view);
        TestBackend.await("the equity page", () -> loaded(page) != null);
        // Reports the equity page as loaded, so the tab's own page has been seen before it moves
        // to the other site.
        shadowOf(page).performSuccessfulPageLoadClientCallbacks();
        page.loadUrl("https://partner.example/offer"); // a link of the equity page, which the tab follows in place
        shadowOf(getMainLooper()).idle();
        // Once the WebView shows another host, the bridge hands back an empty string instead of
        // the stored token.
        assertEquals("", ((ReportFragment.AndroidAndJSInterface) shadowOf(page).getJavascriptInterface("android")).getToken());
    }

    @Test
    public void pageCallOpensTheDialerWithItsNumber() {
        WebviewActivity screen = page(Config.BASE_WEB_URL + "/lostAndFound");
        // The permission is granted before the call, so the bridge reaches the point of starting
        // the dialer.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        ((WebviewActivity.JsInteration) bridge(screen)).onCall("09318123456");
        shadowOf(getMainLooper()).idle();
        Intent call = shadowOf(app()).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; nothing is called without
        // the user.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:09318123456", call.getDataString());
    }

    @Test
    public void webPageBridgeUploadsAPictureNavigatesAndJumpsToTheRideCode() throws Exception {
        // The main screen is built first, because jumpRideCode later needs it to show the
        // ride-code tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebviewActivity screen = page(Config.BASE_WEB_URL + "/lostAndFound");
        assertEquals(Config.BASE_WEB_URL + "/lostAndFound", loaded(screen.webView));
        WebviewActivity.JsInteration js = (WebviewActivity.JsInteration) bridge(screen);

        // the picture: the camera takes it, the server files it, the page gets its path
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric's package manager knows no apps by default, so a camera activity is
        // registered to make ACTION_IMAGE_CAPTURE resolvable.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        js.showCamera();
        shadowOf(getMainLooper()).idle();
        PopupWindow source = shadowOf(app()).getLatestPopupWindow();
        // showCamera shows a popup of picture sources; its camera item starts the capture for a
        // result.
        source.getContentView().findViewById(R.id.item_popupwindows_camera).performClick();
        Intent shot = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri photo = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The screen gave the camera an output URI; the test writes a few bytes to the file of
        // that name in the app's external Pictures folder, as a camera would.
        try (OutputStream out = new FileOutputStream(new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getLastPathSegment()))) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        // The result carries no data, as a camera that wrote to EXTRA_OUTPUT returns; the screen
        // then uploads the file.
        shadowOf(screen).receiveResult(shot, Activity.RESULT_OK, null);
        // The upload is done when the page receives a javascript:releaseInfo call with the
        // server's path under upload/, which must end in .jpg.
        TestBackend.await("the upload", () -> loaded(screen.webView).startsWith("javascript:releaseInfo('upload/"));
        assertTrue(loaded(screen.webView), loaded(screen.webView).endsWith(".jpg')"));

        // the navigation chooser: driving
        js.getNavifayion("36.06", "103.83", "0", "", "");
        shadowOf(getMainLooper()).idle();
        Dialog chooser = ShadowDialog.getLatestDialog();
        // The test clicks the chooser's item_popupwindows_cancel view; the assertions that follow
        // show that it opens GPSNaviActivity.
        chooser.findViewById(R.id.item_popupwindows_cancel).performClick();
        Intent navi = shadowOf(app()).getNextStartedActivity();
        assertEquals(GPSNaviActivity.class.getName(), navi.getComponent().getClassName());
        // The first coordinate given to the bridge comes back as the "lan" extra.
        assertEquals("36.06", navi.getStringExtra("lan"));

        // the ride code: the main screen shows its tab and the page closes
        js.jumpRideCode();
        shadowOf(getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // The main screen shows its CodeFragment, and only then may the page finish.
        assertFalse(main.getSupportFragmentManager().findFragmentByTag(
                com.tordenex.bus.fragment.CodeFragment.class.getName()).isHidden());
    }

    @Test
    public void equityPageLogoutEndsTheLoginAndTheTabAsksForItAgain() throws Exception {
        MainActivity main = equityTab();
        WebView tabPage = main.getSupportFragmentManager().findFragmentByTag(ReportFragment.class.getName()).getView().findViewById(R.id.wb_view);
        ((ReportFragment.AndroidAndJSInterface) shadowOf(tabPage).getJavascriptInterface("android")).skipUrl("/setting", "设置", false);
        shadowOf(getMainLooper()).idle();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebviewEquityActivity.class.getName(), opened.getComponent().getClassName());
        WebviewEquityActivity screen = Robolectric.buildActivity(WebviewEquityActivity.class, opened).setup().get();
        assertTrue(loaded(screen.findViewById(R.id.wb_view)).startsWith(Config.BASE_WEB_URL + "/setting?token="));

        ((WebviewEquityActivity.JsInteration) bridge(screen)).outlogin("logOff");
        // The logout goes through the backend, so the test waits until the stored token is empty.
        TestBackend.await("the logout", () -> Utils.getToken(app()).isEmpty());
        assertTrue(screen.isFinishing());
        main.findViewById(R.id.tab_home).performClick();
        // Leaving the tab and coming back makes it check the login again; with no token it starts
        // the login screen.
        main.findViewById(R.id.tab_study).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(LonginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pageScanOfAChargerOpensItsDetailInThePage() throws Exception {
        WebviewActivity screen = page(Config.BASE_WEB_URL + "/charging");
        ((WebviewActivity.JsInteration) bridge(screen)).scan();
        shadowOf(getMainLooper()).idle();
        // The scanned text ends in CONNECTOR; the page does not load it directly but waits for the
        // backend's lookup.
        scan(screen, "https://scan.lzhhec.com/c/" + CONNECTOR);
        TestBackend.await("the charger", () -> loaded(screen.webView).contains("/electricPileDetail"));
        // C1001 is the id the backend answers for CONNECTOR; the detail page gets that id, not the
        // scanned digits.
        assertEquals(Config.BASE_WEB_URL + "/electricPileDetail?conectorId=C1001", loaded(screen.webView));
    }

    @Test
    public void scanEntryOpensTheChargerAndStaysOnAnUnknownOne() throws Exception {
        ZxinActivity entry = Robolectric.buildActivity(ZxinActivity.class).setup().get();
        // This connector is not in the backend's data, so the lookup fails and no screen change
        // follows.
        scan(entry, "https://scan.operator.example/c/620100000000099999");
        // Nothing on screen marks the answer, so the test waits until the HTTP client has no call
        // running and then idles the looper for its callback.
        TestBackend.await("the unknown charger's answer", WebPagesTest::noCallRunning);
        shadowOf(getMainLooper()).idle();
        assertFalse(entry.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());

        ZxinActivity again = Robolectric.buildActivity(ZxinActivity.class).setup().get();
        scan(again, "https://scan.operator.example/c/" + CONNECTOR);
        // A fresh entry screen with a known connector finishes once the backend answers, after
        // starting the detail page.
        TestBackend.await("the charger", () -> again.isFinishing());
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Config.BASE_WEB_URL + "/electricPileDetail?conectorId=C1001", opened.getStringExtra("url"));
    }
}
