/*
 * Stateless static helpers. FILTERS and TECHLISTS form the filter pair for foreground dispatch;
 * transceive exchanges byte commands that HexStringToByteArray can build and bytesToHexString can
 * print; getImei picks a device identifier with a fallback. No method throws to its caller;
 * failures come back as empty arrays or "".
 */
package com.belmedor.library_nfc.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * NFC helpers: the foreground-dispatch filters for ISO-DEP cards, APDU exchange and hex
 * conversion.
 */
public class NFCUtil {
    private static final String TAG = "NFCUtil";

    /**
     * Foreground dispatch: only tags that offer ISO-DEP (the transit cards) are delivered.
     */
    public static final IntentFilter[] FILTERS = new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)};
    /**
     * A single inner list holding only IsoDep, so a tag matches when it offers ISO-DEP, whatever
     * other techs it has.
     */
    public static final String[][] TECHLISTS = new String[][]{{IsoDep.class.getName()}};

    /**
     * Sends one APDU and returns the card's reply, status word included. Connects first when the
     * IsoDep is not connected. Never throws: a missing tag or a failed exchange gives an empty
     * array, whose hex string is "".
     */
    public static byte[] transceive(IsoDep isoDep, byte[] data) {
        // Checked before the tag is touched, so a null argument never reaches connect or
        // transceive.
        if (isoDep == null || data == null) {
            Log.e(TAG, "transceive: no IsoDep or no command");
            return new byte[0];
        }
        try {
            // Connects only when needed, so repeated calls reuse one connection; the connection
            // stays open after the call returns.
            if (!isoDep.isConnected()) {
                isoDep.connect();
            }
            byte[] result = isoDep.transceive(data);
            // A null reply becomes an empty array, the same result as a failure.
            return result == null ? new byte[0] : result;
        } catch (Exception e) {
            // IOException or TagLostException when the card left the field, IllegalStateException
            // or SecurityException when the tag is no longer usable.
            Log.e(TAG, "transceive failed: " + e);
            return new byte[0];
        }
    }

    /**
     * "00A40400" -> {0x00, 0xA4, 0x04, 0x00}. Case and surrounding spaces are ignored; an odd
     * trailing digit is dropped.
     */
    public static byte[] HexStringToByteArray(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        // Only spaces are removed everywhere; other whitespace is removed only at the ends.
        String s = hex.replace(" ", "").trim();
        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // "A4" gives digit 10 shifted left by 4 (160), OR 4, which is 164, stored as the byte
            // -92, which is 0xA4.
            bytes[i] = (byte) ((Character.digit(s.charAt(2 * i), 16) << 4) | Character.digit(s.charAt(2 * i + 1), 16));
        }
        return bytes;
    }

    /**
     * Lower-case hex, two digits a byte: {0x6A, 0x82} -> "6a82". null or empty gives "".
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // b & 0xFF maps negative bytes into 0..255: the byte -92 becomes 164, giving "a4";
            // 0x0A gives "a", padded below to "0a".
            String hv = Integer.toHexString(b & 0xFF);
            if (hv.length() < 2) {
                sb.append('0');
            }
            sb.append(hv);
        }
        return sb.toString();
    }

    /**
     * Device identifier sent as IMEI: the IMEI where the platform still gives it to the app
     * (READ_PHONE_STATE granted, Android 9 or older), otherwise ANDROID_ID. Never null.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        if (context == null) {
            return "";
        }
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // Can return null, for example without telephony, which the fallback below
                // handles.
                id = tm.getDeviceId();
            }
        } catch (Exception e) {
            // SecurityException without READ_PHONE_STATE, and always on Android 10 and later.
            id = null;
        }
        if (id == null || id.length() == 0) {
            // Used when getDeviceId threw, returned null or returned "".
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // ANDROID_ID itself may be null, so "" is the final fallback.
        return id == null ? "" : id;
    }
}
