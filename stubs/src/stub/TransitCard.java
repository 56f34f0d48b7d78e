/*
 * Stand-in for a contactless transit card (a device), for tests and local runs: NOT a real card.
 * One application (its AID), its number (BCD, in the basic file 0x15) and purse balance (fen).
 * It answers SELECT by AID, READ BINARY of file 0x15 and GET BALANCE once selected, READ and UPDATE
 * BINARY of its annual-inspection file 0x16 (its due date, which the card service writes); anything else
 * is "instruction not supported". InField is the IsoDep that Robolectric hands the activity: the
 * APDUs it is sent go to the card put in the field (TransitCard.InField.card).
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
        return hex("6D00");
    }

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
            TransitCard now = card;
            if (now == null) {
                throw new TagLostException();
            }
            return now.answer(data);
        }
    }
}
