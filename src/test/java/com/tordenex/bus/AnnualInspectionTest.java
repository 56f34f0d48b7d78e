/*
 * Drives the annual-inspection flow from end to end under Robolectric. Each test enters at the
 * service hall, taps a TransitCard through the NFC adapter's pending intent, builds each next
 * activity from the Intent it captures, and checks screen text and TestBackend's request counts
 * per endpoint. TransitCard.InField.card is static and shared by every tap, and TestBackend.settle
 * runs before and after each test.
 */
package com.tordenex.bus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.tordenex.bus.Screens.awaitStarted;
import static com.tordenex.bus.Screens.clearStarted;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.tordenex.bus.activity.NfcServicehActivity;
import com.tordenex.bus.annualnfc.CardAuthenActivity;
import com.tordenex.bus.annualnfc.SuccesNfcActivity;
import com.tordenex.bus.annualnfc.YearsNfcActivity;
import com.tordenex.bus.utils.PreferencesUtils;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import stub.TransitCard;

/**
 * Annual card inspection: the service hall's entry, the card read and the due check
 * (YearsNfcActivity), the holder's name, ID number and face check (CardAuthenActivity), the second
 * tap, the order and the writing (SuccesNfcActivity), against the card service stand-in
 * (stub.NfcAnnualApi) and the stand-in card (stub.TransitCard), tapped as NfcAdapter's foreground
 * dispatch delivers a card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TransitCard.InField.class)
public class AnnualInspectionTest {
    /**
     * Account passed to TestBackend.login; the token it returns becomes access_token in the app's
     * preferences.
     */
    private static final String MEMBER = "13800000001";
    /** stubs/data/nfc.json: due cards with their holders, and a card with none. */
    private static final String CARD_A = "7300000055550001";
    private static final String CARD_B = "7300000055550002";
    private static final String OTHER_CARD = "7300000012345678";

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void nfcPhoneLoggedIn() throws Exception {
        TestBackend.settle();
        // Both preference entries are written before any screen opens, so the screens start out
        // logged in.
        PreferencesUtils.put(app(), "authority", "Authority");
        PreferencesUtils.put(app(), "access_token", TestBackend.start().login(MEMBER));
        // Robolectric reports NFC hardware present, so NfcAdapter.getDefaultAdapter returns an
        // adapter, and that adapter reports enabled.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app())).setEnabled(true);
        // Every media source gets empty MediaInfo, so a MediaPlayer the screens create can prepare
        // instead of being refused as an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Set for every test and cleared after it, because system properties outlive a single
        // test.
        System.setProperty("mpverify.resultStatus", "9000");
    }

    @After
    public void letRequestsAnswer() throws Exception {
        TestBackend.settle();
        System.clearProperty("mpverify.resultStatus");
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The service hall's annual-inspection entry (past the app's one-second double-tap guard): the first screen. */
    private static ActivityController<YearsNfcActivity> annualEntry() throws InterruptedException {
        // setup runs the hall through create, start and resume, so its click handlers are in
        // place.
        NfcServicehActivity hall = Robolectric.buildActivity(NfcServicehActivity.class,
                new Intent(app(), NfcServicehActivity.class)).setup().get();
        TestBackend.tapGuard();
        // Drops the started intents recorded so far, so awaitStarted sees the one this click
        // starts.
        clearStarted();
        hall.findViewById(R.id.rl_annual_audit).performClick();
        Intent years = awaitStarted("the annual inspection");
        assertEquals(YearsNfcActivity.class.getName(), years.getComponent().getClassName());
        // Robolectric only records the started Intent, so the test builds the next activity itself
        // from it.
        return Robolectric.buildActivity(YearsNfcActivity.class, years).setup();
    }

    /** The card held to the phone: the system fills the tag into the screen's foreground-dispatch intent. */
    private static void tap(ActivityController<?> screen, TransitCard card) throws Exception {
        // The shadowed tag hands out this card on the next read. The field is static, so it
        // applies to whichever screen is tapped next.
        TransitCard.InField.card = card;
        clearStarted();
        // getIntent() returns the PendingIntent the screen last passed to
        // enableForegroundDispatch, so this works only once a screen has registered one. Sending
        // it with the tag intent as fill-in starts an activity.
        shadowOf(NfcAdapter.getDefaultAdapter(app())).getIntent().send(app(), 0, NfcCardTest.tagIntent());
        // That started intent is handed to the screen already running as a new intent, not as a
        // new activity.
        screen.newIntent(shadowOf(app()).getNextStartedActivity());
    }

    /** The holder check with the name and ID number typed in and the face check started. */
    private static CardAuthenActivity holderCheck(Intent intent, String name, String idNumber) {
        // Built and set up before any typing, so the text goes into the live fields.
        CardAuthenActivity check = Robolectric.buildActivity(CardAuthenActivity.class, intent).setup().get();
        ((EditText) check.findViewById(R.id.ed_mame)).setText(name);
        ((EditText) check.findViewById(R.id.ed_card)).setText(idNumber);
        // The outcome arrives later, so callers wait with awaitStarted or idle the main looper.
        check.findViewById(R.id.btn_start_face).performClick();
        return check;
    }

    private static void awaitDialog(String title) throws InterruptedException {
        // Polls until the latest dialog is showing and its title starts with the given text. No
        // dialog yet, or no title view, counts as not yet.
        TestBackend.await("the dialog " + title, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView shown = dialog == null ? null : dialog.findViewById(R.id.txt_title);
            return shown != null && dialog.isShowing() && shown.getText().toString().startsWith(title);
        });
    }

    @Test
    public void inspectsADueCardOnceItsHolderIsCheckedAndTheCardTappedAgain() throws Exception {
        // A card under the housing application id with CARD_A, which the data file lists as due
        // with a holder.
        TransitCard card = new TransitCard(NfcCardTest.AID_HOUSING, CARD_A, 1200);
        ActivityController<YearsNfcActivity> years = annualEntry();
        tap(years, card);
        Intent holder = awaitStarted("the holder check");
        assertEquals(CardAuthenActivity.class.getName(), holder.getComponent().getClassName());
        // The holder check receives the card number and the name on record as the extras cardNo
        // and oname.
        assertEquals(CARD_A, holder.getStringExtra("cardNo"));
        assertEquals("李小红", holder.getStringExtra("oname"));

        // The typed name matches oname, so the check goes on to the face check and then to the
        // second-tap screen.
        holderCheck(holder, "李小红", "620102198505052341");
        Intent second = awaitStarted("the second tap's screen");
        assertEquals(SuccesNfcActivity.class.getName(), second.getComponent().getClassName());
        assertTrue(ShadowToast.showedToast("认证成功"));

        // The second tap has to reach the new screen, so that screen gets its own controller.
        ActivityController<SuccesNfcActivity> succes = Robolectric.buildActivity(SuccesNfcActivity.class, second).setup();
        tap(succes, card);
        TextView status = succes.get().findViewById(R.id.tv_status);
        // Waits until the status text shows success after the card is written.
        TestBackend.await("the inspection", () -> "年检成功".equals(status.getText().toString()));
        // Settles again before the request counts are read.
        TestBackend.settle();
        LocalDate written = LocalDate.parse(card.annualDate, DateTimeFormatter.BASIC_ISO_DATE);
        // card.annualDate holds what the screen wrote, in BASIC_ISO_DATE form, and it must lie
        // more than 300 days after today.
        assertTrue(written.isAfter(LocalDate.now().plusDays(300)));
        assertEquals(2, TestBackend.start().requests("busCard/inspectOrder"));
        assertEquals(1, TestBackend.start().requests("nfccard/addCheckOrder"));
        assertEquals(1, TestBackend.start().requests("nfccard/checkFinish"));

        // A new pass through the entry with the same card: its new date is not yet due, so the
        // flow stops at the dialog.
        ActivityController<YearsNfcActivity> again = annualEntry();
        tap(again, card);
        // The dialog names the day 30 days before the written date. LocalDate.toString prints it
        // with dashes, unlike the stored BASIC_ISO_DATE form.
        awaitDialog("尊敬的用户，您的卡片目前尚未到年检日期，请于" + written.minusDays(30) + "后");
    }

    /** Refusals: a name that is not the card holder's (nothing is sent), another card on the second tap (no order). */
    @Test
    public void anotherHolderOrAnotherCardIsRefused() throws Exception {
        ActivityController<YearsNfcActivity> years = annualEntry();
        // Same application id as CARD_A; this card's holder on record is the name typed in the
        // second attempt.
        tap(years, new TransitCard(NfcCardTest.AID_HOUSING, CARD_B, 300));
        Intent holder = awaitStarted("the holder check");

        // Baseline of member/realName requests, so the assertion below shows that the refused
        // attempt sent none.
        int certified = TestBackend.start().requests("member/realName");
        holderCheck(holder, "王小明", "620102199208174566");
        // The name check needs no request, so idling the main looper is enough to show its toast.
        shadowOf(getMainLooper()).idle();
        assertEquals("输入姓名与持卡人姓名不一致！", ShadowToast.getTextOfLatestToast());
        assertEquals(certified, TestBackend.start().requests("member/realName"));

        // holderCheck builds a new CardAuthenActivity from the same Intent, now with the matching
        // name.
        holderCheck(holder, "赵大明", "620102199208174566");
        Intent second = awaitStarted("the second tap's screen");
        ActivityController<SuccesNfcActivity> succes = Robolectric.buildActivity(SuccesNfcActivity.class, second).setup();
        // Baseline taken once the second screen is up, so inspectOrder requests it made while
        // setting up are not counted against the tap.
        int orders = TestBackend.start().requests("busCard/inspectOrder");
        // A card with a different application id and number from the one checked earlier.
        tap(succes, new TransitCard(NfcCardTest.AID_TRANSPORT, OTHER_CARD, 500));
        awaitDialog("您好，卡片信息不符，请确保卡片信息一致");
        // The mismatch is caught before any inspectOrder request is sent.
        assertEquals(orders, TestBackend.start().requests("busCard/inspectOrder"));
    }
}
