/*
 * Decrypts Base64 ciphertext made of concatenated RSA blocks back into UTF-8 text, using a Base64
 * PKCS#8 private key passed per call. Each call parses the key, sizes the blocks from the key's
 * modulus, rejects data that is not whole blocks and decrypts each block on its own. The
 * plaintexts are joined before one UTF-8 decode. There is no state besides the key string: every
 * call builds its own KeyFactory and Cipher, and every failure returns "".
 */
package com.belmedor.library_nfc.util;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Decrypts the card service's replies. The service encrypts each reply body (UTF-8 JSON) with the
 * RSA public key that matches privateKeystr: RSA/ECB/PKCS1Padding, the text cut into blocks of at
 * most (key bytes - 11) bytes, the cipher blocks (key bytes each) joined and Base64-encoded as
 * one string. The public key is kept in stubs/data/nfc-public-key.txt.
 */
public class RSAUtil {
    private static final String TAG = "RSAUtil";
    /**
     * With ECB, each RSA block is decrypted independently of the others.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * RSA 2048 private key, PKCS#8 DER in Base64.
     */
    public static String privateKeystr = "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQC5tPrtRlzFFGMNjemruxJ9JvWd"
            + "Ch/4k/p4RwiU3bt+sxG0v1slw5EzOPzSPMmnSCAefo31/8Yh5vbAAfL0CH7PuDTzdJ85ELDFIu4S"
            + "fURMv6kmmwcYu1UtaPv4QP8MHmUrMY9tTlGr4YLQS6u/uWALIvPPoNdWtWfvonv6p4jtlAx5hBiA"
            + "nYTD30U45wk750bEp77sbw4EmRgES5Jfq5zMUAiHZfaRv8RkxJLY+CLq1rMBY4CuOI7b5aSa8uuR"
            + "2+9HoV+QPgEiWA7s2aaEEo0ypIRIlGcInLzv+MNsO4a/dXGSFlpvxaHqdf6yfrvhhFKOMfqAjLYj"
            + "j3zA/2Rh9D/uQqHWRXFTspCEEM+Zha0ksGF4kJR8/CQIotSEqJEHiSzW++hwT7JDqNmUNOKBHtZt"
            + "KrdvZVexSbiiLgDHzDwFAwZQb8+RTgeN+n3O6EhzZkbB8pg38uP4HU68AmQiAMHZfnOIaaVeBb3l"
            + "0VcMKn2ZyM+2G427Cw6TgOXnmhhdoGbaF1b0tEn3KmUv6PCzllM1XhahnVSx1kpV3ZnDQhvEedyF"
            + "OpCmBkaqJORlqRrzE/CnP7dUSrsX9zB+mIklH6qT17hzKDM/p3fjgrUvOxL0Oqy1lvHLQ/sbHEhj"
            + "VHltGZvUd9op8h4NjxkO6E2iIYgftW50pTz3nv9wvyLScsj35Id8haAtK6rTIDBEeWC7OyjEvZ5I"
            + "Q1r7dL5J7bTIFK7SN0bAF+m7jlbbbhtzDbLCrWvGD1PHjNvnBVqIrog6rnpf5mdj9lYtuF+uQd9U"
            + "K7Uk/XRW/WYWPNdA7LKbyEuz7+g3dLZjAeCEDmC5wonIVOUKDy1SjCIT5iT+PaSj443x/bVx9GVC"
            + "YlMPxM/XOhJDkPQYCW6i1YcAr4VF8nKMQb+GOY4RTMfqGwgPgWVj8BCJaLaRt3VGUB3W9o88LYiE"
            + "NM4Er++ySiS6M3ihkzwkwtJZCoONvMnMHOAvDzlzLFXzxUdj6O1zBMyVRiV19ybicT1yMftUUD0/"
            + "gmn7xBUQAkgGxOuadc1DUeQ01phMxPBKZQOEzOBkS5PbCDgbF/et+B6IYvbYN9h05RWczKJ1z7sz"
            + "p6rtcE/1zDwA2/cg4C+UEJByKjPzHiJAsK8bg6mb2MF+cRzk+v70gnvVxNe7f22gIQVzGx1iDbr7"
            + "CimNoRj6Qab3kw4M11jZSJPrchmbn90iOozUXZtcATuNLMahZQv4bdSK0OPLpBzGRVA6SgvPmSJm"
            + "fGZ2zY+B6vxnjf8MEpnUydw6lXVZicTC/Tm/DsEDJhPAjPNnVvh1pognz9sjqTSnn0LQL9FosEuZ"
            + "YEMB6n++32lNKzZdWvwe0ZhvhvOLjxEtB2PehLF7qz8AKjP1ZVuk5yz3vfxbtSy1rzcLuXmOeaJb"
            + "nLVSMkPVPGY8bnoqQPo3wZ7gLwfjIP1PcxWq30dygXVbNNIT0ZnzKnPWXLMs8U/9SGXVc2Qak3xr"
            + "ZBU0cXSYUC4zC53Ca/du/LK4GAABPNi1OH2/nT1IoX+yFrxGwegMqb6FEuhdq9+foXfs/3y/Z+Nr"
            + "kODGhwQmj1X9TZ55zWEKBgwodepw";

    /**
     * @param cipher Base64 of the joined RSA blocks
     * @param key    PKCS#8 private key in Base64
     * @return the decrypted UTF-8 text; "" when cipher is empty or cannot be decrypted
     */
    public static String decryptByPrivateKey(String cipher, String key) {
        // TextUtils.isEmpty is true for both null and "".
        if (TextUtils.isEmpty(cipher) || TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            // Base64.DEFAULT accepts input wrapped over several lines.
            byte[] keyBytes = Base64.decode(key, Base64.DEFAULT);
            // Cast to RSAPrivateKey so the modulus is available for sizing the blocks.
            RSAPrivateKey privateKey = (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            Cipher rsa = Cipher.getInstance(TRANSFORMATION);
            rsa.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] data = Base64.decode(cipher, Base64.DEFAULT);
            // The modulus length in bytes, rounded up: a 2048-bit key gives (2048 + 7) / 8 = 256,
            // so each 256-byte block holds at most 245 bytes of text.
            int blockSize = (privateKey.getModulus().bitLength() + 7) / 8;
            // With 256-byte blocks, 512 bytes decode as two blocks, while 300 bytes or an empty
            // decode are rejected here.
            if (data.length == 0 || data.length % blockSize != 0) {
                Log.e(TAG, "ciphertext is not a whole number of " + blockSize + "-byte blocks");
                return "";
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += blockSize) {
                // doFinal resets the cipher to its initialised state, so one Cipher decrypts block
                // after block.
                out.write(rsa.doFinal(data, offset, blockSize));
            }
            // Joining the bytes before decoding keeps a multi-byte UTF-8 character intact when it
            // is split across two blocks.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // A bad key, bad padding or malformed Base64 all end here and give "".
            Log.e(TAG, "decrypt failed: " + e);
            return "";
        }
    }
}
