/*
 * Stand-in for the app's backend, for tests and local runs: it is NOT the real service and holds
 * no real data. It answers the QR-code service that the QR SDK (com.zd.lzqrsdk) calls,
 *   POST /tick/qrcode-service/qrCodeModule/getQrCode
 * from stubs/data/seed.properties and keys it makes itself when it starts, and the app's own API
 * (AppApi, with the content of stubs/data/app.json beside the seed file) on every other path.
 * HTTP is the JDK's com.sun.net.httpserver; JSON is Gson and the SM2/SM3/SM4 work is BouncyCastle,
 * both already libraries of the app (the JDK has no SM algorithms).
 *
 * Standalone: mvn -q test-compile exec:java [-Dstub.port=8080] [-Dstub.seed=<seed file>]
 * (java stub.BackendServer [<port> [<seed file>]] on the test class path does the same; port 8080
 * and stubs/data/seed.properties by default; it listens on 127.0.0.1 only).
 */
package stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.BigIntegers;

public class BackendServer {
    public static final String QR_CODE_PATH = "/tick/qrcode-service/qrCodeModule/getQrCode";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final HexFormat HEX = HexFormat.of().withUpperCase();
    private static final X9ECParameters SM2_CURVE = GMNamedCurves.getByName("sm2p256v1");
    private static final ECDomainParameters SM2_DOMAIN = new ECDomainParameters(
            SM2_CURVE.getCurve(), SM2_CURVE.getG(), SM2_CURVE.getN(), SM2_CURVE.getH());

    private final Properties seed = new Properties();
    private final SecureRandom random = new SecureRandom();
    /** Seals the online and offline code data (HMAC-SHA256, first 8 bytes); new at each start. */
    private final byte[] macKey = new byte[32];
    private final byte[] sm4Key;
    /** One SM2 key pair per card and pay account, made at its first request. */
    private final Map<String, AsymmetricCipherKeyPair> userKeys = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final AppApi app;

