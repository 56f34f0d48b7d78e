/*
 * Stand-in for a contactless transit card (a device), for tests and local runs: NOT a real card.
 * One application (its AID), its number (BCD, in the basic file 0x15) and purse balance (fen).
 * It answers SELECT by AID, READ BINARY of file 0x15 and GET BALANCE once selected, READ and UPDATE
 * BINARY of its annual-inspection file 0x16 (its due date, which the card service writes); anything else
 * is "instruction not supported". InField is the IsoDep that Robolectric hands the activity: the
 * APDUs it is sent go to the card put in the field (TransitCard.InField.card).
 * Loading (recharge) as a purse card does it: INITIALIZE FOR LOAD (805000020B: key index, amount,
 * terminal) answers the balance, the online sequence number, a random and MAC1; CREDIT FOR LOAD
 * (805200000B: date, time, MAC2) adds the amount only when MAC2 is right, and answers the TAC. The
 * MACs are keyed with the card's load key (mac()), which the card service derives the same way.
 * answersBeforeLeaving (when not negative) is how many more commands the card answers before it is
 * taken out of the field.
 */
package stub;

import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;

import java.io.IOException;
import java.util.HexFormat;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;

public final class TransitCard {
    public final String aid;
    public final String number;
    public long balance;
    /** The annual-inspection file (SFI 0x16): the date its inspection falls due, yyyyMMdd (BCD). */
    public String annualDate = "00000000";
    private boolean selected;
    /** Commands the card still answers before it leaves the field; negative: it stays. */
    public int answersBeforeLeaving = -1;
    private int onlineSeq;
    /** The load that INITIALIZE FOR LOAD began (amount, terminal, random, sequence), or null. */
    private String[] load;

    public TransitCard(String aid, String number, long balance) {
        this.aid = aid;
        this.number = number;
        this.balance = balance;
    }

    public synchronized byte[] answer(byte[] command) {
        String apdu = HexFormat.of().formatHex(command).toUpperCase();
        if (apdu.startsWith("00A40400")) {
            int length = Integer.parseInt(apdu.substring(8, 10), 16);
            selected = apdu.substring(10, 10 + 2 * length).equals(aid);
            // A successful SELECT answers only 9000 here, with no FCI template, unlike ISO 7816
            // purse cards, which return FCI data after a SELECT by name.
            return hex(selected ? "9000" : "6A82");
        }
        if (!selected) {
            return hex("6985");
        }
        if (apdu.equals("00B0960004")) {
            return hex(annualDate + "9000");
        }
        if (apdu.startsWith("00D6960004") && apdu.length() == 18) {
            annualDate = apdu.substring(10);
            return hex("9000");
        }
        if (apdu.equals("00B0950000")) {
            return hex(number + "0101" + "9000");
        }
        if (apdu.equals("805C000204")) {
            return hex(String.format("%08X", balance) + "9000");
        }
        if (apdu.startsWith("805000020B") && apdu.length() >= 32) {
            String amount = apdu.substring(12, 20);
            String terminal = apdu.substring(20, 32);
            String random = String.format("%08X", new java.security.SecureRandom().nextInt());
            String seq = String.format("%04X", onlineSeq);
            String before = String.format("%08X", balance);
            load = new String[]{amount, terminal, random, seq};
            return hex(before + seq + "0100" + random + mac(number, before + amount + "02" + terminal) + "9000");
        }
        if (apdu.startsWith("805200000B") && apdu.length() >= 32) {
            String date = apdu.substring(10, 18);
            String time = apdu.substring(18, 24);
            String[] begun = load;
            load = null;
            if (begun == null) {
                return hex("6985");
            }
            if (!apdu.substring(24, 32).equals(mac(number, begun[0] + "02" + begun[1] + date + time + begun[2] + begun[3]))) {
                return hex("9302");
            }
            balance += Long.parseLong(begun[0], 16);
            onlineSeq++;
            return hex(mac(number, String.format("%08X", balance) + begun[3] + begun[0] + "02" + begun[1] + date + time) + "9000");
        }
        return hex("6D00");
    }

    /** A MAC (4 bytes, hex) of the hex data under the load key of card number (derived from the issuer's key). */
    static String mac(String number, String data) {
        try {
            // The MAC1, MAC2 and TAC here are the first 4 bytes of HMAC-SHA256 under a key derived
            // from the card number. PBOC purse cards instead compute them with DES-family session
            // keys built from the load key, the random and the sequence number.
            javax.crypto.Mac hmac = javax.crypto.Mac.getInstance("HmacSHA256");
            hmac.init(new javax.crypto.spec.SecretKeySpec(ISSUER_KEY, "HmacSHA256"));
            byte[] cardKey = hmac.doFinal(number.getBytes(java.nio.charset.StandardCharsets.US_ASCII));
            hmac.init(new javax.crypto.spec.SecretKeySpec(cardKey, "HmacSHA256"));
            return HexFormat.of().withUpperCase().formatHex(hmac.doFinal(hex(data)), 0, 4);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The invented issuer key the stand-in cards are personalised with (no real key). */
    private static final byte[] ISSUER_KEY = hex("00112233445566778899AABBCCDDEEFF");

    private static byte[] hex(String text) {
        return HexFormat.of().parseHex(text);
    }

    /** The IsoDep of the card in the field: its APDUs go to the stand-in card. */
    @Implements(IsoDep.class)
    public static class InField extends ShadowIsoDep {
        public static volatile TransitCard card;

        @Implementation
        @Override
        protected byte[] transceive(byte[] data) throws IOException {
            // This answers whether or not connect() was called, unlike Android's IsoDep, whose
            // transceive throws IllegalStateException when the tag is not connected.
            TransitCard now = card;
            if (now == null || now.answersBeforeLeaving == 0) {
                throw new TagLostException();
            }
            if (now.answersBeforeLeaving > 0) {
                now.answersBeforeLeaving--;
            }
            return now.answer(data);
        }
    }
}
