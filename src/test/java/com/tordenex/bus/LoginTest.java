/*
 * Drives the login screens end to end under Robolectric. Each test opens a screen from an intent
 * the app itself started, types into fields and clicks views by id, then waits on the shared
 * backend for SMS codes, toasts, tokens and the next started activity. rideCodeTabTap and
 * awaitStarted pop intents from the application's started-activity queue, and open builds a screen
 * from such an intent. tap runs the main looper after each click, and the await helpers poll
 * through TestBackend.await until a condition holds. Tokens are read back through Utils and
 * PreferencesUtils, so a test can empty the stored access token to log in a second time.
 */
package com.tordenex.bus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.tordenex.bus.activity.ForgotActivity;
import com.tordenex.bus.activity.GwLonginActivity;
import com.tordenex.bus.activity.MainActivity;
import com.tordenex.bus.activity.WebviewActivity;
import com.tordenex.bus.activity.loginActivity.ForgotPasswordActivity;
import com.tordenex.bus.activity.loginActivity.LonginActivity;
import com.tordenex.bus.activity.loginActivity.OnekeyLonginActivity;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.utils.PreferencesUtils;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.viewholder.Tokne;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.BackendServer;

/**
 * SMS-code and password login, registration and the token refresh; one-key login;
 * national-identity login bound to a phone; password reset. Each run goes through the screens
 * as the app starts them, against the backend stand-in; the SMS codes are read from it as the user
 * reads their SMS.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @After
    public void letRequestsAnswer() throws Exception {
        TestBackend.settle();
    }

    /**
     * Kept from TestBackend.start so that awaitCode can ask the backend for the last SMS code it
     * recorded for a phone.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void backend() {
        backend = TestBackend.start();
    }

    /**
     * Robolectric gives every test a fresh application and fresh preferences, so the "authority"
     * preference has to be put again before each test; MainScreenTest and MyTabTest do the same.
     */
    @Before
    public void agreed() {
        PreferencesUtils.put(app(), "authority", "Authority");
    }

    /**
     * The one-key and identity tests set these system properties. System properties outlive a
     * single test, so they are cleared after each one to keep the next test's screens from seeing
     * them.
     */
    @After
    public void noSdkAnswers() {
        for (String p : new String[] {"cmic.gen.resultCode", "cmic.gen.token", "wauth.resultCode",
                "wauth.idCardAuthData", "wauth.certPwdData"}) {
            System.clearProperty(p);
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The screen the main screen's ride-code tab opens for a user who is not logged in. */
    private static Intent rideCodeTabTap() {
        // A fresh preference store means no access token, so the ride-code tap below behaves as
        // for a logged-out user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_ride_code).performClick();
        shadowOf(getMainLooper()).idle();
        // Pops the one intent the tap started. Which screen it names depends on the test's setup:
        // it is LonginActivity normally, and OnekeyLonginActivity when the cmic properties are
        // set.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        return next;
    }

    /** Runs the looper until the app starts the activity of this class; its intent. */
    private static Intent awaitStarted(Class<? extends Activity> screen) throws InterruptedException {
        // A one-element array, because the lambda can only write into an effectively final holder;
        // once set, it stays set across polls.
        Intent[] started = new Intent[1];
        TestBackend.await(screen.getSimpleName(), () -> {
            Intent next;
            // Each poll drains the whole started-activity queue and keeps the last intent for this
            // class. Intents for other screens started in the meantime are discarded, so later
            // calls will not see them.
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        });
        return started[0];
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String awaitCode(String phone) throws Exception {
        // Polls the backend until it has recorded a code sent to this phone.
        TestBackend.await("the SMS code for " + phone, () -> backend.lastSmsCode(phone) != null);
        TestBackend.settle(); // the app's own toast for the sent code comes before the next one
        return backend.lastSmsCode(phone);
    }

    private static void awaitToast(String text) throws InterruptedException {
        TestBackend.await("the toast " + text, () -> ShadowToast.showedToast(text));
    }

    private static void awaitLoggedIn() throws InterruptedException {
        TestBackend.await("the login", () -> !Utils.getToken(app()).isEmpty());
    }

    /**
     * Returns a code that always differs from the given one. It is "000000" unless the code itself
     * is "000000", in which case it is "111111"; for example, 482913 gives 000000.
     */
    private static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    @Test
    public void smsCodeLoginFromTheRideCodeTabMakesTheAccount() throws Exception {
        Intent login = rideCodeTabTap();
        assertEquals(LonginActivity.class.getName(), login.getComponent().getClassName());
        LonginActivity screen = open(LonginActivity.class, login);

        // With an empty phone field, sending must not start any screen.
        tap(screen, R.id.bt_mess);
        assertNull("sent with an empty phone field", shadowOf(app()).getNextStartedActivity());

        type(screen, R.id.ed_moble, "13900000021");
        tap(screen, R.id.im_agreement);
        tap(screen, R.id.bt_mess);
        String code = awaitCode("13900000021");
        // The code entry screen is ForgotPasswordActivity, and the login screen finishes as soon
        // as it is started.
        ForgotPasswordActivity codeScreen = open(ForgotPasswordActivity.class, awaitStarted(ForgotPasswordActivity.class));
        assertTrue(screen.isFinishing());

        ViewGroup cells = codeScreen.findViewById(R.id.verificationCodeView2);
        ((EditText) cells.getChildAt(0)).setText(wrong(code));
        tap(codeScreen, R.id.out_login_ses);
        awaitToast("验证码错误");
        // A rejected code leaves no token stored.
        assertEquals("", Utils.getToken(app()));

        ((EditText) cells.getChildAt(0)).setText(code);
        tap(codeScreen, R.id.out_login_ses);
        awaitLoggedIn();
        awaitStarted(MainActivity.class);
        // the temporary token for the web pages needs the new login to be valid
        TestBackend.await("the web token", () -> !((String) PreferencesUtils.get(app(), "token", "")).isEmpty());
    }

    @Test
    public void codeLoginOfAnAccountBeingClosedOpensItsClosingPage() throws Exception {
        LonginActivity screen = open(LonginActivity.class, rideCodeTabTap());
        type(screen, R.id.ed_moble, "13800000002");
        tap(screen, R.id.im_agreement);
        tap(screen, R.id.bt_mess);
        String code = awaitCode("13800000002");
        ForgotPasswordActivity codeScreen = open(ForgotPasswordActivity.class, awaitStarted(ForgotPasswordActivity.class));
        ((EditText) ((ViewGroup) codeScreen.findViewById(R.id.verificationCodeView2)).getChildAt(0)).setText(code);
        tap(codeScreen, R.id.out_login_ses);

        // For this account, the code login opens the web page at Config.USER_END followed by the
        // phone, instead of logging in, and stores no token.
        Intent page = awaitStarted(WebviewActivity.class);
        assertEquals(Config.USER_END + "13800000002", page.getStringExtra("url"));
        assertTrue(codeScreen.isFinishing());
        assertEquals("", Utils.getToken(app()));
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordAndRefreshesTheToken() throws Exception {
        LonginActivity screen = open(LonginActivity.class, rideCodeTabTap());
        // tv_select switches the login screen to its password form.
        tap(screen, R.id.tv_select);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_login_possword).getVisibility());
        tap(screen, R.id.im_agreement);

        // First a registered phone with a wrong password, then an unregistered phone; each gets
        // its own toast and no token.
        type(screen, R.id.ed_possword, "13800000001");
        type(screen, R.id.ed_cipher, "Bus1234");
        tap(screen, R.id.bt_possword);
        awaitToast("账号或密码错误");
        type(screen, R.id.ed_possword, "13900000099");
        type(screen, R.id.ed_cipher, "Bus12345");
        tap(screen, R.id.bt_possword);
        awaitToast("该手机号未注册");
        assertEquals("", Utils.getToken(app()));

        // Only the phone is retyped. The password field still holds Bus12345 from the attempt
        // above, and that pair logs in.
        type(screen, R.id.ed_possword, "13800000001");
        tap(screen, R.id.bt_possword);
        awaitLoggedIn();
        awaitStarted(MainActivity.class);
        // the login also gets the temporary token for the web pages
        TestBackend.await("the web token", () -> !((String) PreferencesUtils.get(app(), "token", "")).isEmpty());
        String webToken = (String) PreferencesUtils.get(app(), "token", "");

        // Both tokens are captured before the refresh, so the wait can require that each of them
        // changed.
        String access = Utils.getToken(app());
        String refresh = Utils.getRefreshToken(app());
        Tokne.RefreshToken(app());
        TestBackend.await("the refreshed tokens", () -> !access.equals(Utils.getToken(app()))
                && !refresh.equals(Utils.getRefreshToken(app())));
        // the refreshed login is valid: it gets the temporary token for the web pages
        Tokne.getSafeToekn(app());
        TestBackend.await("a new web token", () -> !webToken.equals(PreferencesUtils.get(app(), "token", "")));
    }

    @Test
    public void registerWithACodeThenLogIn() throws Exception {
        LonginActivity login = open(LonginActivity.class, rideCodeTabTap());
        // tv_select followed by ll_login_account opens registration on ForgotPasswordActivity,
        // with its password form shown.
        tap(login, R.id.tv_select);
        tap(login, R.id.ll_login_account);
        ForgotPasswordActivity screen = open(ForgotPasswordActivity.class, awaitStarted(ForgotPasswordActivity.class));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_login_possword).getVisibility());

        // The send button checks the phone first: an empty field gives one toast, an already
        // registered number another, and only a new number gets a code.
        tap(screen, R.id.tv_sendsms);
        awaitToast("请输入手机号账号！");
        type(screen, R.id.ed_possword, "13800000001");
        tap(screen, R.id.tv_sendsms);
        awaitToast("该手机号已注册，请直接登录");

        type(screen, R.id.ed_possword, "13900000031");
        tap(screen, R.id.tv_sendsms);
        String code = awaitCode("13900000031");
        // The code, the password twice and the agreement are all filled in before the first try;
        // for the second try only the code field is corrected.
        type(screen, R.id.ed_cipher, wrong(code));
        type(screen, R.id.ed_settings, "New12345");
        type(screen, R.id.ed_pwod, "New12345");
        tap(screen, R.id.im_agreement);
        tap(screen, R.id.bt_login_possword);
        awaitToast("验证码错误");

        type(screen, R.id.ed_cipher, code);
        tap(screen, R.id.bt_login_possword);
        awaitLoggedIn();
        awaitStarted(MainActivity.class);
    }

    @Test
    public void oneKeyLoginWithTheCarriersNumberCheck() throws Exception {
        // With these properties set, the ride-code tab opens OnekeyLonginActivity instead of
        // LonginActivity. Opening it starts the number check at once, with no tap.
        System.setProperty("cmic.gen.resultCode", "103000");
        System.setProperty("cmic.gen.token", "cm-token-000000");
        Intent onekey = rideCodeTabTap();
        assertEquals(OnekeyLonginActivity.class.getName(), onekey.getComponent().getClassName());
        open(OnekeyLonginActivity.class, onekey);
        awaitToast("本机号码校验失败，请使用验证码登录");
        assertEquals("", Utils.getToken(app()));

        // Only the token property changes between the two openings of the same intent, and the
        // second opening logs in.
        System.setProperty("cmic.gen.token", "cm-token-91be44");
        open(OnekeyLonginActivity.class, onekey);
        awaitLoggedIn();
        awaitStarted(MainActivity.class);
    }

    @Test
    public void identityLoginBindsThePhoneOnceThenLogsInDirectly() throws Exception {
        // With this package installed, the login screen shows the identity entry rl_aut.
        PackageInfo identityApp = new PackageInfo();
        identityApp.packageName = "cn.cyberIdentity.certification";
        shadowOf(app().getPackageManager()).installPackage(identityApp);
        // These properties supply the identity result; the idCardAuthData value comes back as an
        // extra of the binding screen's intent.
        System.setProperty("wauth.resultCode", "C0000000");
        System.setProperty("wauth.idCardAuthData", "idcard-auth-new-7731");
        System.setProperty("wauth.certPwdData", "cert-pwd-7731");

        Intent loginIntent = rideCodeTabTap();
        LonginActivity login = open(LonginActivity.class, loginIntent);
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_aut).getVisibility());
        tap(login, R.id.im_agreement);
        tap(login, R.id.im_aut_entry);
        Intent bindIntent = awaitStarted(GwLonginActivity.class);
        assertEquals("idcard-auth-new-7731", bindIntent.getStringExtra("idCardAuthData"));
        GwLonginActivity bind = open(GwLonginActivity.class, bindIntent);

        // Binding asks for a phone and its SMS code; a wrong code is refused before the right one
        // logs in.
        type(bind, R.id.ed_moble, "13900000041");
        tap(bind, R.id.send_mess);
        String code = awaitCode("13900000041");
        type(bind, R.id.ed_mess, wrong(code));
        tap(bind, R.id.bt_mess);
        awaitToast("验证码错误");
        type(bind, R.id.ed_mess, code);
        tap(bind, R.id.bt_mess);
        awaitLoggedIn();
        awaitStarted(MainActivity.class);

        // the identity is bound now: the next identity login needs no phone
        PreferencesUtils.put(app(), "access_token", "");
        // The same login intent is reopened after the access token was emptied, so awaitLoggedIn
        // waits for this new login. This time no GwLonginActivity is awaited, because the bound
        // identity logs in directly.
        LonginActivity again = open(LonginActivity.class, loginIntent);
        tap(again, R.id.im_agreement);
        tap(again, R.id.im_aut_entry);
        awaitLoggedIn();
        awaitStarted(MainActivity.class);
    }

    @Test
    public void resetThePasswordByCodeThenLogIn() throws Exception {
        LonginActivity login = open(LonginActivity.class, rideCodeTabTap());
        tap(login, R.id.tv_select);
        // From the password form, ll_login_forgot opens the reset screen ForgotActivity.
        tap(login, R.id.ll_login_forgot);
        ForgotActivity screen = open(ForgotActivity.class, awaitStarted(ForgotActivity.class));

        // Send checks the phone first. An empty or unregistered number gets a toast and leaves
        // tv_mes enabled; a registered number gets a code, and tv_mes is disabled once it is sent.
        tap(screen, R.id.tv_mes);
        awaitToast("请输入手机号账号！");
        type(screen, R.id.ed_possword, "13900000098");
        tap(screen, R.id.tv_mes);
        awaitToast("该手机号未注册");
        assertTrue(screen.findViewById(R.id.tv_mes).isEnabled());

        type(screen, R.id.ed_possword, "13800000004");
        tap(screen, R.id.tv_mes);
        String code = awaitCode("13800000004");
        assertFalse(screen.findViewById(R.id.tv_mes).isEnabled());
        type(screen, R.id.ed_cipher, wrong(code));
        type(screen, R.id.ed_settings, "Reset678");
        // the eye shows the typed password and hides it again
        ImageView eye = screen.findViewById(R.id.im_set_pwd);
        EditText field = screen.findViewById(R.id.ed_settings);
        // icon_hied_pwd shows while the password is masked and icon_show_pwd while it is visible;
        // each click of the eye flips both the icon and the masking.
        assertEquals(R.drawable.icon_hied_pwd, shadowOf(eye.getDrawable()).getCreatedFromResId());
        eye.performClick();
        assertEquals(R.drawable.icon_show_pwd, shadowOf(eye.getDrawable()).getCreatedFromResId());
        assertFalse(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        eye.performClick();
        assertEquals(R.drawable.icon_hied_pwd, shadowOf(eye.getDrawable()).getCreatedFromResId());
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        type(screen, R.id.ed_more, "Reset678");
        tap(screen, R.id.bt_set_possword);
        awaitToast("验证码错误");

        type(screen, R.id.ed_cipher, code);
        tap(screen, R.id.bt_set_possword);
        awaitLoggedIn();
        awaitStarted(MainActivity.class);

        // the old password no longer logs in
        PreferencesUtils.put(app(), "access_token", "");
        // Logs in again with a password other than Reset678, to show that the reset made the
        // earlier password invalid.
        LonginActivity again = open(LonginActivity.class, rideCodeTabTap());
        tap(again, R.id.tv_select);
        tap(again, R.id.im_agreement);
        type(again, R.id.ed_possword, "13800000004");
        type(again, R.id.ed_cipher, "Old12345");
        tap(again, R.id.bt_possword);
        awaitToast("账号或密码错误");
    }
}
