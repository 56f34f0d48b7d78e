package com.tordenex.bus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.tordenex.bus.activity.BuscodeActivity;
import com.tordenex.bus.activity.CodeActivity;
import com.tordenex.bus.activity.MainActivity;
import com.tordenex.bus.activity.TimeBusActivity;
import com.tordenex.bus.activity.loginActivity.LonginActivity;
import com.tordenex.bus.fragment.CodeFragment;
import com.tordenex.bus.fragment.RideCodeFragment;
import com.tordenex.bus.utils.PreferencesUtils;
import com.zd.lzqrsdk.ShadowNetworkUtils;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The ride QR code tab, its payment method, companions and claiming the ride code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(shadows = ShadowNetworkUtils.class)
public class RideCodeTest {
    @BeforeClass
    public static void backend() {
        TestBackend.start();
        System.setProperty("lzqrsdk.baseUrl", TestBackend.start().baseUrl() + "tick/");
    }

    @Before
    public void agreed() {
        CodeFragment.CODE_PAY = "0"; // as in a new process: the tab keeps it in a static
        PreferencesUtils.put(app(), "authority", "Authority");
    }

    @After
    public void letRequestsAnswer() throws Exception {
        TestBackend.settle();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The main screen of a logged-in user on the ride-code tab. */
    private static MainActivity codeTab(String phone) throws InterruptedException {
        PreferencesUtils.put(app(), "access_token", TestBackend.start().login(phone));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_ride_code).performClick();
        // The tab asks for its code 1.5 s after it was created; the my tab's own request just made
        // holds the app's shared half-second guard (real time) until then.
        long start = System.currentTimeMillis();
        TestBackend.await("the request guard", () -> System.currentTimeMillis() - start > 600);
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(1600));
        return main;
    }

    private static View tab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(CodeFragment.class.getName()).getView();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) tab(main).findViewById(id)).getText().toString();
    }

    /** The bytes the QR code on the tab carries. */
    private static byte[] qrContent(MainActivity main) throws Exception {
        return qrContent(tab(main));
    }

    /** The bytes the QR code in the screen's code image carries. */
    private static byte[] qrContent(View screen) throws Exception {
        return qrText(screen).getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * The text of the QR code in the screen's code image (ISO-8859-1 unless the code names its
     * charset). The image is the bare code with no quiet zone, which zxing's finder misses for a
     * few contents; read as a pure code, each module is sampled where it stands.
     */
    private static String qrText(View screen) throws Exception {
        Drawable drawable = ((ImageView) screen.findViewById(R.id.im_code)).getDrawable();
        Bitmap image = ((BitmapDrawable) drawable).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        String content = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels))),
                Map.of(DecodeHintType.CHARACTER_SET, "ISO-8859-1", DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        return content;
    }

    /** Whether the tab shows a QR code of an online code (not the placeholder). */
    private static boolean isOnlineCode(MainActivity main) {
        return showsCode(tab(main), 1);
    }

    @Test
    public void claimedCardShowsOnlineCodeFromQrService() throws Exception {
        MainActivity main = codeTab("13800000001");
        TestBackend.await("the online code", () -> "100000000000001".equals(text(main, R.id.tv_no))
                && tab(main).findViewById(R.id.tv_err).getVisibility() == View.GONE && isOnlineCode(main));
        byte[] code = qrContent(main);
        // Online code: version 01, then the platform and the card number as the QR service wrote them.
        assertEquals(1, code[0]);
        assertTrue(new String(code, StandardCharsets.ISO_8859_1).contains("3100000000000001"));
        assertEquals("12.5", text(main, R.id.tv_remaining));
        assertEquals("电子乘车卡", text(main, R.id.tv_pay));
        // Coupons of the page's scenes that are still valid: the expired one does not count.
        TestBackend.await("the coupons", () -> "2".equals(text(main, R.id.tv_size)));
        // The icons floor and, without a smoothness card, the card's purchase banner.
        TestBackend.await("the icons", () -> ((RecyclerView) tab(main).findViewById(R.id.recycler_view_icon)).getAdapter() != null);
        assertEquals(3, ((RecyclerView) tab(main).findViewById(R.id.recycler_view_icon)).getAdapter().getItemCount());
        TestBackend.await("the banner", () -> tab(main).findViewById(R.id.rl_bout).getVisibility() == View.VISIBLE);
        assertEquals("去购买", text(main, R.id.tv_button_type));

        // Without a network, a refresh draws the offline code from what the online fetch left.
        long shown = System.currentTimeMillis();
        TestBackend.await("the refresh guard", () -> System.currentTimeMillis() - shown > 1100);
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tab(main).findViewById(R.id.rl_refresh).performClick();
        shadowOf(getMainLooper()).idle();
        byte[] offline = qrContent(main);
        assertEquals(2, offline[0]);
        assertTrue(new String(offline, StandardCharsets.ISO_8859_1).contains("3100000000000001"));
    }

    private static String dialogTitle(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString();
    }

    /** The app's AlertDialog shown last (the screens also show loading dialogs). */
    private static Dialog alert() {
        return shownDialog(R.id.txt_title);
    }

    /** The dialog holding the view that is shown last, or null. */
    private static Dialog shownDialog(int viewId) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                found = dialog;
            }
        }
        return found;
    }

    @Test
    public void userWithoutCodeClaimsItThenNeedsRealName() throws Exception {
        MainActivity main = codeTab("13800000002");
        TestBackend.await("the claim dialog", () -> alert() != null);
        Dialog dialog = alert();
        assertEquals("您未领码，请前往领取乘车码", dialogTitle(dialog));
        assertEquals("您未领码，是否领取乘车码", text(main, R.id.tv_err));
        dialog.findViewById(R.id.btn_pos).performClick();
        Intent claim = shadowOf(main).getNextStartedActivity();
        assertEquals(TimeBusActivity.class.getName(), claim.getComponent().getClassName());

        TimeBusActivity screen = Robolectric.buildActivity(TimeBusActivity.class, claim).setup().get();
        // Unticked agreement: asked to agree first, nothing claimed.
        screen.findViewById(R.id.bt_button).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("未勾选协议,是否同意勾选并\n领取乘车码", dialogTitle(alert()));
        alert().dismiss();
        screen.findViewById(R.id.im_agreement).performClick();
        screen.findViewById(R.id.bt_button).performClick();
        TestBackend.await("the claim", screen::isFinishing);

        // Back on the tab: the code is claimed, and it asks for the real name next.
        TestBackend.tapGuard();
        main.findViewById(R.id.tab_home).performClick();
        main.findViewById(R.id.tab_ride_code).performClick();
        shadowOf(getMainLooper()).idle();
        TestBackend.await("the real-name status", () -> "未实名，请前往实名认证".equals(text(main, R.id.tv_err)));
        assertEquals("去实名", text(main, R.id.tv_payment));
        assertTrue(text(main, R.id.tv_no).matches("1000000\\d{8}"));
    }

    @Test
    public void loggedOutUserIsSentToLoginAndTabStaysHidden() throws Exception {
        PreferencesUtils.put(app(), "access_token", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_ride_code).performClick();
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(1600));
        TestBackend.settle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LonginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(tab(main).isShown());
    }

    /**
     * Picks the payment method at position in the tab's list of methods (3 of them), once the
     * member code shows: the picked row's note on password-free payment.
     */
    @SuppressWarnings("unchecked")
    private static String pickPayment(MainActivity main, int position) throws Exception {
        TestBackend.await("the member code", () -> "电子乘车卡".equals(text(main, R.id.tv_pay)));
        TestBackend.tapGuard();
        tab(main).findViewById(R.id.rl_pay).performClick();
        shadowOf(getMainLooper()).idle();
        java.lang.reflect.Field field = CodeFragment.class.getDeclaredField("window");
        field.setAccessible(true);
        PopupWindow list = (PopupWindow) field.get(main.getSupportFragmentManager().findFragmentByTag(CodeFragment.class.getName()));
        RecyclerView methods = list.getContentView().findViewById(R.id.rl_party);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) methods.getAdapter();
        assertEquals(3, adapter.getItemCount());
        RecyclerView.ViewHolder method = adapter.createViewHolder(methods, 0);
        adapter.bindViewHolder(method, position);
        method.itemView.findViewById(R.id.rl_member).performClick();
        return ((TextView) method.itemView.findViewById(R.id.tv_qyue)).getText().toString();
    }

    @Test
    public void wechatNeedsSigningBeforeItsCodeShows() throws Exception {
        MainActivity main = codeTab("13800000001");
        assertEquals("未开通免密支付", pickPayment(main, 1));
        TestBackend.await("the unsigned WeChat", () -> "微信未签约，请前往开通免密支付".equals(text(main, R.id.tv_err)));
        assertEquals("去签约", text(main, R.id.tv_payment));

        // Signing starts with a pre-sign id from the service; nothing is signed until WeChat reports it.
        int asked = TestBackend.start().requests("rideCode/queryId");
        tab(main).findViewById(R.id.tv_payment).performClick();
        TestBackend.await("the pre-sign id", () -> TestBackend.start().requests("rideCode/queryId") == asked + 1);
        TestBackend.settle();
        assertEquals(null, TestBackend.start().signRideCodePayment("13800000002", "WECHAT"));
        String account = TestBackend.start().signRideCodePayment("13800000001", "WECHAT");
        assertTrue(account.startsWith("W"));

        TestBackend.tapGuard();
        tab(main).findViewById(R.id.rl_refresh).performClick();
        TestBackend.await("the WeChat code", () -> account.equals(com.tordenex.bus.utils.Utils.getUserpayno(app()))
                && tab(main).findViewById(R.id.tv_err).getVisibility() == View.GONE && isOnlineCode(main));
    }

    private static android.widget.LinearLayout companionTabs(MainActivity main) {
        return tab(main).findViewById(R.id.title_container);
    }

    @Test
    public void companionsAreAddedUpToFourListedAsTabsAndRemoved() throws Exception {
        MainActivity main = codeTab("13800000005");
        pickPayment(main, 0); // the member account
        TestBackend.await("the add-companion tabs", () -> tab(main).findViewById(R.id.ll_user_add).getVisibility() == View.VISIBLE);
        tab(main).findViewById(R.id.ll_alipay_authen).performClick();
        assertEquals("添加同行人", text(main, R.id.tv_payment));
        tab(main).findViewById(R.id.tv_payment).performClick();
        TestBackend.await("the first companion", () -> companionTabs(main).getChildCount() == 2);
        assertEquals("同行人1", ((TextView) companionTabs(main).getChildAt(1)).getText().toString());

        // On a companion's tab, its add button adds the next one, up to four: then it is gone.
        for (int n = 2; n <= 4; n++) {
            int tabs = n;
            companionTabs(main).getChildAt(1).performClick();
            assertEquals(View.VISIBLE, tab(main).findViewById(R.id.rl_privacy).getVisibility());
            TestBackend.tapGuard();
            tab(main).findViewById(R.id.rl_privacy).performClick();
            TestBackend.await("companion " + n, () -> companionTabs(main).getChildCount() == tabs + 1);
        }
        companionTabs(main).getChildAt(4).performClick();
        assertEquals(View.GONE, tab(main).findViewById(R.id.rl_privacy).getVisibility());

        // Removing the chosen companion asks first, then lists the other three.
        TestBackend.tapGuard();
        tab(main).findViewById(R.id.rl_account).performClick();
        View ask = shadowOf(app()).getLatestPopupWindow().getContentView();
        assertEquals("确认关闭同行人4吗?", ((TextView) ask.findViewById(R.id.tv_text)).getText().toString());
        TestBackend.tapGuard();
        ask.findViewById(R.id.bt_dials).performClick();
        TestBackend.await("the removal", () -> companionTabs(main).getChildCount() == 4);
        companionTabs(main).getChildAt(3).performClick();
        assertEquals("同行人3", ((TextView) companionTabs(main).getChildAt(3)).getText().toString());
        assertEquals(View.VISIBLE, tab(main).findViewById(R.id.rl_privacy).getVisibility());
        // The companion's tab shows the companion's own code (another card, paid from the user's account).
        TestBackend.await("the companion's code", () -> isOnlineCode(main) && !shownCard(main).contains("3100000000000005"));
    }

    /** The text of the tab's QR code, read as ISO-8859-1 (the card number stands in it), or "". */
    private static String shownCard(MainActivity main) {
        try {
            return new String(qrContent(main), StandardCharsets.ISO_8859_1);
        } catch (Exception e) {
            return "";
        }
    }

    /** Whether the screen's code image carries a QR code that starts with the byte first. */
    private static boolean showsCode(View screen, int first) {
        try {
            return qrContent(screen)[0] == first;
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void otherRideCodeScreensOpenAndShowTheCode() throws Exception {
        PreferencesUtils.put(app(), "access_token", TestBackend.start().login("13800000001"));
        // The ride-code page as a screen of its own: without companions, it offers to add one.
        BuscodeActivity page = Robolectric.buildActivity(BuscodeActivity.class, new Intent(app(), BuscodeActivity.class)).setup().get();
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(1600));
        TestBackend.await("the page's answer", () -> page.findViewById(R.id.ll_user_add).getVisibility() == View.VISIBLE);

        // The guest code screen: the fare's name and rules.
        TestBackend.tapGuard();
        PreferencesUtils.put(app(), "bus_type", "");
        CodeActivity guest = Robolectric.buildActivity(CodeActivity.class, new Intent(app(), CodeActivity.class)).setup().get();
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(1600));
        View screen = guest.getWindow().getDecorView();
        TestBackend.await("the guest code", () -> "普通乘车码".equals(((TextView) screen.findViewById(R.id.tv_stations)).getText().toString()));
        assertTrue(((TextView) screen.findViewById(R.id.tv_commuting)).getText().toString().startsWith("工作日收费（周一至周五）\n"));
        assertEquals("游客用户乘车码普通乘车码", qrText(screen));
        // with no payment method stored, the loading dialog closes once the code is asked for
        assertFalse(Screens.loading(guest));

        // The older ride-code fragment, in a host of its own (no screen of the app hosts it).
        TestBackend.tapGuard();
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RideCodeFragment()).commitNow();
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(1600));
        TestBackend.await("the fragment's online code", () -> showsCode(host.getWindow().getDecorView(), 1));
    }

    @Test
    public void guestCodeScreenListsTheAccountsPaymentMethods() throws Exception {
        TestBackend.tapGuard();
        PreferencesUtils.put(app(), "access_token", TestBackend.start().login("13800000001"));
        PreferencesUtils.put(app(), "bus_type", "");
        CodeActivity guest = Robolectric.buildActivity(CodeActivity.class, new Intent(app(), CodeActivity.class)).setup().get();
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(1600));
        View screen = guest.getWindow().getDecorView();
        TestBackend.await("the guest code", () -> "普通乘车码".equals(((TextView) screen.findViewById(R.id.tv_stations)).getText().toString()));
        // The chooser lists the methods of the code's answer, the member account with its balance.
        TestBackend.tapGuard();
        screen.findViewById(R.id.rl_pay).performClick();
        RecyclerView methods = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_party);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) methods.getAdapter();
        assertEquals(3, adapter.getItemCount());
        RecyclerView.ViewHolder member = adapter.createViewHolder(methods, 0);
        adapter.bindViewHolder(member, 0);
        assertEquals("(余额：12.5元）", ((TextView) member.itemView.findViewById(R.id.tv_monkey)).getText().toString());
    }

    @Test
    public void companionPageShowsTheSignedPaymentsCodeAndRefreshesIt() throws Exception {
        // On the tab: WeChat signed and its code shown, a companion added; then the tab is left.
        MainActivity main = codeTab("13800000016");
        pickPayment(main, 1);
        TestBackend.await("the unsigned WeChat", () -> "去签约".equals(text(main, R.id.tv_payment)));
        int asked = TestBackend.start().requests("rideCode/queryId");
        tab(main).findViewById(R.id.tv_payment).performClick();
        TestBackend.await("the pre-sign id", () -> TestBackend.start().requests("rideCode/queryId") == asked + 1);
        TestBackend.start().signRideCodePayment("13800000016", "WECHAT");
        TestBackend.tapGuard();
        tab(main).findViewById(R.id.rl_refresh).performClick();
        TestBackend.await("the WeChat code", () -> "weixin".equals(com.tordenex.bus.utils.Utils.getBustype(app())));
        tab(main).findViewById(R.id.ll_alipay_authen).performClick();
        tab(main).findViewById(R.id.tv_payment).performClick();
        TestBackend.await("the companion", () -> companionTabs(main).getChildCount() == 2);
        main.findViewById(R.id.tab_home).performClick();

        // The companion page draws the code the service signed for WeChat: the card's online code, in hex.
        TestBackend.tapGuard();
        BuscodeActivity page = Robolectric.buildActivity(BuscodeActivity.class, new Intent(app(), BuscodeActivity.class)).setup().get();
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(1600));
        View screen = page.getWindow().getDecorView();
        TestBackend.await("the signed code", () -> signedCode(screen).startsWith("01"));
        String code = signedCode(screen);
        assertTrue(code.contains(java.util.HexFormat.of().formatHex("3100000000000016".getBytes(StandardCharsets.US_ASCII))));
        // 20 s on, the page fetches and draws a new one.
        TestBackend.tapGuard();
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(20));
        TestBackend.await("the refreshed code", () -> signedCode(screen).startsWith("01") && !code.equals(signedCode(screen)));

        // Its payment methods: the member account's row with the account's icon; picked, the
        // badge counts the user's valid ride coupons.
        TestBackend.tapGuard();
        screen.findViewById(R.id.rl_pay).performClick();
        RecyclerView methods = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_party);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) methods.getAdapter();
        RecyclerView.ViewHolder member = adapter.createViewHolder(methods, 0);
        adapter.bindViewHolder(member, 0);
        assertEquals(R.mipmap.code_balance, shadowOf(((ImageView) member.itemView.findViewById(R.id.im_item_pay)).getDrawable()).getCreatedFromResId());
        member.itemView.findViewById(R.id.rl_member).performClick();
        TestBackend.await("the coupons", () -> screen.findViewById(R.id.tv_size).isShown());
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_size)).getText().toString());
        // A refresh keeps the member account's code: the account's other payment methods do not
        // ask for another one.
        TestBackend.settle();
        TestBackend.tapGuard();
        screen.findViewById(R.id.rl_refresh).performClick();
        TestBackend.settle();
        assertNotEquals("请更换支付方式", ((TextView) screen.findViewById(R.id.tv_err)).getText().toString());
        assertNull(shownDialog(R.id.text_pay));
    }

    /** The text of the screen's QR code in lower case, or "". */
    private static String signedCode(View screen) {
        try {
            return qrText(screen).toLowerCase();
        } catch (Exception e) {
            return "";
        }
    }

    @Test
    public void unpaidRideOrderIsShownUntilPaid() throws Exception {
        String order = TestBackend.start().rideCodeRide("13800000001", "MEMACCOUNT", 200);
        try {
            MainActivity main = codeTab("13800000001");
            TestBackend.await("the unpaid order", () -> alert() != null);
            assertEquals("存在未支付订单，请进行支付", dialogTitle(alert()));
            assertEquals("存在未支付订单，请进行支付", text(main, R.id.tv_err));
            alert().findViewById(R.id.btn_pos).performClick();
            Intent[] next = new Intent[1];
            TestBackend.await("the order list", () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
            assertTrue(next[0].getStringExtra("url").contains("orderList?payType=MEMACCOUNT&token="));

            assertTrue(TestBackend.start().payRideOrder("13800000001", order));
            order = null;
            TestBackend.tapGuard();
            main.findViewById(R.id.tab_home).performClick();
            main.findViewById(R.id.tab_ride_code).performClick();
            shadowOf(getMainLooper()).idle();
            TestBackend.await("the code again", () -> tab(main).findViewById(R.id.tv_err).getVisibility() == View.GONE && isOnlineCode(main));
        } finally {
            if (order != null) {
                TestBackend.start().payRideOrder("13800000001", order);
            }
        }
    }

    @Test
    public void alipaySigningNeedsTheAlipayApp() throws Exception {
        MainActivity main = codeTab("13800000001");
        assertEquals("未开通免密支付", pickPayment(main, 2));
        TestBackend.await("the unsigned Alipay", () -> "支付宝未签约，请前往开通免密支付".equals(text(main, R.id.tv_err)));
        int asked = TestBackend.start().requests("rideCode/queryId");
        tab(main).findViewById(R.id.tv_payment).performClick();
        TestBackend.await("the pre-sign id", () -> TestBackend.start().requests("rideCode/queryId") == asked + 1);
        TestBackend.await("the missing app", () -> "未安装支付宝".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Nothing signed by asking: the code still waits for the signing.
        TestBackend.tapGuard();
        tab(main).findViewById(R.id.rl_refresh).performClick();
        TestBackend.settle();
        shadowOf(getMainLooper()).idle();
        assertEquals("支付宝未签约，请前往开通免密支付", text(main, R.id.tv_err));
    }
}
