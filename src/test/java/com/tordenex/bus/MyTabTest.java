/*
 * Tests the my tab on MainActivity and the screens it opens (about, update, share) against the
 * backend. The backend logs users in, serves the page floors, and can change a floor item or the
 * published version. Views are looked up inside UserFragment's view because other tabs reuse the
 * same ids. Started intents are taken through Screens.awaitStarted, and private PopupWindow fields
 * are read by reflection to reach popups shown over views that are not attached. Changes a test
 * makes to the backend are undone in finally blocks, because every test in the class reaches the
 * same backend through TestBackend.start.
 */
package com.tordenex.bus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.tordenex.bus.Screens.awaitStarted;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;


import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.tordenex.bus.activity.CustomActivity;
import com.tordenex.bus.activity.MainActivity;
import com.tordenex.bus.activity.RegardActivity;
import com.tordenex.bus.activity.ShareActivity;
import com.tordenex.bus.activity.WebviewActivity;
import com.tordenex.bus.fragment.UserFragment;
import com.tordenex.bus.activity.loginActivity.LonginActivity;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.utils.PreferencesUtils;
import com.tordenex.bus.utils.Utils;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The my tab, about (version, upgrade, documents, logout) and sharing the app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class MyTabTest {
    @After
    public void letRequestsAnswer() throws Exception {
        TestBackend.settle();
    }

    /** Grid positions of the service floor in stubs/data/app.json's "my" page. */
    private static final int HOTLINE = 0, ABOUT = 1, SHARE = 2;

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void agreed() {
        PreferencesUtils.put(app(), "authority", "Authority");
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Stores the access token the backend issues for this phone, so that screens built afterwards
     * see this user as logged in.
     */
    private static void login(String phone) {
        PreferencesUtils.put(app(), "access_token", TestBackend.start().login(phone));
    }

    /** The main screen on the my tab, once its floors have come. */
    private static MainActivity myTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_user).performClick();
        shadowOf(getMainLooper()).idle();
        // The balance label in tv_tview appears only once the my floors have loaded, so waiting
        // for it makes later reads see the loaded page.
        TestBackend.await("the my floors", () -> "账户余额".equals(text(main, R.id.tv_tview)));
        return main;
    }

    /** The my tab's own views (other tabs use some of the same ids). */
    private static View tab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(UserFragment.class.getName()).getView();
    }

    private static String text(Activity activity, int id) {
        // Inside MainActivity the lookup is limited to the my tab's view; other screens search
        // their whole window.
        View root = activity instanceof MainActivity ? tab((MainActivity) activity) : activity.getWindow().getDecorView();
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity activity, int id) {
        View root = activity instanceof MainActivity ? tab((MainActivity) activity) : activity.getWindow().getDecorView();
        return root.findViewById(id).getVisibility();
    }

    /** Taps an entry of the service grid, after the app's one-second double-tap guard (real time). */
    private static void tapService(MainActivity main, int position) throws InterruptedException {
        Screens.tapRow(tab(main).findViewById(R.id.recycler_view), position);
    }

    private static String started(Intent intent) {
        // Implicit intents such as the call have no component, so their action is returned;
        // otherwise the started class name is returned.
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    /** A popup the screen keeps in the named field (its popups are shown over views that are not attached). */
    private static View popup(Object screen, String field) throws Exception {
        // getDeclaredField finds only fields declared by the object's own class, and throws
        // NoSuchFieldException if there is none with this name. The field must hold a PopupWindow
        // that is showing.
        Field f = screen.getClass().getDeclaredField(field);
        f.setAccessible(true);
        PopupWindow window = (PopupWindow) f.get(screen);
        assertNotNull(field + " was not shown", window);
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    @Test
    public void myTabShowsTheDecryptedProfileFloorsAndDialsTheHotline() throws Exception {
        login("13800000001");
        MainActivity main = myTab();
        // The profile arrives after the floors, so the balance text is awaited before the other
        // fields are checked.
        TestBackend.await("the profile", () -> "12.5 元".equals(text(main, R.id.tv_yuan)));
        assertEquals("张三", text(main, R.id.tv_name));
        assertEquals(View.GONE, visibility(main, R.id.tv_login));
        assertEquals("         已实名", text(main, R.id.tv_points));
        assertEquals("账户余额:", text(main, R.id.img_version));
        assertEquals("充值", text(main, R.id.tv_top_up));
        assertEquals("我的订单", text(main, R.id.tv_people));
        TestBackend.await("the card", () -> "BC13800000001".equals(text(main, R.id.tv_card_no)));
        assertEquals(View.VISIBLE, visibility(main, R.id.rl_activated));
        assertEquals("12.5", text(main, R.id.tv_card_amount));
        // member_id is stored in preferences, and the phone is kept masked: the first three and
        // last four digits are kept, the middle four hidden.
        assertEquals("M0001", PreferencesUtils.get(app(), "member_id", ""));
        assertEquals("138****0001", Utils.getUsermoble(app()));

        // The top-up opens its page with a temporary web token.
        TestBackend.tapGuard();
        tab(main).findViewById(R.id.tv_top_up).performClick();
        Intent topUp = awaitStarted("the top-up page");
        assertEquals(WebviewActivity.class.getName(), started(topUp));
        // The URL carries the temporary web token that the app stored under "token" when it opened
        // the page.
        assertEquals(System.getProperty("bus.baseUrl") + "web/member/recharge?token=" + PreferencesUtils.get(app(), "token", ""),
                topUp.getStringExtra("url"));

        // The call permission is granted first. The hotline popup's dial button then starts
        // ACTION_CALL to tel: followed by the number shown in tv_numbers.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        tapService(main, HOTLINE);
        // The hotline popup is held in UserFragment's windows field, so the fragment is the object
        // searched, not the activity.
        View hotline = popup(main.getSupportFragmentManager().findFragmentByTag(UserFragment.class.getName()), "windows");
        hotline.findViewById(R.id.bt_dial).performClick();
        Intent call = awaitStarted("the call");
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + ((TextView) hotline.findViewById(R.id.tv_numbers)).getText(), call.getDataString());

        // A user without an activated card is offered the member account's discount (rideCode/code).
        login("13800000002");
        MainActivity other = myTab();
        TestBackend.await("the discount", () -> "9.5折".equals(text(other, R.id.tv_code_discount)));
        // With the profile floor's item set to the coupons, it counts the user's valid coupons and cards.
        TestBackend.start().setFloorItem("my", "my0", "myCoupon", "优惠券");
        try {
            login("13800000001");
            MainActivity coupons = Robolectric.buildActivity(MainActivity.class).setup().get();
            coupons.findViewById(R.id.tab_user).performClick();
            // The count text combines the user's valid coupons and cards, here 2 and 0.
            TestBackend.await("the coupon count", () -> "优惠券2张/卡0张".equals(text(coupons, R.id.tv_yuan)));
            assertEquals("优惠券:", text(coupons, R.id.img_version));
        } finally {
            TestBackend.start().setFloorItem("my", "my0", "mBalance", "账户余额");
        }
    }

    @Test
    public void loggedOutTheTabOffersLoginAndSharingAsksForItFirst() throws Exception {
        // With no login, the tab offers login; sharing starts the login screen, while about opens
        // without one.
        MainActivity main = myTab();
        assertEquals(View.VISIBLE, visibility(main, R.id.tv_login));
        assertEquals(View.GONE, visibility(main, R.id.tv_name));
        assertEquals(View.GONE, visibility(main, R.id.rl_auto));
        tapService(main, SHARE);
        assertEquals(LonginActivity.class.getName(), started(awaitStarted("the login")));
        tapService(main, ABOUT);
        assertEquals(RegardActivity.class.getName(), started(awaitStarted("about")));
    }

    @Test
    public void aboutChecksTheVersionOpensTheDocumentsUpdatesAndLogsOut() throws Exception {
        login("13800000001");
        MainActivity main = myTab();
        tapService(main, ABOUT);
        RegardActivity about = Robolectric.buildActivity(RegardActivity.class, awaitStarted("about")).setup().get();
        // Reads the shown version name. With the backend's default published version, the check
        // ends in the up-to-date text, and tapping rl_privacy gives the latest-version toast.
        assertEquals("版本号:  1.0", text(about, R.id.tv_versionCode));
        TestBackend.await("the version check", () -> "已是最新版".equals(text(about, R.id.tv_up_text)));
        about.findViewById(R.id.rl_privacy).performClick();
        TestBackend.await("the latest-version toast", () -> ShadowToast.showedToast("当前为最新版,无需更新！"));

        // rows[i] must open pages[i]. Each click starts its page synchronously, so the started
        // queue is read without waiting.
        int[] rows = {R.id.rl_privacys, R.id.rl_service, R.id.rl_appJuris, R.id.rl_thirdSharing};
        String[] pages = {Config.BUS_PRIVACG, Config.BUS_SERVICE, Config.BUS_APPJURIS, Config.BUS_THIRD};
        for (int i = 0; i < rows.length; i++) {
            about.findViewById(rows[i]).performClick();
            Intent page = shadowOf(app()).getNextStartedActivity();
            assertEquals(WebviewActivity.class.getName(), started(page));
            assertEquals(pages[i], page.getStringExtra("url"));
        }

        // Publishes a version five above the app's own. The notes hold a backslash followed by n,
        // and the update screen shows it as a real line break. The finally block publishes the
        // default version again for later tests.
        TestBackend.start().publishVersion(Utils.getVersionCode(about) + 5, 1, "修复问题\\n提升速度");
        try {
            RegardActivity again = Robolectric.buildActivity(RegardActivity.class).setup().get();
            TestBackend.await("the new version", () -> "发现新版本".equals(text(again, R.id.tv_up_text)));
            assertEquals(View.VISIBLE, visibility(again, R.id.tv_up));
            again.findViewById(R.id.rl_privacy).performClick();
            Intent offer = awaitStarted("the update screen");
            assertEquals(CustomActivity.class.getName(), started(offer));
            // The update screen shows the notes and rl_point but not rl_upgrade; tapping
            // im_waitreceived starts the download.
            CustomActivity update = Robolectric.buildActivity(CustomActivity.class, offer).setup().get();
            assertEquals("修复问题\n提升速度", text(update, R.id.text_upgrade));
            assertEquals(View.VISIBLE, visibility(update, R.id.rl_point));
            assertEquals(View.GONE, visibility(update, R.id.rl_upgrade));
            update.findViewById(R.id.im_waitreceived).performClick();
            // The file is named after the published code in the app's external downloads
            // directory; for an app version code of 3 it is update-8.apk. The download counts as
            // done once the file exists and the button text changes, and the file holds 64 KiB.
            File apk = new File(app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update-" + (Utils.getVersionCode(about) + 5) + ".apk");
            TestBackend.await("the download", () -> apk.isFile() && "立即更新".equals(text(update, R.id.im_waitreceived)));
            assertEquals(64 * 1024, apk.length());
        } finally {
            TestBackend.start().publishVersion(10, 0, "首个版本");
        }

        // rl_account asks for confirmation in a dialog. Its positive button logs out, finishes the
        // about screen and empties the token.
        about.findViewById(R.id.rl_account).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("亲，确定要退出吗？", ((TextView) confirm.findViewById(R.id.txt_title)).getText().toString());
        confirm.findViewById(R.id.btn_pos).performClick();
        TestBackend.await("the logout", () -> about.isFinishing());
        assertTrue(ShadowToast.showedToast("退出登录成功！"));
        assertEquals("", Utils.getToken(about));
    }

    @Test
    public void shareShowsTheServedAddressAsQrCodeAndSharesToWechat() throws Exception {
        login("13800000002");
        MainActivity main = myTab();
        tapService(main, SHARE);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, awaitStarted("the share screen")).setup().get();
        ImageView qr = share.findViewById(R.id.im_logo);
        TestBackend.await("the QR image", () -> qr.getDrawable() != null);
        // Copies the bitmap into an ARGB int array of width times height so that ZXing can decode
        // it; decode throws if it finds no code.
        Bitmap image = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        String content = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        assertEquals(Config.BASE_URL + "web/download", content);

        // bt_possword opens the share sheet held in the window field, and tapping its iv_weixin
        // entry closes the sheet again.
        share.findViewById(R.id.bt_possword).performClick();
        shadowOf(getMainLooper()).idle();
        View sheet = popup(share, "window");
        sheet.findViewById(R.id.iv_weixin).performClick();
        shadowOf(getMainLooper()).idle();
        Field f = ShareActivity.class.getDeclaredField("window");
        f.setAccessible(true);
        assertFalse(((PopupWindow) f.get(share)).isShowing());
    }
}