    private BackendServer(int port, Path seedFile) throws IOException {
        try (Reader in = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed.load(in);
        }
        random.nextBytes(macKey);
        sm4Key = sm4Key(seed.getProperty("qr.sm4Key"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(QR_CODE_PATH, this::getQrCode);
        app = new AppApi(seedFile.getParent(), this::baseUrl);
        app.rideCode.onlineCode = this::onlineQrData;
        http.createContext("/", app::handle);
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public static BackendServer start(int port, Path seedFile) throws IOException {
        BackendServer server = new BackendServer(port, seedFile);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seedFile = Paths.get(args.length > 1 ? args[1] : "stubs/data/seed.properties");
        BackendServer server = start(port, seedFile);
        System.out.println("Stand-in backend on " + server.baseUrl()
                + " (app: -Dbus.baseUrl=" + server.baseUrl() + ", QR SDK: -Dlzqrsdk.baseUrl=" + server.baseUrl() + "tick/)");
    }

    /** "http://127.0.0.1:<port>/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Logs a user in as the service's login would (for a test's own set-up): their new token. */
    public String login(String phone) {
        return app.startSession(phone);
    }

    /** The SMS code last sent to this number and not yet used (as its owner reads it), or null. */
    public String lastSmsCode(String phone) {
        return app.login.lastCode(phone);
    }

    /** Publishes a newer app version (as the service's operators would, for a test's own set-up): build, type 1 optional / 2 forced, notes. */
    public void publishVersion(int build, int type, String desc) {
        app.publish(build, type, desc);
    }

    /**
     * A till scans the member payment code shown in the app and charges price fen (a test's own
     * call, as the shop's till would): the new order's id, unpaid until the member pays it.
     */
    public String memberCharge(String code, String shopName, int price) {
        return app.pay.charge(code, shopName, price);
    }

    /**
     * The user completes a password-free payment signing (WECHAT or ALIPAY) in that app with the
     * pre-sign id the service gave them (a test's own call, as WeChat or Alipay would report it):
     * the signed account's id, or null when the user has no such pre-sign id.
     */
    public String signRideCodePayment(String phone, String signType) {
        return app.rideCode.sign(phone, signType);
    }

    /**
     * Stands the buses where they are this long after the snapshot of stubs/data/bus.json (a test's
     * own call; else they run on in real time from the start), as the app's next poll finds them.
     */
    public void busTime(Duration sinceSnapshot) {
        app.bus.busTime(sinceSnapshot);
    }

    /**
     * The user pays the NFC card recharge order's payment payOrderId (its payUrl names it) on the
     * payment page (a test's own call, as the payment service would report it): whether it was unpaid.
     */
    public boolean payNfcOrder(String payOrderId) {
        return app.nfc.pay(payOrderId);
    }

    /**
     * Sets what an item of a page's floors shows (as the service's operators would configure it,
     * for a test's own set-up): the item dataId of page busiCode gets dataCode and firstTitle.
     */
    public void setFloorItem(String busiCode, String dataId, String dataCode, String firstTitle) {
        app.setFloorItem(busiCode, dataId, dataCode, firstTitle);
    }

    /**
     * A bus's reader takes a ride with the user's ride code, charged fare fen to the account of
     * signType (a test's own call, as the reader would report it): the ride order's id, unpaid
     * until payRideOrder; null without a claimed code.
     */
    public String rideCodeRide(String phone, String signType, int fare) {
        return app.rideCode.ride(phone, signType, fare);
    }

    /** The user pays an unpaid ride order (a test's own call, as the payment would be reported): whether it was theirs. */
    public boolean payRideOrder(String phone, String orderId) {
        return app.rideCode.pay(phone, orderId);
    }

    /** How many requests of the app's API this server has had on path (e.g. "auth/safeToken"). */
    public int requests(String path) {
        return app.served.getOrDefault(path, 0);
    }

    public void stop() {
        http.stop(0);
    }

    /** The user's SM2 public key X||Y in hex, as issued for this card and pay account. */
    public String userPublicKey(String cardNo, String payAccountNo) {
        return publicKeyHex(userKeys.get(cardNo + "/" + payAccountNo));
    }

    private void getQrCode(HttpExchange exchange) throws IOException {
        JsonObject data;
        try (Reader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        }
        String cardNo = data.get("cardNo").getAsString();
        String codePlatForm = data.get("codePlatForm").getAsString();
        String payAccountNo = data.get("payAccountNo").getAsString();
        String expirationTime = data.get("paySystemExpirationTime").getAsString();

        String claimed = app.rideCode.qrCard(cardNo, payAccountNo);
        String[] card = (claimed != null ? claimed : seed.getProperty("card." + cardNo, "")).split(",");
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        Instant expiry;
        try {
            expiry = LocalDateTime.parse(expirationTime, TIME).atZone(ZoneId.systemDefault()).toInstant();
        } catch (DateTimeParseException e) {
            expiry = now;
        }
        if (card.length < 2) {
            reply(exchange, "2001", "卡号未登记", null);
        } else if (!card[0].equals(payAccountNo)) {
            reply(exchange, "2002", "支付账户与卡号不符", null);
        } else if (!card[1].equals("signed")) {
            reply(exchange, "2003", "支付账户未签约", null);
        } else if (!expiry.isAfter(now)) {
            reply(exchange, "2004", "支付账户已过期", null);
        } else {
            long offlineIndate = Math.min(Long.parseLong(seed.getProperty("qr.offlineIndate")),
                    Duration.between(now, expiry).getSeconds());
            Instant effective = now.plusSeconds(Long.parseLong(seed.getProperty("qr.onlineValidSeconds")));
            AsymmetricCipherKeyPair keys = userKeys.computeIfAbsent(cardNo + "/" + payAccountNo, k -> {
                ECKeyPairGenerator generator = new ECKeyPairGenerator();
                generator.init(new ECKeyGenerationParameters(SM2_DOMAIN, random));
                return generator.generateKeyPair();
            });
            String publicKey = publicKeyHex(keys);
            BigInteger d = ((ECPrivateKeyParameters) keys.getPrivate()).getD();

            JsonObject qrCode = new JsonObject();
            qrCode.addProperty("onlineQrData", onlineQrData(codePlatForm, cardNo, now, effective));
            qrCode.addProperty("qrCodeCreateTime", format(now));
            qrCode.addProperty("qrCodeEffectiveTime", format(effective));
            // Offline: version 02, platform, card, valid-until seconds, the user's public key, seal.
            // The SDK appends its time, "15" and its SM2 signature made with the user's private key.
            qrCode.addProperty("offlineQrData", sealed("02" + field(codePlatForm) + field(cardNo)
                    + seconds(now.plusSeconds(offlineIndate)) + publicKey));
            qrCode.addProperty("offlineIndate", offlineIndate);
            qrCode.addProperty("userPrivateKey", sm4(HEX.formatHex(BigIntegers.asUnsignedByteArray(32, d))));
            qrCode.addProperty("userPublicKey", sm4(publicKey));
            qrCode.addProperty("offlineUsableTimes", Integer.parseInt(seed.getProperty("qr.offlineUsableTimes")));
            reply(exchange, "0000", "成功", qrCode);
        }
    }

    /** Online code data: version 01, platform, card, created and valid-until seconds, seal. */
    private String onlineQrData(String codePlatForm, String cardNo, Instant now, Instant effective) {
        return sealed("01" + field(codePlatForm) + field(cardNo) + seconds(now) + seconds(effective));
    }

    /** A card's online code data issued now (the app API signs its password-free payments' codes with it). */
    private String onlineQrData(String codePlatForm, String cardNo) {
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        return onlineQrData(codePlatForm, cardNo, now, now.plusSeconds(Long.parseLong(seed.getProperty("qr.onlineValidSeconds"))));
    }

    private static void reply(HttpExchange exchange, String status, String message, JsonObject data)
            throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        body.add("data", data);
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String publicKeyHex(AsymmetricCipherKeyPair keys) {
        ECPoint q = ((ECPublicKeyParameters) keys.getPublic()).getQ().normalize();
        return HEX.formatHex(BigIntegers.asUnsignedByteArray(32, q.getAffineXCoord().toBigInteger()))
                + HEX.formatHex(BigIntegers.asUnsignedByteArray(32, q.getAffineYCoord().toBigInteger()));
    }

    /** A length byte, then the text's UTF-8 bytes, in hex. */
    private static String field(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        return HEX.toHexDigits((byte) bytes.length) + HEX.formatHex(bytes);
    }

    private static String seconds(Instant time) {
        return HEX.toHexDigits((int) time.getEpochSecond());
    }

    private static String format(Instant time) {
        return TIME.format(time.atZone(ZoneId.systemDefault()));
    }

    /** The hex data followed by the first 8 bytes of its HMAC-SHA256 under macKey. */
    private String sealed(String hex) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(macKey, "HmacSHA256"));
            return hex + HEX.formatHex(mac.doFinal(HEX.parseHex(hex)), 0, 8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * What the SDK's SM4Utils.decrypt reads: hex of a random 16-byte IV, then the UTF-8 text under
     * SM4/CBC/PKCS#7 (PKCS5Padding in JCE names).
     */
    private String sm4(String text) {
        byte[] iv = Sm4.iv(random);
        try {
            return HEX.formatHex(iv) + HEX.formatHex(Sm4.cipher(true, sm4Key, iv, text.getBytes(StandardCharsets.UTF_8)));
        } catch (InvalidCipherTextException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The SDK's key steps, done here on their own: the key text read as hex two characters per byte
     * with nothing checked (a non-hex character counts as -1, as in Utils.hex2str), then the first
     * 16 bytes of the SM3 digest of those bytes (SM4Utils).
     */
    private static byte[] sm4Key(String keyText) {
        byte[] bytes = new byte[keyText.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (Character.digit(keyText.charAt(2 * i), 16) << 4
                    | Character.digit(keyText.charAt(2 * i + 1), 16));
        }
        SM3Digest digest = new SM3Digest();
        digest.update(bytes, 0, bytes.length);
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        return Arrays.copyOf(hash, 16);
    }
}
