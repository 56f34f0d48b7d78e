/*
 * Static helpers for time, hex text and big integers. hex2str makes the key text that SM4Utils
 * reads back as ISO-8859-1 bytes, and asUnsigned32ByteArray fixes the width of big-integer values.
 */
package com.zd.lzqrsdk.util;

import java.math.BigInteger;
import java.util.Date;

import org.bouncycastle.util.BigIntegers;

public class Utils {

    /**
     * Whole seconds since 1970-01-01 00:00 UTC; a Date already counts from there, whatever the time
     * zone. The offline code keeps 4 bytes of it (ByteUtils.long2HexString(.., 4)), which seconds
     * fit until 2106 and milliseconds would overflow within weeks.
     */
    public static long getUTCMills(Date date) {
        // Integer division truncates toward zero, so 1999 ms gives 1 and a Date of -1500 ms gives
        // -1.
        return date.getTime() / 1000;
    }

    /**
     * Reads the text two characters at a time as hex digits and gives one char (0 to 255) per
     * byte, so ISO-8859-1 (ByteUtils.getBytes) turns it back into the same bytes: "3132" gives
     * "12". Nothing is checked: a last odd character is left out, and a character that is no hex
     * digit goes in as Character.digit's -1, so "SM" reads as 0xFF.
     */
    public static String hex2str(String hex) {
        char[] chars = new char[hex.length() / 2];
        for (int i = 0; i < chars.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            // Without the mask, a -1 digit would give a char such as 0xFFFF, outside the 0 to 255
            // range that ISO-8859-1 turns back into a single byte.
            chars[i] = (char) ((high << 4 | low) & 0xFF);
        }
        return new String(chars);
    }

    /**
     * Four binary digits per hex digit, leading zeros kept: "A5" gives "10100101".
     */
    public static String hexString2binaryString(String hex) {
        StringBuilder binary = new StringBuilder(hex.length() * 4);
        // '3' gives 3 | 0x10 = 0x13, written "10011", which becomes "0011". A character that is
        // not a hex digit gives -1, which adds 31 ones instead of four.
        for (int i = 0; i < hex.length(); i++) {
            // Setting bit 4 makes toBinaryString write all five digits; the first is dropped.
            binary.append(Integer.toBinaryString(Character.digit(hex.charAt(i), 16) | 0x10).substring(1));
        }
        return binary.toString();
    }

    /**
     * The value as exactly 32 big-endian bytes, zero-padded on the left, as SM2 needs r and s.
     * A value that does not fit in 32 bytes throws IllegalArgumentException.
     */
    public static byte[] asUnsigned32ByteArray(BigInteger value) {
        // The unsigned form drops the sign byte that BigInteger adds when the top bit is set, so a
        // value whose toByteArray has 33 bytes, the first only a zero sign byte, still fits.
        return BigIntegers.asUnsignedByteArray(32, value);
    }
}
