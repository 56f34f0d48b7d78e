/*
 * Registers the Bouncy Castle provider and generates SM2 key pairs on the sm2p256v1 elliptic
 * curve.
 */
package com.tordenex.bus.viewholder;

import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Security;
import java.security.spec.ECGenParameterSpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class SM2Utils {
    static {
        // Runs once when the class loads, so the "BC" provider name can be found by getInstance
        // below.
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     *  生成SM2密钥对
     */
    public static void generateKeyPair(String JSESSIONID) {
        try {
            // 指定SM2椭圆曲线
            KeyPairGenerator kpg = KeyPairGenerator.getInstance("EC", "BC");
            kpg.initialize(new ECGenParameterSpec("sm2p256v1"));
            KeyPair keyPair = kpg.genKeyPair();
            Key sm2Private = keyPair.getPrivate();
            Key sm2Public  = keyPair.getPublic();
            // getEncoded gives the standard encodings: PKCS#8 for the private key and X.509 for
            // the public key.
            byte[] sm2PrivateEncoded = sm2Private.getEncoded();
            byte[] sm2PublicEncoded = sm2Public.getEncoded();
        } catch ( Exception e ) {
            // Any failure, such as a missing provider or an unknown curve name, is only printed.
            e.printStackTrace();
        }
    }

    //加密（未实现，返回null）
    public static String encrypt(String JSESSIONID, String sm2PublicKeyBase64) {
        return null;
    }

    //解密（未实现，返回null）
    public static String decrypt(String JSESSIONID,String sm2PrivateKeyBase64) {
        return null;
    }

}
