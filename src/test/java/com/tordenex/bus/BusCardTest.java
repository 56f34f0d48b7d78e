/*
 * Walks the bus-card screens under Robolectric against the TestBackend server. A test logs a
 * seeded phone number in, stores the token and opens each activity from the intent the previous
 * screen started. It then waits for the server's answers before asserting on views. Started
 * intents are caught by calling clearStarted before a tap and awaitStarted after it, so the pair
 * must bracket exactly the tap being checked. A refreshed card list is detected by its adapter
 * being a different object, which is why cards takes the adapter seen before.
 */
package com.tordenex.bus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.tordenex.bus.Screens.awaitStarted;
import static com.tordenex.bus.Screens.clearStarted;
import static com.tordenex.bus.Screens.row;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordenex.bus.activity.BusCardManageActivity;
import com.tordenex.bus.activity.BusRecordsActivity;
import com.tordenex.bus.activity.MainActivity;
import com.tordenex.bus.activity.NfcServicehActivity;
import com.tordenex.bus.activity.WebviewActivity;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.utils.PreferencesUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Bus cards: the service hub, the card list, bind and unbind, report lost, a card's trips and recharges, the invoice page. */
@RunWith(RobolectricTestRunner.class)
public class BusCardTest {
    /** stubs/data/cards.json: a real-name user with a bound card in use, an unbound one and a returned one. */
    private static final String CARD_USER = "13800000001";
    private static final String BOUND_CARD = "31000012345678";
    private static final String UNBOUND_CARD = "31000087654321";
    /** stubs/data/cards.json: users with one bound card in use each. */
    private static final String BIND_USER = "13800000002";
    private static final String BIND_USER_CARD = "32000022223333";
    private static final String LOST_USER = "13800000004";

    /**
     * loggedIn calls TestBackend.start again to reach the server for its logins; starting it here
     * ensures the server runs before the first activity of the class is built.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /**
     * Each test starts logged out, with the authority preference set and an empty access token.
     * loggedIn later replaces the token, and loggedOutTheListIsRefused depends on it staying
     * empty.
     */
    @Before
    public void agreed() {
        PreferencesUtils.put(app(), "authority", "Authority");
        PreferencesUtils.put(app(), "access_token", "");
    }

