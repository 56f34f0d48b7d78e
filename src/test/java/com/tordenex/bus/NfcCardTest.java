package com.tordenex.bus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.widget.TextView;

import com.tordenex.bus.activity.NfcActivity;
import com.tordenex.bus.activity.NfcDetailsActivity;
import app.nfc.card.NfcCardReader;
import com.belmedor.library_nfc.manager.NFCManage;
import com.tordenex.bus.utils.PreferencesUtils;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stub.TransitCard;

/**
 * Reading an NFC transit card: NfcActivity, the NFC library (NFCManage, app.nfc.card) and
 * the card service stand-in (stub.NfcCardApi), with the stand-in card (stub.TransitCard) answering the
 * APDUs the IsoDep that Robolectric hands the activity sends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TransitCard.InField.class)
public class NfcCardTest {
    /**
     * The phone number readCard(card) logs in with; a test that needs another user passes its own
     * number to readCard(phone, card).
     */
    private static final String MEMBER = "13800000001";
    static final String AID_TRANSPORT = "A000000632010105";
    static final String AID_HOUSING = "A00000000600000901";
    static final String AID_OTHER = "A00000000386980799";

    @BeforeClass
    public static void backend() {
        // Started once before any test here; readCard and the tests call start again to reach the
        // server for logins and request counts.
        TestBackend.start();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The intent NfcAdapter delivers when an ISO-DEP card is held to the phone. */
    static Intent tagIntent() throws Exception {
        // Stays null if Tag has no createMockTag method, and the intent then carries a null tag.
        Tag tag = null;
        // The mock factory is found by name and its argument list is chosen by parameter count:
        // the three-parameter form takes the id, the tech list and one extras Bundle per tech, and
        // the longer form takes a trailing long as well.
        for (Method m : Tag.class.getMethods()) {
            if (m.getName().equals("createMockTag")) {
                Object[] args = m.getParameterCount() == 3
                        ? new Object[]{new byte[]{1, 2, 3, 4}, new int[]{3}, new Bundle[]{new Bundle()}}
                        : new Object[]{new byte[]{1, 2, 3, 4}, new int[]{3}, new Bundle[]{new Bundle()}, 0L};
                tag = (Tag) m.invoke(null, args);
            }
        }
        // ACTION_TECH_DISCOVERED with the tag under EXTRA_TAG is what readCard and NfcRechargeTest
        // hand to an activity through newIntent.
        Intent intent = new Intent(NfcAdapter.ACTION_TECH_DISCOVERED);
        intent.putExtra(NfcAdapter.EXTRA_TAG, tag);
        return intent;
    }

    /** NfcActivity as the guide opens it, logged in; then the card is held to the phone. */
    static NfcActivity readCard(TransitCard card) throws Exception {
        return readCard(MEMBER, card);
    }

    /**
     * Order matters. Pending requests settle first, and the token is stored before the activity is
     * built so its first requests go out logged in. The field card is set before the tag arrives
     * so the shadowed IsoDep answers from it, and setup() brings the activity to resumed before
     * newIntent delivers the tag.
     */
    static NfcActivity readCard(String phone, TransitCard card) throws Exception {
        TestBackend.settle();
        PreferencesUtils.put(app(), "access_token", TestBackend.start().login(phone));
        // Robolectric's ShadowMediaPlayer needs media info registered for a data source; this
        // provider gives an empty MediaInfo for any source the activity plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        TransitCard.InField.card = card;
        ActivityController<NfcActivity> controller = Robolectric.buildActivity(NfcActivity.class,
                new Intent(app(), NfcActivity.class).putExtra("type", "0")).setup();
        controller.newIntent(tagIntent());
        // Returned as soon as the tag is delivered, while reading and requests still run on their
        // own, so callers wait through TestBackend.await.
        return controller.get();
    }

    @Test
    public void readsTheCardsNumberAndBalance() throws Exception {
        NfcActivity activity = readCard(new TransitCard(AID_TRANSPORT, "7300000012345678", 2350));
        // Peeking inside the wait leaves the started intent in place for the next line to take.
        TestBackend.await("the card's details", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent details = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(NfcDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("7300000012345678", details.getStringExtra("cardNo"));
        // The card's 2350 goes into the intent unchanged, as a string.
        assertEquals("2350", details.getStringExtra("wmoney"));
        // Once the card is handed on, the read screen keeps its loading text.
        assertEquals("已读卡，数据加载中", ((TextView) activity.findViewById(R.id.tv_card_number)).getText().toString());

        // The details screen is built from the very intent NfcActivity started, just as the system
        // would start it.
        NfcDetailsActivity shown = Robolectric.buildActivity(NfcDetailsActivity.class, details).setup().get();
        TextView number = shown.findViewById(R.id.card_no);
        // card_no fills in only after the card info request answers.
        TestBackend.await("the card's info", () -> number.getText().length() > 0);
        assertEquals("卡号: 7300000012345678", number.getText().toString());
        assertEquals("普通卡", ((TextView) shown.findViewById(R.id.tv_cardType)).getText().toString());
        // 2350 on the card shows as 23.5: the balance is kept in hundredths of the shown unit,
        // 2350 / 100 = 23.5.
        assertEquals("余额: 23.5元", ((TextView) shown.findViewById(R.id.amount_balance)).getText().toString());
        // Lets requests still in flight answer before the next test logs in.
        TestBackend.settle();
    }

    /**
     * Rules of the read: a card of another kind (housing-ministry application) is read as well; a
     * card with none of the three applications is not sent to the service; a card the service
     * does not know is not offered for recharge.
     */
    @Test
    public void eachKindIsReadAndUnknownCardsAreNot() throws Exception {
        NfcActivity housing = readCard(new TransitCard(AID_HOUSING, "7300000087654321", 0));
        TestBackend.await("the card's details", () -> shadowOf(housing).peekNextStartedActivityForResult() != null);
        Intent details = shadowOf(housing).getNextStartedActivityForResult().intent;
        assertEquals("7300000087654321", details.getStringExtra("cardNo"));
        // A card of this kind with a balance of 0 is still passed on, with "0" as its amount.
        assertEquals("0", details.getStringExtra("wmoney"));

        // Taking the count before the read shows that this read adds no getApdu request.
        int asked = TestBackend.start().requests("nfccard/getApdu");
        NfcActivity other = readCard(new TransitCard(AID_OTHER, "7300000012345678", 100));
        TestBackend.await("the card kind", () -> "已读卡，数据加载中".equals(
                ((TextView) other.findViewById(R.id.tv_card_number)).getText().toString()));
        // Runs work already posted to the main thread, so a request the read would have made has
        // gone out before the count is compared.
        shadowOf(getMainLooper()).idle();
        assertEquals(asked, TestBackend.start().requests("nfccard/getApdu"));
        assertNull(shadowOf(other).peekNextStartedActivityForResult());

        NfcActivity unknown = readCard(new TransitCard(AID_TRANSPORT, "7300000099999999", 100));
        // getCardInfoMsg reads the service's answer held on this activity; it is null until the
        // answer arrives.
        TestBackend.await("the card's answer", () -> NfcActivity.getCardInfoMsg(unknown) != null);
        shadowOf(getMainLooper()).idle();
        // The service's return code for this unknown number is checked, and no details screen
        // follows.
        assertEquals("6003", NfcActivity.getCardInfoMsg(unknown).getRETCODE());
        assertNull(shadowOf(unknown).peekNextStartedActivityForResult());
    }

    /** The pre-recharge check (NFCManage.checkCard): an amount within the card's upper limit may be loaded, one beyond it not. */
    @Test
    public void thePreRechargeCheckKeepsTheCardsUpperLimit() throws Exception {
        NfcActivity activity = readCard(new TransitCard(AID_TRANSPORT, "7300000012345678", 2350));
        TestBackend.await("the card's details", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // 5000 on top of a balance of 2350 passes the check, and rechargeResult on the reader
        // singleton carries its ISOK.
        NFCManage.getInstance(activity).checkCard(5000, "7300000012345678", 2350);
        TestBackend.await("the check", () -> NfcCardReader.getInstance(activity).rechargeResult != null);
        assertEquals(1, NfcCardReader.getInstance(activity).rechargeResult.getISOK());
        // rechargeResult is not cleared between the two checks, so the refusal is awaited through
        // its toast rather than the field.
        NFCManage.getInstance(activity).checkCard(99000, "7300000012345678", 2350);
        TestBackend.await("the refusal", () -> ShadowToast.showedToast("该卡不支持充值"));
    }
}
