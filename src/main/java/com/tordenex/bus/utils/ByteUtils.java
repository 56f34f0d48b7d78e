/*
 * Holds one static method that passes hex-to-bytes decoding unchanged to the SDK class of the same
 * name.
 */
package com.tordenex.bus.utils;

/**
 * The app's byte helpers for the ride-code screens. The conversion itself lives in the QR SDK's
 * {@link com.zd.lzqrsdk.util.ByteUtils}; this class only forwards to it.
 */
public class ByteUtils {

    /**
     * Hex text to bytes, e.g. "0a1B" gives {0x0A, 0x1B}. A null or odd-length input gives null,
     * a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexString2byte(String hexString) {
        // The name is fully qualified because the SDK class shares this class's simple name.
        return com.zd.lzqrsdk.util.ByteUtils.hexString2byte(hexString);
    }
}