    /**
     * Runs after every test so that replies to requests the screens already sent are handled
     * before the next test's screens open.
     */
    @After
    public void letRequestsAnswer() throws Exception {
        TestBackend.settle();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Must run before the screen is built, because opening the screen sends its first request, as
     * the logged-out test shows when no token is present.
     */
    private static void loggedIn(String phone) {
        PreferencesUtils.put(app(), "access_token", TestBackend.start().login(phone));
    }

    /**
     * setup() moves the activity through create, start, resume and visible, so the requests it
     * sends on opening have already gone out when this returns.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The card list, once a new answer has replaced the adapter it had before. */
    private static RecyclerView cards(BusCardManageActivity manage, RecyclerView.Adapter<?> before) throws InterruptedException {
        RecyclerView list = manage.findViewById(R.id.rl_party);
        TestBackend.await("the card list", () -> list.getAdapter() != null && list.getAdapter() != before);
        return list;
    }

    private static BusCardManageActivity manageScreen(String phone) {
        loggedIn(phone);
        return open(BusCardManageActivity.class, new Intent(app(), BusCardManageActivity.class));
    }

    /**
     * Returns only the popup window shown most recently, so callers read it right after the tap
     * that opens one.
     */
    private static PopupWindow popup() {
        return shadowOf(app()).getLatestPopupWindow();
    }

    /** Confirms the bind/unbind popup of a row (after the list's two-second guard on those buttons). */
    private static void bindOrUnbind(View row) {
        // Advances the main looper's clock past the guard; tasks posted in that window run during
        // the idle.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A row with rl_records visible offers its action on ll_recharge_record, otherwise on
        // ll1_recharge_record. Clicking tv_cancel inside the popup then carries the action out, as
        // the refreshed list in both tests shows.
        View button = row.findViewById(R.id.rl_records).getVisibility() == View.VISIBLE
                ? row.findViewById(R.id.ll_recharge_record) : row.findViewById(R.id.ll1_recharge_record);
        button.performClick();
        popup().getContentView().findViewById(R.id.tv_cancel).performClick();
    }

    @Test
    public void serviceHallListsTheCardsBindsOneAndShowsTripsRechargesAndTheInvoice() throws Exception {
        // Logged in before MainActivity is built, so the home entries load for this user.
        loggedIn(CARD_USER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView icons = main.findViewById(R.id.rl_list_reout);
        TestBackend.await("the home entries", () -> icons.getAdapter() != null);
        // tapGuard comes first so the app's double-tap guard does not drop the tap. clearStarted
        // drops earlier intents so that awaitStarted returns the one this tap starts.
        TestBackend.tapGuard();
        clearStarted();
        // Position 1 of the home entries list is the service hall; the local only names the index.
        int serviceHall = 1;
        row(icons, serviceHall).performClick();
        Intent hubIntent = awaitStarted("the service hub");
        assertEquals(NfcServicehActivity.class.getName(), hubIntent.getComponent().getClassName());
        NfcServicehActivity hub = open(NfcServicehActivity.class, hubIntent);

        hub.findViewById(R.id.ll_buscard_manage).performClick();
        Intent manageIntent = awaitStarted("the card management");
        BusCardManageActivity manage = open(BusCardManageActivity.class, manageIntent);
        // Three rows for the card user: the bound card at 0, the unbound one at 1 with a masked
        // balance, and the returned one at 2.
        RecyclerView list = cards(manage, null);
        assertEquals(3, list.getAdapter().getItemCount());
        View unbound = row(list, 1);
        assertEquals("卡号：" + UNBOUND_CARD, text(unbound, R.id.tv_order));
        assertEquals("余额：**** 元", text(unbound, R.id.tv_order_rmb));
        assertEquals("已退卡", text(row(list, 2), R.id.tv_card_type));

        bindOrUnbind(unbound);
        // After binding, row 1 offers unbinding and shows a balance, read from the newly set
        // adapter.
        list = cards(manage, list.getAdapter());
        assertEquals("去解绑", text(row(list, 1), R.id.bt_recharge_record));
        assertEquals("余额：8.00元", text(row(list, 1), R.id.tv_order_rmb));

        // Cleared again so that the hub and manage intents cannot be taken for the records screen.
        clearStarted();
        View bound = row(list, 0);
        assertEquals("余额：23.50元", text(bound, R.id.tv_order_rmb));
        bound.findViewById(R.id.rl_out).performClick();
        Intent recordsIntent = awaitStarted("the card's records");
        // The records screen learns which card to show from the cardNo extra of the started
        // intent.
        assertEquals(BOUND_CARD, recordsIntent.getStringExtra("cardNo"));
        BusRecordsActivity records = open(BusRecordsActivity.class, recordsIntent);
        RecyclerView trips = records.findViewById(R.id.rl_party);
        TestBackend.await("the trips", () -> trips.getAdapter() != null);
        // Three trips, newest first: row 0 holds the latest line, vehicle and time.
        assertEquals(3, trips.getAdapter().getItemCount());
        View newest = row(trips, 0);
        assertEquals("1路", text(newest, R.id.tv_order));
        assertEquals("A1004", text(newest, R.id.tv_order_no));
        assertEquals("2026-12-12 07:55:03", text(newest, R.id.tv_order_rmb));
        // The recharge button reloads the same RecyclerView with a new adapter, so the wait
        // compares against the trip adapter kept here. The single recharge row then replaces the
        // three trips.
        RecyclerView.Adapter<?> tripAdapter = trips.getAdapter();
        records.findViewById(R.id.bt_recharge_record).performClick();
        TestBackend.await("the recharges", () -> trips.getAdapter() != tripAdapter);
        assertEquals(1, trips.getAdapter().getItemCount());
        assertEquals("2026-12-11 12:00:00", text(row(trips, 0), R.id.tv_order_rmb));
        // Reports the card lost from the records screen: tv_card_Name opens the popup and its
        // tv_cancel confirms. The result is only visible as the success toast.
        records.findViewById(R.id.tv_card_Name).performClick();
        popup().getContentView().findViewById(R.id.tv_cancel).performClick();
        TestBackend.await("the card reported lost", () -> ShadowToast.showedToast("挂失成功"));

        clearStarted();
        // The hub was tapped earlier in this test, so the guard is awaited again before the next
        // tap on it.
        TestBackend.tapGuard();
        hub.findViewById(R.id.ll_bus_invoice).performClick();
        Intent invoice = awaitStarted("the invoice page");
        assertEquals(WebviewActivity.class.getName(), invoice.getComponent().getClassName());
        // The invoice URL carries the token preference, a different key from access_token. The
        // test requires that it has been stored by now and appended to Config.USER_INVOICE as the
        // token query parameter.
        String token = (String) PreferencesUtils.get(app(), "token", "");
        assertFalse(token.isEmpty());
        assertEquals(Config.USER_INVOICE + "?token=" + token, invoice.getStringExtra("url"));
    }

    @Test
    public void unbindingHidesTheBalanceAndTheServerRefusesAnUnboundOrUnknownCard() throws Exception {
        BusCardManageActivity manage = manageScreen(BIND_USER);
        RecyclerView list = cards(manage, null);
        // Row 0 is this user's one bound card, so the shared helper unbinds it; afterwards the row
        // offers binding and masks the balance.
        bindOrUnbind(row(list, 0));
        list = cards(manage, list.getAdapter());
        assertEquals("去绑定", text(row(list, 0), R.id.bt_recharge_record));
        assertEquals("余额：**** 元", text(row(list, 0), R.id.tv_order_rmb));

        clearStarted();
        // The app refuses to open the records of an unbound card by itself: a toast shows, and
        // assertNull confirms that no activity was started, with nothing awaited from the server.
        row(list, 0).findViewById(R.id.rl_out).performClick();
        assertTrue(ShadowToast.showedToast("请先绑定该卡"));
        assertNull(shadowOf(app()).getNextStartedActivity());

        // busCard is called directly, skipping the popup, to reach the server's refusals: first
        // the card just unbound, then a number absent from the seed data.
        manage.busCard(BIND_USER_CARD, 1);
        TestBackend.await("the refusal", () -> ShadowToast.showedToast("该卡未绑定"));
        manage.busCard("39999999999999", 0);
        TestBackend.await("the unknown card", () -> ShadowToast.showedToast("未查询到该卡"));
    }

    @Test
    public void reportingLostWaitsForTheCountdownThenGreysTheCard() throws Exception {
        BusCardManageActivity manage = manageScreen(LOST_USER);
        RecyclerView list = cards(manage, null);
        row(list, 0).findViewById(R.id.ll_travel_record).performClick();
        // The confirm button starts disabled and stays so after three seconds of looper time. By
        // seven seconds it is enabled with the confirm label, so the countdown ends between those
        // two points.
        TextView confirm = popup().getContentView().findViewById(R.id.tv_cancel);
        assertFalse(confirm.isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(confirm.isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(confirm.isEnabled());
        assertEquals("确认挂失", confirm.getText().toString());
        confirm.performClick();

        // Confirming refreshes the list. The card row then shows the lost state both in its type
        // label and on its button, and the latest popup is the success one.
        list = cards(manage, list.getAdapter());
        View card = row(list, 0);
        assertEquals("已挂失", text(card, R.id.tv_card_type));
        assertEquals("已挂失", text(card, R.id.bt_travel_record));
        assertEquals("挂失成功", text(popup().getContentView(), R.id.tv_title));
        // Tapping the lost card's button again must not open another popup; the latest popup is
        // still the same object.
        PopupWindow success = popup();
        card.findViewById(R.id.ll_travel_record).performClick();
        assertTrue(popup() == success);
    }

    @Test
    public void loggedOutTheListIsRefused() throws Exception {
        // With the empty access token from agreed, the list request is refused with the
        // expired-login toast. After settle, no adapter was ever set on the list.
        BusCardManageActivity manage = open(BusCardManageActivity.class, new Intent(app(), BusCardManageActivity.class));
        TestBackend.await("the refusal", () -> ShadowToast.showedToast("登录已失效，请重新登录"));
        TestBackend.settle();
        assertNull(((RecyclerView) manage.findViewById(R.id.rl_party)).getAdapter());
    }
}
