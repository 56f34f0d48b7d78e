package com.tordenex.bus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.tordenex.bus.Screens.awaitStarted;
import static com.tordenex.bus.Screens.realNameDialog;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.H5OpenAuthActivity;
import com.alipay.sdk.app.OpenAuthTask;
import com.tordenex.bus.activity.AlipayActivity;
import com.tordenex.bus.activity.AlipayAutheActivity;
import com.tordenex.bus.activity.AuthenActivity;
import com.tordenex.bus.activity.MainActivity;
import com.tordenex.bus.activity.NfcGuideActivity;
import com.tordenex.bus.utils.PreferencesUtils;

import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Real-name verification, face path and Alipay path, against the backend stand-in: the flag
 * that member/userInfo reports (and the home tab checks) is the one verification sets. Each test
 * logs in a user of its own (not in home.json, so not verified at first).
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    private static final String NAME = "王小明";
    /** A well-formed ID number (region 620102, born 1990-01-01, check digit 3). */
    private static final String ID_NUMBER = "620102199001011233";

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /** Hosts other than the stand-in's that the app tried to reach (the Alipay SDK's own fetches aside). */
    private final List<String> outsideHosts = new CopyOnWriteArrayList<>();
    private SecurityManager previous;

    /**
     * Refuses every host but the stand-in's. The Alipay SDK fetches its settings from Alipay's host
     * on a thread of its own when an authorisation starts, and sends its log after an answer: those
     * are refused too (the SDK goes on with its defaults), but not counted as the app's.
     */
    @Before
    public void agreed() {
        PreferencesUtils.put(app(), "authority", "Authority");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkConnect(String host, int port) {
                if (!host.equals("127.0.0.1") && !host.equals("localhost")) {
                    if (!inAlipaySdk(Thread.currentThread().getStackTrace())) {
                        outsideHosts.add(host);
                    }
                    throw new SecurityException("no outside host in tests: " + host);
                }
            }
        });
    }

    @After
    public void faceCheckAnswersItsDefault() throws InterruptedException {
        TestBackend.await("the Alipay SDK's fetches to end", () -> Thread.getAllStackTraces().values().stream()
                .noneMatch(RealNameTest::inAlipaySdk));
        System.setSecurityManager(previous);
        System.clearProperty("mpverify.resultStatus");
        assertEquals(List.of(), outsideHosts);
    }

    private static boolean inAlipaySdk(StackTraceElement[] stack) {
        return Arrays.stream(stack).anyMatch(frame -> frame.getClassName().startsWith("com.alipay.sdk."));
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void loggedIn(String phone) throws Exception {
        // what the screens asked while logged out answers first (a late 401 clears the login)
        TestBackend.settle();
        PreferencesUtils.put(app(), "access_token", TestBackend.start().login(phone));
    }

    private static void awaitToast(String text) throws InterruptedException {
        TestBackend.await("the toast " + text, () -> ShadowToast.showedToast(text));
    }

    /** The real-name screen with the name and ID number typed in. */
    private static <T extends Activity> T filledIn(Class<T> screen, Intent intent, String idNumber) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ((EditText) activity.findViewById(R.id.ed_mame)).setText(NAME);
        ((EditText) activity.findViewById(R.id.ed_card)).setText(idNumber);
        return activity;
    }

    private static void start(Activity activity) {
        activity.findViewById(R.id.btn_start_face).performClick();
    }

    /**
     * Starts the Alipay path. The SDK refuses an authorisation within 3 s of its last start (its
     * mark, public field f, is -1 before the first; Robolectric's clock starts near 0 and restarts
     * with each test): let the time pass first, as it does on a phone.
     */
    private static void startByAlipay(Activity activity) {
        long wait = OpenAuthTask.f + 3001 - SystemClock.elapsedRealtime();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, wait)));
        start(activity);
    }

    /**
     * Taps the home tab's bus-card recharge entry (it needs a real name) once the floors have come
     * and the app's one-second double-tap guard (real time) has passed.
     */
    private static void tapCardRecharge(MainActivity main) throws InterruptedException {
        TestBackend.await("the home floors", () -> ((RecyclerView) main.findViewById(R.id.rl_list_reout)).getAdapter() != null);
        Screens.tapRow(main.findViewById(R.id.rl_list_reout), 0);
    }

    private static int realNameDialogsShown() {
        int shown = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView title = dialog.findViewById(R.id.txt_title);
            if (title != null && "未进行实名认证,请进行实名认证".equals(title.getText().toString())) {
                shown++;
            }
        }
        return shown;
    }

    /** Whether the home tab lets the user into the entry that needs a real name (else it shows its real-name dialog). */
    private static boolean homeTabSeesRealName(MainActivity main) throws InterruptedException {
        int dialogs = realNameDialogsShown();
        tapCardRecharge(main);
        Intent[] next = new Intent[1];
        TestBackend.await("the card recharge screen or the real-name dialog",
                () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null || realNameDialogsShown() > dialogs);
        return next[0] != null && NfcGuideActivity.class.getName().equals(next[0].getComponent().getClassName());
    }

    @Test
    public void faceCheckFromTheHomeTabsDialogVerifiesTheUser() throws Exception {
        loggedIn("13900000181");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapCardRecharge(main);
        realNameDialog().findViewById(R.id.btn_pos).performClick();
        Intent screen = awaitStarted("the real-name screen");
        assertEquals(AlipayAutheActivity.class.getName(), screen.getComponent().getClassName());

        System.setProperty("mpverify.resultStatus", "9000");
        AlipayAutheActivity activity = filledIn(AlipayAutheActivity.class, screen, ID_NUMBER);
        start(activity);
        awaitToast("认证成功");
        assertTrue(activity.isFinishing());

        assertTrue(homeTabSeesRealName(main));
    }

    @Test
    public void alipayPathWithoutAlipaysAnswerEndsNotAuthorised() throws Exception {
        loggedIn("13900000182");
        AlipayAutheActivity activity = filledIn(AlipayAutheActivity.class, new Intent(), ID_NUMBER);
        activity.findViewById(R.id.ll_alipay_authen).performClick();
        start(activity);
        assertTrue(ShadowToast.showedToast("未安装支付宝"));

        // The user has Alipay: here a package of its name, not Alipay's own build (whose signature
        // the SDK checks). So the SDK falls back to its authorisation page on Alipay's host (not
        // loaded here), from which only Alipay itself would return the authorisation: the path ends
        // there, the user not verified.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(app().getPackageManager()).installPackage(alipay);
        startByAlipay(activity);
        Intent page = awaitStarted("the SDK's authorisation page");
        assertEquals(H5OpenAuthActivity.class.getName(), page.getComponent().getClassName());
        Uri scheme = Uri.parse(Uri.parse(page.getStringExtra("url")).getQueryParameter("scheme"));
        Uri authorisation = Uri.parse(scheme.getQueryParameter("url"));
        assertEquals("id_verify", authorisation.getQueryParameter("scope"));
        assertEquals("2099000000000001", authorisation.getQueryParameter("app_id"));
        assertTrue(authorisation.getQueryParameter("cert_verify_id").startsWith("AV"));

        // Back from the page with no authorisation, the user starts again at once: the SDK refuses
        // a second authorisation within 3 s (its answer carries no auth code), the app hands that
        // on to member/verifyUser, which refuses it.
        start(activity);
        awaitToast("支付宝未授权");
        assertFalse(activity.isFinishing());
        assertFalse(homeTabSeesRealName(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    @Test
    public void aFailedFaceCheckOrAWrongIdNumberLeaveTheUserUnverified() throws Exception {
        loggedIn("13900000183");
        // the face check does not pass: no query, the SDK's answer is shown
        System.setProperty("mpverify.resultStatus", "4000");
        AlipayAutheActivity face = filledIn(AlipayAutheActivity.class, new Intent(), ID_NUMBER);
        start(face);
        TestBackend.await("the face check's answer", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("\"resultStatus\":\"4000\""));
        assertFalse(face.isFinishing());

        // a wrong check digit: no certifyId, the face check does not start
        System.setProperty("mpverify.resultStatus", "9000");
        AlipayAutheActivity wrongId = filledIn(AlipayAutheActivity.class, new Intent(), "620102199001011234");
        start(wrongId);
        awaitToast("身份证号格式不正确");
        assertFalse(wrongId.isFinishing());

        assertFalse(homeTabSeesRealName(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    @Test
    public void theAlipayScreenStartsTheFaceCheckOnceThePermissionIsGranted() throws Exception {
        AlipayActivity activity = filledIn(AlipayActivity.class, new Intent(), ID_NUMBER);
        activity.onRequestPermissionsResult(5, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        TestBackend.await("the face check's answer", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("\"resultStatus\":\"4000\""));
    }

    @Test
    public void theOlderScreenAsksForTheCameraThenVerifiesByFaceWithTheDefaultCheckKind() throws Exception {
        loggedIn("13900000184");
        shadowOf(app()).denyPermissions(Manifest.permission.CAMERA);
        System.setProperty("mpverify.resultStatus", "4002");
        AuthenActivity activity = filledIn(AuthenActivity.class, new Intent(), ID_NUMBER);
        start(activity);
        TestBackend.await("the camera dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tips) != null && ShadowDialog.getLatestDialog().isShowing());
        // the button that asks for the camera reads as the one that agrees
        assertEquals("确定", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.cancel)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        System.setProperty("mpverify.resultStatus", "9000");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] granted = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        awaitToast("认证成功");
        assertTrue(activity.isFinishing());
        assertTrue(homeTabSeesRealName(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }
}
