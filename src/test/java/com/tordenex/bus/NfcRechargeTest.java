package com.tordenex.bus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.tordenex.bus.Screens.row;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordenex.bus.activity.AlipayAutheActivity;
import com.tordenex.bus.activity.BusCardActivity;
import com.tordenex.bus.activity.DetailsActivity;
import com.tordenex.bus.activity.NfcActivity;
import com.tordenex.bus.activity.NfcDetailsActivity;
import com.tordenex.bus.activity.NfcGuideActivity;
import com.tordenex.bus.activity.NfcRecordsActivity;
import com.tordenex.bus.activity.NfcStatusActivity;
import com.tordenex.bus.activity.RechargeRecordActivity;
import com.tordenex.bus.activity.WebviewActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.BackendServer;
import stub.TransitCard;

/**
 * Recharging an NFC card (NfcDetailsActivity's order, payment, NfcActivity writing the card
 * through the card service stand-in's load steps), a write that stops midway and is finished by
 * NfcStatusActivity, and the recharge records, an order's detail and its refund.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TransitCard.InField.class)
public class NfcRechargeTest {
    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @After
    public void letRequestsAnswer() throws Exception {
        TestBackend.settle();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static BackendServer server() {
        return TestBackend.start();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Intent started(Activity from, String what) throws InterruptedException {
        Intent[] next = new Intent[1];
        TestBackend.await(what, () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The details screen the read card opens, once its card, amounts and promotion are shown. */
    private static ActivityController<NfcDetailsActivity> details(Intent intent) throws Exception {
        ActivityController<NfcDetailsActivity> details = Robolectric.buildActivity(NfcDetailsActivity.class, intent).setup();
        NfcDetailsActivity shown = details.get();
        RecyclerView promotion = shown.findViewById(R.id.recycler_view);
        TestBackend.await("the amounts, the card and the promotion", () -> text(shown, R.id.tv_amount2).equals("¥  20")
                && text(shown, R.id.card_no).startsWith("卡号") && promotion.getAdapter() != null);
        TestBackend.settle();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        Thread.sleep(1100);
        return details;
    }

    /** A recharge ordered on the details screen: the screens and the payment the page names. */
    private static final class Order {
        NfcActivity nfc;
        Intent request;
        ActivityController<NfcDetailsActivity> details;
        String payOrderId;
    }

    /**
     * The card is read, the details screen shows it; the user picks the second amount (20 yuan),
     * or the promotion's product, and recharges: the order's payment page opens.
     */
    private static Order orderRecharge(NfcActivity nfc, boolean promotion) throws Exception {
        Intent intent = started(nfc, "the card's details");
        ActivityController<NfcDetailsActivity> details = details(intent);
        NfcDetailsActivity shown = details.get();
        if (promotion) {
            View product = row(shown.findViewById(R.id.recycler_view), 0);
            assertEquals("剩余1次", ((TextView) product.findViewById(R.id.tv_number)).getText().toString());
            product.performClick();
        } else {
            shown.findViewById(R.id.tv_amount2).performClick();
        }
        int asked = server().requests("busCard/recharge");
        shown.findViewById(R.id.btn_start_face).performClick();
        long tapped = System.currentTimeMillis();
        TestBackend.await("the order or the guard's second", () -> server().requests("busCard/recharge") > asked
                || System.currentTimeMillis() - tapped > 1100);
        if (server().requests("busCard/recharge") == asked) {
            // the button's double-tap guard and the request's own guard fell on two milliseconds: tap again
            Thread.sleep(1100);
            shown.findViewById(R.id.btn_start_face).performClick();
        }
        Intent page = started(shown, "the payment page");
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        Order order = new Order();
        order.nfc = nfc;
        order.request = intent;
        order.details = details;
        order.payOrderId = Uri.parse(page.getStringExtra("url")).getQueryParameter("payOrderId");
        return order;
    }

    /** A card read and a 20 yuan recharge ordered and paid. */
    private static Order paidOrder(TransitCard card) throws Exception {
        Order order = orderRecharge(NfcCardTest.readCard(card), false);
        assertTrue(server().payNfcOrder(order.payOrderId));
        return order;
    }

    /** Back from the payment page: the details screen sees the paid order and hands back to NfcActivity. */
    private static void backFromPayment(Order order) throws Exception {
        order.details.pause().resume();
        TestBackend.await("the paid order", () -> order.details.get().isFinishing());
        shadowOf(order.nfc).receiveResult(order.request, Activity.RESULT_OK, new Intent());
    }

    /** A recharge with the promotion's product (pay 30 yuan, 33 on the card). */
    @Test
    public void rechargesTheCardOncePaid() throws Exception {
        TransitCard card = new TransitCard(NfcCardTest.AID_TRANSPORT, "7300000022223333", 1000);
        NfcActivity nfc = NfcCardTest.readCard(card);
        Order order = orderRecharge(nfc, true);

        // unpaid: back on the details screen nothing is written and the screen stays
        int queried = server().requests("order/query");
        order.details.pause().resume();
        TestBackend.await("the order query", () -> server().requests("order/query") > queried);
        TestBackend.settle();
        assertFalse(order.details.get().isFinishing());
        assertEquals(1000, card.balance);

        assertTrue(server().payNfcOrder(order.payOrderId));
        backFromPayment(order);
        TestBackend.await("the card written", () -> text(nfc, R.id.tv_card_number).equals("充值成功"));
        assertEquals(1000 + 3300, card.balance);
        TestBackend.await("the write reported", () -> server().requests("busCard/payState") > 0);

        // The older card screen: its recharge-orders tab lists the order
        BusCardActivity cards = Robolectric.buildActivity(BusCardActivity.class).setup().get();
        RecyclerView orders = cards.findViewById(R.id.rl_records_party);
        TestBackend.await("the recharge orders", () -> orders.getAdapter() != null);
        assertEquals("充值成功", ((TextView) row(orders, 0).findViewById(R.id.tv_type_name)).getText().toString());
    }

    /**
     * A paid order whose write could not begin (no card at the phone): reading the card again
     * offers to write it (the paid-order dialog), and writes it.
     */
    @Test
    public void readingTheCardAgainOffersToWriteAPaidOrder() throws Exception {
        TransitCard card = new TransitCard(NfcCardTest.AID_TRANSPORT, "7300000012345678", 100);
        Order order = paidOrder(card);
        TransitCard.InField.card = null;
        int steps = server().requests("nfccard/rechargeCard");
        backFromPayment(order);
        TestBackend.await("the write's first step", () -> server().requests("nfccard/rechargeCard") > steps);
        TestBackend.settle();
        assertEquals(100, card.balance);

        NfcActivity again = NfcCardTest.readCard(card);
        TestBackend.await("the paid-order dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ll_network) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_network).performClick();
        TestBackend.await("the card written", () -> text(again, R.id.tv_card_number).equals("充值成功"));
        assertEquals(100 + 2000, card.balance);
    }

    /** Where a recharge needs a verified real name, an unverified user is sent to verify it instead of ordering. */
    @Test
    public void anUnverifiedUserIsSentToRealNameVerification() throws Exception {
        NfcActivity nfc = NfcCardTest.readCard("13800000002", new TransitCard(NfcCardTest.AID_TRANSPORT, "7300000022223333", 0));
        NfcDetailsActivity shown = details(started(nfc, "the card's details")).get();
        int asked = server().requests("busCard/recharge");
        shown.findViewById(R.id.tv_amount1).performClick();
        shown.findViewById(R.id.btn_start_face).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertEquals(AlipayAutheActivity.class.getName(), started(shown, "real-name verification").getComponent().getClassName());
        TestBackend.settle();
        assertEquals(asked, server().requests("busCard/recharge"));
    }

    /** A card opened as type "0" is checked by the card service with its number and balance, not ordered. */
    @Test
    public void aTypeZeroCardIsCheckedByTheCardService() throws Exception {
        NfcActivity nfc = NfcCardTest.readCard(new TransitCard(NfcCardTest.AID_TRANSPORT, "7300000022223333", 1000));
        NfcDetailsActivity shown = details(started(nfc, "the card's details").putExtra("type", "0")).get();
        int checked = server().requests("nfccard/checkCard");
        shown.findViewById(R.id.tv_amount2).performClick();
        shown.findViewById(R.id.btn_start_face).performClick();
        TestBackend.await("the card service's check", () -> server().requests("nfccard/checkCard") > checked);
        TestBackend.settle();
        assertFalse(ShadowToast.showedToast("该卡不支持充值"));
    }

    /**
     * A paid order not yet on the card, in the card's records; its detail; the refund is
     * accepted and the order shows as refunding, without the refund and write buttons.
     */
    @Test
    public void recordsShowTheOrderAndRefundIt() throws Exception {
        TransitCard card = new TransitCard(NfcCardTest.AID_TRANSPORT, "7300000044445555", 500);
        Order order = paidOrder(card);

        NfcDetailsActivity shown = order.details.get();
        shown.findViewById(R.id.tv_record_topup).performClick();
        Intent intent = started(shown, "the records");
        NfcRecordsActivity records = Robolectric.buildActivity(NfcRecordsActivity.class, intent).setup().get();
        RecyclerView list = records.findViewById(R.id.rl_order_list);
        TestBackend.await("the card's orders", () -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("待写卡", ((TextView) first.findViewById(R.id.tv_type_name)).getText().toString());
        assertEquals("20.0", ((TextView) first.findViewById(R.id.im_work)).getText().toString());

        first.performClick();
        DetailsActivity detail = Robolectric.buildActivity(DetailsActivity.class, started(records, "the order's detail")).setup().get();
        TestBackend.await("the order", () -> text(detail, R.id.tv_type).equals("待写卡"));
        assertEquals("7300000044445555", text(detail, R.id.tv_bus_code));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_toilet_search).getVisibility());
        detail.findViewById(R.id.ll_toilet_search).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dial).performClick();
        TestBackend.await("the refund", () -> text(detail, R.id.tv_type).equals("退款中"));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_toilet_search).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_refund).getVisibility());
        assertEquals(500, card.balance);

        // from the records again, the refunding order's detail shows its state and note
        NfcRecordsActivity again = Robolectric.buildActivity(NfcRecordsActivity.class, intent).setup().get();
        RecyclerView orders = again.findViewById(R.id.rl_order_list);
        TestBackend.await("the card's orders", () -> orders.getAdapter() != null);
        row(orders, 0).performClick();
        DetailsActivity refunding = Robolectric.buildActivity(DetailsActivity.class, started(again, "the order's detail")).setup().get();
        TestBackend.await("the refunding order", () -> text(refunding, R.id.tv_type).equals("退款中"));
        assertEquals("退款中：已提交退款申请，请耐心等待退款完成。", text(refunding, R.id.tv_text));
        assertEquals(app().getColor(R.color.orange), ((TextView) refunding.findViewById(R.id.tv_text)).getCurrentTextColor());
    }

    /**
     * The card leaves the phone after the load began and before it was credited: the balance
     * stays. From the guide's recharge records the order's refund is refused (the write's
     * outcome is not known to the card service); writing again from the detail
     * (NfcStatusActivity) finishes the load.
     */
    @Test
    public void aWriteStoppedMidwayIsFinishedByNfcStatusActivityAndNotRefunded() throws Exception {
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        TransitCard card = new TransitCard(NfcCardTest.AID_TRANSPORT, "7300000066667777", 800);
        Order order = paidOrder(card);
        card.answersBeforeLeaving = 2;
        backFromPayment(order);
        TestBackend.await("the card taken away", () -> card.answersBeforeLeaving == 0);
        TestBackend.settle();
        assertEquals(800, card.balance);
        assertFalse(text(order.nfc, R.id.tv_card_number).equals("充值成功"));

        NfcGuideActivity guide = Robolectric.buildActivity(NfcGuideActivity.class).setup().get();
        guide.findViewById(R.id.im_order_guide).performClick();
        RechargeRecordActivity all = Robolectric.buildActivity(RechargeRecordActivity.class, started(guide, "the records")).setup().get();
        RecyclerView list = all.findViewById(R.id.rl_records_party);
        TestBackend.await("the user's orders", () -> list.getAdapter() != null);
        row(list, 0).performClick();
        DetailsActivity detail = Robolectric.buildActivity(DetailsActivity.class, started(all, "the order's detail")).setup().get();
        TestBackend.await("the order", () -> text(detail, R.id.tv_type).equals("待写卡"));
        detail.findViewById(R.id.ll_toilet_search).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dial).performClick();
        TestBackend.await("the refusal", () -> ShadowToast.showedToast("写卡结果未确认，请先贴卡完成写卡"));

        detail.findViewById(R.id.ll_network).performClick();
        card.answersBeforeLeaving = -1;
        ActivityController<NfcStatusActivity> status =
                Robolectric.buildActivity(NfcStatusActivity.class, started(detail, "the write screen")).setup();
        status.newIntent(NfcCardTest.tagIntent());
        TestBackend.await("the card written", () -> text(status.get(), R.id.tv_card_number).equals("充值成功"));
        assertEquals(800 + 2000, card.balance);
    }
}
