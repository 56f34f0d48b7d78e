/*
 * Converts between hex text and byte arrays with no validation. The decoder takes either case and
 * the encoder always writes upper case, so lower-case hex comes back upper case after a round
 * trip.
 */
package com.zd.lzqrsdk.util;

public class TypeConversion {
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Two hex digits per byte, upper or lower case: "0a1B" gives {0x0A, 0x1B}. A last odd digit is
     * left out.
     */
    public static byte[] hexString2Bytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // A character that is not a hex digit reads as Character.digit's -1 and nothing
            // throws: "0Z" gives 0xFF.
            bytes[i] = (byte) (Character.digit(hex.charAt(2 * i), 16) << 4
                    | Character.digit(hex.charAt(2 * i + 1), 16));
        }
        return bytes;
    }

    /**
     * Upper-case hex, two digits per byte: {0x0A, 0x1B} gives "0A1B".
     */
    public static String bytes2HexString(byte[] bytes) {
        char[] hex = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask drops the sign bits that >> copies in for negative bytes: (byte) 0xA5 >> 4
            // is -6, and & 0x0F makes it 10, which is 'A'.
            hex[2 * i] = HEX_DIGITS[(bytes[i] >> 4) & 0x0F];
            hex[2 * i + 1] = HEX_DIGITS[bytes[i] & 0x0F];
        }
        return new String(hex);
    }
}
