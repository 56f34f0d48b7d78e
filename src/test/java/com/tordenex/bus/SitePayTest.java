/*
 * Drives the member payment flow end to end under Robolectric against the shared test server. The
 * page draws a QR code, `scan` decodes it, and the server charges that code as a till would. The
 * member then pays the order on the six-digit password keypad. The helpers run in that order:
 * `charged` opens and charges the page, `keypad` taps pay and builds the activity it started,
 * `type` presses digit buttons, and `wrongPasswordDialog` polls the shown dialogs for the refusal.
 * Each test signs a member in by storing a login token after the per-test setup resets it. The
 * second test relies on the server counting one member's wrong tries across repeated keypad
 * entries.
 */
package com.tordenex.bus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.tordenex.bus.activity.MainActivity;
import com.tordenex.bus.activity.SiteEconomyActivity;
import com.tordenex.bus.activity.SitePosswordActivity;
import com.tordenex.bus.utils.PreferencesUtils;

import java.time.Duration;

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

/** The site member payment code and the pay-password keypad, against stubs/data/pay.json. */
@RunWith(RobolectricTestRunner.class)
public class SitePayTest {
    /** A member with real name (home.json), 50.00 balance, pay password 135790. */
    private static final String MEMBER = "13800000001";
    /** A member with 30.00 balance, pay password 246810. */
    private static final String OTHER_MEMBER = "13800000005";

    @BeforeClass
    public static void backend() {
        // Starting the server before any activity exists sets `bus.baseUrl`, which the app reads
        // once; later calls to `start` return the same server.
        TestBackend.start();
    }

