/*
 * Exercises LzQrManager's online and offline QR-code calls under Robolectric, with
 * ShadowNetworkUtils installed, against a BackendServer started before any test on a free port
 * with seed data. The server's address reaches the SDK through the lzqrsdk.baseUrl system
 * property. The callbacks write into the success and failure fields, which getOnline polls while
 * idling the main looper. An online request comes first in each flow, and the offline call
 * afterwards succeeds or fails depending on whether that online request was granted. A separate
 * test checks that the SDK's SM2 helper verifies its own base64 signature.
 */
package com.zd.lzqrsdk.open;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.google.gson.Gson;
import com.zd.lzqrsdk.ShadowNetworkUtils;
import com.zd.lzqrsdk.open.bean.OfflineQrCodeBean;
import com.zd.lzqrsdk.open.bean.OnlineQrCodeBean;
import com.zd.lzqrsdk.util.SM2;

import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HexFormat;
import java.util.Locale;
import java.util.Map;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.signers.PlainDSAEncoding;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.BackendServer;

/** QR SDK public calls: online and offline QR code, against the stand-in QR-code service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNetworkUtils.class)
public class LzQrManagerTest {
    private static final String PLATFORM = "93128210";
    private static BackendServer backend;

    /**
     * Set only by the callbacks; JUnit makes a new instance per test, so both start null and tests
     * reset them between calls.
     */
    private String success;
    private ResponseThrowable failure;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 lets the server take any free port; baseUrl() then reports the real one.
        backend = BackendServer.start(0, Paths.get("stubs/data/seed.properties"));
        System.setProperty("lzqrsdk.baseUrl", backend.baseUrl() + "tick/");
    }

    @AfterClass
    public static void stopBackend() {
        // Cleared so later test classes see no address override.
        System.clearProperty("lzqrsdk.baseUrl");
        backend.stop();
    }

    @Before
    public void initSdk() {
        LzQrManager.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void onlineCodeThenOfflineCodeSignedWithIssuedKey() throws Exception {
        String card = "3100000000000001";
        String account = "6222000000000001";
        // The expiry is a year ahead, so the request is not refused for a past date.
        getOnline(card, account, inOneYear());
        assertNull(failure);
        OnlineQrCodeBean online = new Gson().fromJson(success, OnlineQrCodeBean.class);
        // The online data is upper-case hex in whole bytes that starts with "01".
        assertTrue(online.getOnlineQrData().matches("01([0-9A-F]{2})+"));
        // The card number's characters appear as hex bytes, so "31…" turns into "3331…".
        assertTrue(online.getOnlineQrData().contains(HexFormat.of().withUpperCase().formatHex(card.getBytes())));
        assertTrue(online.getQrCodeCreateTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // What the SDK stored for the offline path is encrypted, not the service's JSON.
        for (Object stored : prefs().getAll().values()) {
            assertFalse(stored.toString().contains("offlineQrData"));
        }

        // Cleared so that a value seen next can only come from the offline call, which the test
        // reads without polling.
        success = null;
        LzQrManager.INSTANCE.getOfflineQrCode(card, PLATFORM, account, new RequestCallBack.GetSelfOfflineQrCodeCallback() {
            @Override public void onSuccess(String data) { success = data; }
            @Override public void onFailed(ResponseThrowable response) { failure = response; }
        });
        assertNull(failure);
        OfflineQrCodeBean offline = new Gson().fromJson(success, OfflineQrCodeBean.class);
        assertEquals(2, offline.getOfflineUsableTimes());
        // Payload: service data, 4-byte time, "15", then the SM2 signature r||s over data and time.
        String payload = offline.getOfflineQrData();
        // The last 130 hex characters are "15" (2) plus the signature (128, that is 64 bytes of r
        // and s); everything before them is what was signed.
        String signed = payload.substring(0, payload.length() - 130);
        assertTrue(signed.startsWith("02"));
        assertTrue(signed.endsWith(offline.getQrCodeCreateTime()));
        // The create time is hex-encoded Unix seconds and must be within 5 seconds of now.
        assertEquals(System.currentTimeMillis() / 1000, Long.parseLong(offline.getQrCodeCreateTime(), 16), 5);
        assertEquals("15", payload.substring(payload.length() - 130, payload.length() - 128));
        // Verified with the public key the backend issued for this card and account, using an SM2
        // implementation apart from the SDK's.
        assertTrue(verifySm2(backend.userPublicKey(card, account), signed, payload.substring(payload.length() - 128)));
    }

    @Test
    public void refusedRequestReportsServiceStatusAndLeavesNoOfflineData() throws Exception {
        String card = "3100000000000002";
        String account = "6222000000000002";
        getOnline(card, account, inOneYear());
        assertNull(success);
        // The service's refusal code and message are passed to onFailed unchanged.
        assertEquals("2003", failure.getCode());
        assertEquals("支付账户未签约", failure.getMessage());

        failure = null;
        LzQrManager.INSTANCE.getOfflineQrCode(card, PLATFORM, account, new RequestCallBack.GetSelfOfflineQrCodeCallback() {
            @Override public void onSuccess(String data) { success = data; }
            @Override public void onFailed(ResponseThrowable response) { failure = response; }
        });
        // Because the refused request stored no offline data, the offline call fails with a code
        // of its own.
        assertEquals("1010", failure.getCode());
    }

    @Test
    public void base64SignatureVerifiesOnTheSignedData() {
        SM2 sm2 = SM2.getInstance();
        // genKeyPair returns a map whose "publicKey" and "privateKey" entries are strings.
        Map<?, ?> keys = sm2.genKeyPair();
        String publicKey = (String) keys.get("publicKey");
        String data = Base64.getEncoder().encodeToString("02offline".getBytes());
        String signature = sm2.signBase64(data, publicKey, (String) keys.get("privateKey"));
        assertTrue(sm2.verifyBase64(data, publicKey, signature));
    }

    /** Asks for an online code and runs the main looper until a callback came, for up to 10 s. */
    private void getOnline(String card, String account, String expiry) throws InterruptedException {
        LzQrManager.INSTANCE.getOnlineQrCode(card, PLATFORM, account, expiry, new RequestCallBack.GetSelfOnlineQrCodeCallback() {
            @Override public void onSuccess(String data) { success = data; }
            @Override public void onFailed(ResponseThrowable response) { failure = response; }
        });
        // At most 1000 rounds of 10 ms, about 10 seconds, stopping as soon as either callback has
        // fired.
        for (int i = 0; i < 1000 && success == null && failure == null; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer from the QR-code service", success != null || failure != null);
    }

    private static String inOneYear() {
        // 365L*24*3600*1000 is 31,536,000,000 ms, above the int maximum of 2,147,483,647, so the
        // long literal keeps the product from overflowing; Locale.ROOT keeps the digits ASCII.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                .format(new Date(System.currentTimeMillis() + 365L * 24 * 3600 * 1000));
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    /** BouncyCastle's own SM2 verifier (default user ID 1234567812345678), not the SDK's SM2 class. */
    private static boolean verifySm2(String publicKeyHex, String dataHex, String signatureHex) {
        X9ECParameters curve = GMNamedCurves.getByName("sm2p256v1");
        ECDomainParameters domain = new ECDomainParameters(curve.getCurve(), curve.getG(), curve.getN());
        // The key hex is x followed by y; the "04" prefix marks an uncompressed point, so
        // decodePoint accepts it.
        byte[] point = HexFormat.of().parseHex("04" + publicKeyHex);
        // PlainDSAEncoding expects the raw 64 bytes of r and s, not DER, matching the payload's
        // layout.
        SM2Signer signer = new SM2Signer(PlainDSAEncoding.INSTANCE);
        // Initialising with false sets the signer up to verify, with the issued public key on the
        // sm2p256v1 domain.
        signer.init(false, new ECPublicKeyParameters(curve.getCurve().decodePoint(point), domain));
        byte[] data = HexFormat.of().parseHex(dataHex);
        signer.update(data, 0, data.length);
        return signer.verifySignature(HexFormat.of().parseHex(signatureHex));
    }
}
