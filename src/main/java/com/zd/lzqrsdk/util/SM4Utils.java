/*
 * Decrypts one hex string with SM4 in CBC mode. decrypt splits the IV from the cipher text, sm4Key
 * derives the key by SM3 hashing, and the SM4 class does the cipher work. Nothing is kept between
 * calls.
 */
package com.zd.lzqrsdk.util;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bouncycastle.crypto.digests.SM3Digest;

import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;

/**
 * SM4 for the user keys that the QR-code service sends SM4-encrypted.
 * Key: the key text is read as ISO-8859-1 bytes (what Utils.hex2str makes of hex), and the SM4 key
 * is the first 16 bytes of their SM3 digest, so key text of any length gives a 128-bit key.
 * Data: hex of a 16-byte IV followed by SM4/CBC/PKCS5Padding cipher text; the plain text is UTF-8.
 */
public class SM4Utils {

    public static String decrypt(String key, String data) {
        // 64 hex digits give 32 bytes: bytes 0 to 15 are the IV and bytes 16 to 31 are one cipher
        // block.
        byte[] ivAndCipherText = TypeConversion.hexString2Bytes(data);
        byte[] iv = Arrays.copyOfRange(ivAndCipherText, 0, 16);
        // With fewer than 16 bytes this copyOfRange throws IllegalArgumentException, because its
        // start is past its end.
        byte[] cipherText = Arrays.copyOfRange(ivAndCipherText, 16, ivAndCipherText.length);
        return new SM4(Mode.CBC, Padding.PKCS5Padding, sm4Key(key), iv).decryptStr(cipherText);
    }

    private static byte[] sm4Key(String key) {
        byte[] keyText = key.getBytes(StandardCharsets.ISO_8859_1);
        SM3Digest digest = new SM3Digest();
        digest.update(keyText, 0, keyText.length);
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        // SM3 gives 32 bytes, and only the first 16 become the key.
        return Arrays.copyOf(hash, 16);
    }
}