    @Before
    public void agreed() {
        // Every test starts with the consent value stored and the access token reset, so one
        // test's login never carries into the next; tests that need a member store a fresh token
        // themselves.
        PreferencesUtils.put(app(), "authority", "Authority");
        PreferencesUtils.put(app(), "access_token", "");
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The payment code shown, read from the QR image as the till's scanner reads it. */
    private static String scan(SiteEconomyActivity page) throws Exception {
        // This assumes the page set a `BitmapDrawable` on the code image. A missing drawable would
        // throw here, which is why `charged` waits for it before scanning.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.im_code)).getDrawable()).getBitmap();
        // `getPixels` fills packed ARGB ints row by row with a stride equal to the width, the
        // layout `RGBLuminanceSource` expects; a 300x300 bitmap gives 90000 entries.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // the bare code, no quiet zone: read as a pure code (the finder misses a few contents)
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                java.util.Map.of(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /** Opens the payment page, waits for its code and has a till charge price fen on it; then the next poll shows the order. */
    private static ActivityController<SiteEconomyActivity> charged(Intent intent, int price) throws Exception {
        // `setup` drives the page through create, start and resume, so its request for a payment
        // code is already under way when this returns.
        ActivityController<SiteEconomyActivity> controller = Robolectric.buildActivity(SiteEconomyActivity.class, intent).setup();
        SiteEconomyActivity page = controller.get();
        TestBackend.await("the payment code", () -> ((ImageView) page.findViewById(R.id.im_code)).getDrawable() != null);
        // The server is given the decoded text, so the charge succeeds only if the drawn code
        // matches the one the server issued; the price is in fen, so 1250 later shows as 12.5.
        TestBackend.start().memberCharge(scan(page), "便民驿站", price);
        // Advances the paused main looper's clock six seconds so the page's scheduled poll runs
        // and asks for the order the charge just created.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        TestBackend.await("the order to pay", () -> page.findViewById(R.id.rl_point).getVisibility() == View.VISIBLE);
        return controller;
    }

    /** Taps "pay" and opens the keypad it starts. */
    private static SitePosswordActivity keypad(SiteEconomyActivity page) {
        page.findViewById(R.id.bt_payment).performClick();
        // Robolectric records started intents instead of launching them, and this call removes the
        // intent it returns, so each started screen can be read only once.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(SitePosswordActivity.class.getName(), next.getComponent().getClassName());
        // Building from the captured intent hands the keypad whatever extras the page put into it.
        return Robolectric.buildActivity(SitePosswordActivity.class, next).setup().get();
    }

    private static void type(SitePosswordActivity keypad, String digits) {
        // Index i holds the button for digit i, so `digit - '0'` maps '7' to 7 and presses
        // `button_7`; any non-digit character would fall outside the array.
        int[] keys = {R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4,
                R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9};
        for (char digit : digits.toCharArray()) {
            keypad.findViewById(keys[digit - '0']).performClick();
        }
    }

    private static Dialog wrongPasswordDialog() throws InterruptedException {
        // A one-element array lets the lambda hand the matching dialog out, since a captured local
        // must be effectively final.
        Dialog[] found = new Dialog[1];
        TestBackend.await("the wrong-password dialog", () -> {
            // `getShownDialogs` keeps earlier dialogs, including ones already dismissed after a
            // previous try. That is why a match must still be showing and carry the refusal title.
            // The title is null for dialogs built from other layouts.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView title = dialog.findViewById(R.id.txt_title);
                if (dialog.isShowing() && title != null && "支付密码错误，请重试".equals(title.getText().toString())) {
                    found[0] = dialog;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void theHomeCashierEntryShowsTheCodeAndTheTillsOrderIsPaidWithThePayPassword() throws Exception {
        // The token is stored before `MainActivity` is built, so the home screen's first requests
        // already go out as this member.
        PreferencesUtils.put(app(), "access_token", TestBackend.start().login(MEMBER));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView entries = main.findViewById(R.id.rl_list_reout);
        TestBackend.await("the home entries", () -> entries.getAdapter() != null);
        // The row at index 2 must open `SiteEconomyActivity`; the assertion below fails if the
        // home entries' order changes.
        Screens.tapRow(entries, 2);
        Intent opened = Screens.awaitStarted("the payment page");
        assertEquals(SiteEconomyActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<SiteEconomyActivity> controller = charged(opened, 1250);
        SiteEconomyActivity page = controller.get();
        // 1250 fen is shown as the string "12.5".
        assertEquals("12.5", text(page, R.id.tv_monkey));

        SitePosswordActivity keypad = keypad(page);
        type(keypad, "135790");
        // The keypad finishes itself once the server accepts the password, so its finishing marks
        // the payment done.
        TestBackend.await("the payment", keypad::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        // back on the payment page: the paid order's result, then a new code with the balance left
        controller.pause().resume();
        TestBackend.await("the result", () -> page.findViewById(R.id.rl_succer).getVisibility() == View.VISIBLE);
        assertEquals("支付成功", text(page, R.id.tv_verr));
        page.findViewById(R.id.rl_succer).performClick();
        // 50.00 balance less the 12.50 just paid leaves 37.5; the wait ends once the new code's
        // page shows that figure.
        TestBackend.await("the new code", () -> "37.5".equals(text(page, R.id.tv_monkey)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_payment).getVisibility());
    }

    @Test
    public void aWrongPayPasswordIsRefusedAndTheOrderStaysUnpaidUntilTheTriesRunOut() throws Exception {
        // A second member keeps this test's wrong tries apart from the first test's member, who
        // pays successfully.
        PreferencesUtils.put(app(), "access_token", TestBackend.start().login(OTHER_MEMBER));
        // 500 fen is charged, which the page shows as "5.0".
        ActivityController<SiteEconomyActivity> controller = charged(new Intent(app(), SiteEconomyActivity.class), 500);
        SiteEconomyActivity page = controller.get();

        SitePosswordActivity keypad = keypad(page);
        // Counting the pay requests before typing lets the check below measure only this entry.
        int tries = TestBackend.start().requests("order/cashierPay");
        // a seventh press while the six slots are full sends the password no second time
        type(keypad, "1111111");
        // Dismissing the refusal leaves the keypad open with its slots cleared, as asserted next.
        wrongPasswordDialog().findViewById(R.id.btn_pos).performClick();
        // Settling first ensures any second pay request would already have reached the server and
        // been counted.
        TestBackend.settle();
        assertEquals(tries + 1, TestBackend.start().requests("order/cashierPay"));
        assertEquals("", text(keypad, R.id.tv_one));
        assertTrue(!keypad.isFinishing());

        // still unpaid: the page, shown again, asks for the order anew
        ((TextView) page.findViewById(R.id.tv_monkey)).setText("");
        controller.pause().resume();
        TestBackend.await("the unpaid order", () -> page.findViewById(R.id.rl_point).getVisibility() == View.VISIBLE
                && "5.0".equals(text(page, R.id.tv_monkey)));

        // the fifth wrong password locks payments: the lockout popup, and the page says so too
        for (int i = 2; i <= 4; i++) {
            type(keypad, "111111");
            wrongPasswordDialog().findViewById(R.id.btn_pos).performClick();
        }
        // The fifth try is one digit off this member's 246810, so it is refused and triggers the
        // lockout.
        type(keypad, "246811");
        TestBackend.await("the lockout popup", () -> {
            PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && "支付密码多次输入错误，请5分钟后重试"
                    .equals(((TextView) popup.getContentView().findViewById(R.id.tv_title)).getText().toString());
        });
        // A fresh payment page must find the lock on its own. The context check tells its popup
        // apart from the keypad's lockout popup.
        SiteEconomyActivity again = Robolectric.buildActivity(SiteEconomyActivity.class).setup().get();
        TestBackend.await("the locked page", () -> {
            PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && popup.getContentView().getContext() == again
                    && "忘记密码".equals(((TextView) popup.getContentView().findViewById(R.id.tv_cancel)).getText().toString());
        });
        // the 20 s refresh finds the page still locked and opens no second popup over the first
        PopupWindow locked = shadowOf(app()).getLatestPopupWindow();
        // Twenty seconds of clock runs the page's refresh once, and settling lets its request
        // answer before the popup is compared.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
        TestBackend.settle();
        // The same popup object means the refresh showed nothing new over it.
        assertSame(locked, shadowOf(app()).getLatestPopupWindow());
    }
}
