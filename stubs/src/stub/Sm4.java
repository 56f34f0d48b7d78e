/*
 * Part of the backend stand-in (not the real service): SM4/CBC with PKCS#7 padding (PKCS5Padding in
 * JCE names), as the app and the QR SDK use it, for the stand-in's encrypted answers and requests.
 */
package stub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HexFormat;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

final class Sm4 {
    private static final HexFormat HEX = HexFormat.of();

    private Sm4() {
    }

    /** Encrypts (or decrypts) in under key and iv. */
    static byte[] cipher(boolean encrypt, byte[] key, byte[] iv, byte[] in) throws InvalidCipherTextException {
        PaddedBufferedBlockCipher cipher =
                new PaddedBufferedBlockCipher(new CBCBlockCipher(new SM4Engine()), new PKCS7Padding());
        cipher.init(encrypt, new ParametersWithIV(new KeyParameter(key), iv));
        byte[] out = new byte[cipher.getOutputSize(in.length)];
        int length = cipher.processBytes(in, 0, in.length, out, 0);
        length += cipher.doFinal(out, length);
        return java.util.Arrays.copyOf(out, length);
    }

    /** A fresh random IV. */
    static byte[] iv(SecureRandom random) {
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        return iv;
    }

    /** The app's encrypted answer: {"data": hex cipher text of the UTF-8 text, "iv": hex IV}. */
    static JsonObject seal(byte[] key, String text, SecureRandom random) {
        byte[] iv = iv(random);
        try {
            JsonObject sealed = new JsonObject();
            sealed.addProperty("data", HEX.formatHex(cipher(true, key, iv, text.getBytes(StandardCharsets.UTF_8))));
            sealed.addProperty("iv", HEX.formatHex(iv));
            return sealed;
        } catch (InvalidCipherTextException e) {
            throw new IllegalStateException(e);
        }
    }
}
