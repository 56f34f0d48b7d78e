/*
 * Implements SM2 signing and verification over a fixed prime curve with Bouncy Castle, using SM3
 * for hashing. The constructor builds the curve, base point and a random key generator. It also
 * fills the static ecc_a, ecc_b, ecc_gx and ecc_gy that getZ reads. The key-pair and string
 * sign/verify wrappers call through the static sm2 field, so getInstance must run before them. A
 * signature flows from the decoded message and public key through getZ and getH into sm2Sign,
 * which returns r followed by s. Verification rebuilds the same hash and checks r in sm2Verify.
 */
package com.zd.lzqrsdk.util;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.BigIntegers;
import org.bouncycastle.util.encoders.Base64;

/**
 * SM2 国密实现算法工具类
 */


public class SM2 {

    /**
     * Fixed ID that every sign and verify wrapper feeds into getZ. Signer and verifier must use
     * the same ID, or the Z values differ and verification fails.
     */
    private static String userID = "1234567812345678"; //ID
    private static byte[] userIDBytes = userID.getBytes();
    private static SM2 sm2;

    public static BigInteger ecc_a;
    public static BigInteger ecc_b;
    public static BigInteger ecc_gx;
    public static BigInteger ecc_gy;

    /**
     * The constructor reads index 0 as p, 1 as a, 2 as b, 3 as the order n, and 4 and 5 as the
     * base point coordinates.
     */
    public static String[] sm2_param = { // 采用sm2推荐曲线参数
            "FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF00000000FFFFFFFFFFFFFFFF",
            "FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF00000000FFFFFFFFFFFFFFFC",
            "28E9FA9E9D9F5E344D5A9E4BCF6509A7F39789F515AB8F92DDBCBD414D940E93",
            "FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFF7203DF6B21C6052B53BBF40939D54123",
            "32C4AE2C1F1981195F9904466A39C9948FE30BBFF2660BE1715A4589334C74C7",
            "BC3736A2F4F6779C59BDCEE36B692153D0A9877CC62A474002DF32E52139F0A0"};

    public String[] ecc_param = sm2_param;
    /**
     * Field initializers run before the constructor body, so ecc_p is already set when the
     * constructor builds the field elements and the curve.
     */
    public BigInteger ecc_p = new BigInteger(ecc_param[0], 16);

    public BigInteger ecc_n;
    public ECCurve ecc_curve;
    public ECPoint ecc_point_g;
    public ECDomainParameters ecc_bc_spec;
    public ECKeyPairGenerator ecKeyPairGenerator;

    /**
     * Each construction overwrites the shared static curve fields with the same values. getZ reads
     * those fields, so it needs at least one instance to have been built.
     */
    public SM2() {
        this.ecc_a = new BigInteger(ecc_param[1], 16);
        this.ecc_b = new BigInteger(ecc_param[2], 16);
        this.ecc_n = new BigInteger(ecc_param[3], 16);
        this.ecc_gx = new BigInteger(ecc_param[4], 16);
        this.ecc_gy = new BigInteger(ecc_param[5], 16);

        ECFieldElement ecc_gx_fieldelement = new ECFieldElement.Fp(this.ecc_p,
                this.ecc_gx);
        ECFieldElement ecc_gy_fieldelement = new ECFieldElement.Fp(this.ecc_p,
                this.ecc_gy);

        this.ecc_curve = new ECCurve.Fp(this.ecc_p, this.ecc_a, this.ecc_b);
        this.ecc_point_g = this.ecc_curve.createPoint(
                ecc_gx_fieldelement.toBigInteger(),
                ecc_gy_fieldelement.toBigInteger());

        this.ecc_bc_spec = new ECDomainParameters(this.ecc_curve,
                this.ecc_point_g, this.ecc_n);

        ECKeyGenerationParameters ecc_ecgenparam;
        // The key generator draws from SecureRandom. It serves both for key pairs and for the
        // per-signature random k in sm2Sign.
        ecc_ecgenparam = new ECKeyGenerationParameters(this.ecc_bc_spec,
                new SecureRandom());

        this.ecKeyPairGenerator = new ECKeyPairGenerator();
        this.ecKeyPairGenerator.init(ecc_ecgenparam);
    }

    /*
     * 获取 Z HASH
     */
    public static byte[] getZ(byte[] userID, byte[] userKeyX, byte[] userKeyY) {
        SM3Digest digest = new SM3Digest();
        int len = userID.length * 8;
        digest.update((byte) (len >> 8 & 0xFF));
        digest.update((byte) (len & 0xFF));
        digest.update(userID, 0, userID.length);

        byte[] p = BigIntegers.asUnsignedByteArray(ecc_a);
        digest.update(p, 0, p.length);

        p = BigIntegers.asUnsignedByteArray(ecc_b);
        digest.update(p, 0, p.length);

        p = BigIntegers.asUnsignedByteArray(ecc_gx);
        digest.update(p, 0, p.length);

        p = BigIntegers.asUnsignedByteArray(ecc_gy);
        digest.update(p, 0, p.length);

        digest.update(userKeyX, 0, userKeyX.length);
        digest.update(userKeyY, 0, userKeyY.length);

        byte[] result = new byte[digest.getDigestSize()];
        digest.doFinal(result, 0);

        return result;
    }

    /**
     * Returns SM3(a || b); getHash uses it as SM3(Z || message) to form the signing digest.
     */
    private byte[] getH(byte[] a, byte[] b) {
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return getHash(c);
    }

    /*
     * 单例模式
     */
    public static SM2 getInstance() {
        // Double-checked locking: the inner null check stops two threads that both passed the
        // outer check from each building an instance.
        if (sm2 == null) {
            // 用synchronized关键字锁它
            synchronized (SM2.class) {
                // 里面还有个判断null
                if (sm2 == null) {
                    // 为空的话就创建这个类
                    sm2 = new SM2();
                }
            }
        }
        return sm2;
    }

    public ECPoint createPoint(BigInteger x, BigInteger y, boolean withCompression){
        return ecc_curve.createPoint(x, y);
    }

    /**
     * 生成sm2密钥对
     */
    public Map genKeyPair() {
        // asUnsignedByteArray drops leading zero bytes, so a key part below 2^248 comes back
        // shorter than 32 bytes. None of the three parts can exceed 32 bytes, so a total of 96
        // means each is exactly 32, which the fixed 0/32/64 split below depends on.
        byte[] keyPairBytes = sm2.genSM2KeyPair();
        while (keyPairBytes.length != 96) {
            keyPairBytes = sm2.genSM2KeyPair();
        }

        byte[] priv = new byte[32];
        System.arraycopy(keyPairBytes, 0, priv, 0, 32);
        String encodedPrivateKey = new String(Base64.encode(priv));

        byte[] pub = new byte[64];
        System.arraycopy(keyPairBytes, 32, pub, 0, 64);
        String encodedPublicKey = new String(Base64.encode(pub));

        Map keyPairMap = new HashMap();
        keyPairMap.put("privateKey", encodedPrivateKey);
        keyPairMap.put("publicKey", encodedPublicKey);

        return keyPairMap;
    }

    /**
     * 生成sm2密钥对，keyPairBytes为96字节(32字节私钥 + 64字节公钥)
     */
    public synchronized Map genKeyPairHex() {
        // Same retry-until-96-bytes rule as genKeyPair, but both keys are returned as hex strings
        // instead of Base64.
        byte[] keyPairBytes = sm2.genSM2KeyPair();
        while (keyPairBytes.length != 96) {
            keyPairBytes = sm2.genSM2KeyPair();
        }

        // 获取私钥
        byte[] priv = new byte[32];
        System.arraycopy(keyPairBytes, 0, priv, 0, 32);
        String encodedPrivateKey = TypeConversion.bytes2HexString(priv); //Hex String
        // 获取公钥
        byte[] pub = new byte[64];
        System.arraycopy(keyPairBytes, 32, pub, 0, 64);
        String encodedPublicKey = TypeConversion.bytes2HexString(pub); //Hex String

        Map keyPairMap = new HashMap();
        keyPairMap.put("privateKey", encodedPrivateKey);
        keyPairMap.put("publicKey", encodedPublicKey);

        return keyPairMap;
    }

    /**
     * 生成SM2密钥对
     *
     * @return 密钥对 = 私钥 + 公钥X + 公钥Y
     */
    public byte[] genSM2KeyPair() {
        // The output is d || X || Y, each at minimal unsigned length with no padding. Callers must
        // check the total length before splitting at fixed offsets.
        AsymmetricCipherKeyPair keypair = ecKeyPairGenerator.generateKeyPair();
        ECPrivateKeyParameters ecpriv = (ECPrivateKeyParameters) keypair.getPrivate();
        ECPublicKeyParameters ecpub = (ECPublicKeyParameters) keypair.getPublic();
        BigInteger privateKey = ecpriv.getD();
        ECPoint publicKey = ecpub.getQ();

        BigInteger x = publicKey.getAffineXCoord().toBigInteger();
        BigInteger y = publicKey.getAffineYCoord().toBigInteger();
        byte[] xArr = BigIntegers.asUnsignedByteArray(x);
        byte[] yArr = BigIntegers.asUnsignedByteArray(y);
        byte[] privArr = BigIntegers.asUnsignedByteArray(privateKey);
        byte[] retB = new byte[privArr.length + xArr.length + yArr.length];
        System.arraycopy(privArr, 0, retB, 0, privArr.length);
        System.arraycopy(xArr, 0, retB, privArr.length, xArr.length);
        System.arraycopy(yArr, 0, retB, privArr.length + xArr.length, yArr.length);
        return retB;
    }

    /**
     * 获取压缩公钥
     */
    public String getCompressKey(String publicKey) {
        // 压缩后的公钥：02或03+X的坐标
        // 如果原来输入的公钥比特位最后一位是0那么就是：02X，
        // 如果是1，那么就是：03X。
        String tag = Utils.hexString2binaryString(publicKey);
        // The hex input is taken as X||Y, and its first 64 characters, the X coordinate, follow
        // the prefix.
        String key = "";
        if (tag.endsWith("0"))
            key = "02" + publicKey.substring(0, 64);
        else
            key = "03" + publicKey.substring(0, 64);
        return key;
    }

    /**
     * 获取32字节的hash
     *
     * @param msg 待hash的数据
     * @return 返回32字节的hash
     */
    public byte[] getHash(byte[] msg) {
        // SM3 always produces 32 bytes, so the fixed buffer matches the digest size.
        SM3Digest digest = new SM3Digest();
        digest.update(msg, 0, msg.length);
        byte[] result = new byte[32];
        digest.doFinal(result, 0);

        return result;
    }

    /**
     * 生成签名用hash
     *
     * @param msg      待hash的数据
     * @param userID   用户ID
     * @param userKeyX 公钥X
     * @param userKeyY 公钥Y
     * @return 返回32字节hash
     */
    public byte[] getHash(byte[] msg, byte[] userID, byte[] userKeyX, byte[] userKeyY) {
        byte[] z = getZ(userID, userKeyX, userKeyY);

        return getH(z, msg);
    }

    /**
     * 使用SM2算法进行签名
     *
     * @param msg        需要签名的数据
     * @param privateKey 签名者的私钥
     * @return byte[] 二进制签名数据
     */
    public byte[] sm2Sign(byte[] msg, byte[] privateKey) {
        // Both inputs are read as unsigned big-endian numbers; msg is the 32-byte digest e from
        // getHash(msg, userID, X, Y).
        BigInteger userD = new BigInteger(1, privateKey);
        BigInteger e = new BigInteger(1, msg);

        while (true) {
            // A fresh key pair supplies the random k as its private part and the point kG as its
            // public part.
            AsymmetricCipherKeyPair key = ecKeyPairGenerator.generateKeyPair();
            ECPrivateKeyParameters ecpriv = (ECPrivateKeyParameters) key.getPrivate();
            ECPublicKeyParameters ecpub = (ECPublicKeyParameters) key.getPublic();
            BigInteger k = ecpriv.getD();
            ECPoint p = ecpub.getQ();

            // r = (e + x1) mod n, where x1 is the x coordinate of kG.
            BigInteger r = e.add(p.getAffineXCoord().toBigInteger());
            r = r.mod(ecc_n);

            // A zero r or r + k = n forces a new k; both cases are excluded for a valid signature.
            if (r.equals(BigInteger.ZERO) || r.add(k).equals(ecc_n)) {
                continue;
            }

            // s = ((1 + d)^-1 * (k - r*d)) mod n. modInverse throws if 1 + d shares a factor with
            // n.
            BigInteger s = (userD.add(BigInteger.ONE).modInverse(ecc_n)).multiply(k
                    .subtract(r.multiply(userD)).mod(ecc_n)).mod(ecc_n);

            if (!s.equals(BigInteger.ZERO)) {
                // The output is r followed by s; the verify wrappers split the signature at byte
                // 32.
                byte[] rBytes = Utils.asUnsigned32ByteArray(r);
                byte[] sBytes = Utils.asUnsigned32ByteArray(s);

                byte[] res = new byte[rBytes.length + sBytes.length];
                System.arraycopy(rBytes, 0, res, 0, rBytes.length);
                System.arraycopy(sBytes, 0, res, rBytes.length, sBytes.length);

                return res;
            }
        }
    }

    public ECPoint getUserKey(byte[] publicKeyX, byte[] publicKeyY) {
        BigInteger x = new BigInteger(1, publicKeyX);
        BigInteger y = new BigInteger(1, publicKeyY);
        // Builds a new curve from the same p, a and b on each call, then makes the public key
        // point from the unsigned coordinates.
        ECCurve curve = new ECCurve.Fp(ecc_p, ecc_a, ecc_b);
        ECPoint userKey = curve.createPoint(x, y);
        return userKey;
    }

    /**
     * 验证签名
     *
     * @param msg        原数据
     * @param publicKeyX 签名者的公钥X
     * @param publicKeyY 签名者的公钥Y
     * @param signatureR 签名值R
     * @param signatureS 签名值S
     * @return boolean 是否验证通过的标识
     */
    public boolean sm2Verify(byte[] msg, byte[] publicKeyX, byte[] publicKeyY, byte[] signatureR, byte[] signatureS) {
        ECPoint userKey = getUserKey(publicKeyX, publicKeyY);
        BigInteger r = new BigInteger(1, signatureR);
        BigInteger s = new BigInteger(1, signatureS);
        BigInteger e = new BigInteger(1, msg);
        // t = (r + s) mod n. A zero t makes the signature invalid, so the method returns false
        // without any point arithmetic.
        BigInteger t = r.add(s).mod(ecc_n);
        if (t.equals(BigInteger.ZERO)) {
            return false;
        } else {
            // Computes sG + tQ and normalizes it so the affine x coordinate can be read.
            ECPoint x1y1 = ecc_point_g.multiply(s);
            x1y1 = x1y1.add(userKey.multiply(t)).normalize();
            // Accepts only when (e + x1) mod n reproduces r, matching how sm2Sign derived r from
            // kG.
            BigInteger RR = e.add(x1y1.getAffineXCoord().toBigInteger()).mod(ecc_n);
            return RR.equals(r);
        }
    }

    public String signBase64(String data, String publicKey, String privateKey) {
        byte[] privateKeyArr, publicKeyArr;
        privateKeyArr = Base64.decode(privateKey);
        // Both keys are Base64 text: a 32-byte private scalar and a 64-byte X||Y public key, as
        // genKeyPair produces them.
        publicKeyArr = Base64.decode(publicKey);

        byte[] msg = Base64.decode(data);

        byte[] publicKeyX = new byte[32];
        byte[] publicKeyY = new byte[32];
        System.arraycopy(publicKeyArr, 0, publicKeyX, 0, 32);
        // The public key is 64 bytes, with X in the first 32 and Y in the next 32. data is Base64
        // text and is decoded before hashing, as verifyBase64 does.
        System.arraycopy(publicKeyArr, 32, publicKeyY, 0, 32);

        byte[] hashArr = sm2.getHash(msg, userIDBytes, publicKeyX, publicKeyY);
        byte[] sign65Byte = sm2.sm2Sign(hashArr, privateKeyArr);
        // The Base64 text encodes r followed by s; verifyBase64 expects that layout.
        String encodedResult = new String(Base64.encode(sign65Byte));

        return encodedResult;
    }

    public String signHex(String data, String publicKey, String privateKey) {
        byte[] privateKeyArr, publicKeyArr;
        // Hex counterpart of signBase64: keys, data and the result are all hex strings, matching
        // genKeyPairHex output.
        privateKeyArr = TypeConversion.hexString2Bytes(privateKey);
        publicKeyArr = TypeConversion.hexString2Bytes(publicKey);

        byte[] msg = TypeConversion.hexString2Bytes(data);

        byte[] publicKeyX = new byte[32];
        byte[] publicKeyY = new byte[32];
        System.arraycopy(publicKeyArr, 0, publicKeyX, 0, 32);
        System.arraycopy(publicKeyArr, 32, publicKeyY, 0, 32);

        byte[] hashArr = sm2.getHash(msg, userIDBytes, publicKeyX, publicKeyY);

        byte[] signByte = sm2.sm2Sign(hashArr, privateKeyArr);
        return TypeConversion.bytes2HexString(signByte);
    }

    public String signTo65Byte(String signString) {
        // Prepends the two characters "15" to the given string and does nothing else.
        return "15" + signString;
    }

    public boolean verifyBase64(String data, String publicKey, String signString) {
        byte[] publicKeyArr = Base64.decode(publicKey);

        byte[] msg = Base64.decode(data);
        // The first 32 decoded bytes are r and the next 32 are s, the order sm2Sign writes.
        byte[] signArr = Base64.decode(signString);

        byte[] publicKeyX = new byte[32];
        byte[] publicKeyY = new byte[32];
        System.arraycopy(publicKeyArr, 0, publicKeyX, 0, 32);
        System.arraycopy(publicKeyArr, 32, publicKeyY, 0, 32);

        // Recomputes SM3(Z || message) with the same fixed ID as signing, so sm2Verify gets the
        // same e that was signed.
        byte[] hashArr = sm2.getHash(msg, userIDBytes, publicKeyX, publicKeyY);

        byte[] signR = new byte[32];
        byte[] signS = new byte[32];
        System.arraycopy(signArr, 0, signR, 0, 32);
        System.arraycopy(signArr, 32, signS, 0, 32);

        return sm2.sm2Verify(hashArr, publicKeyX, publicKeyY, signR, signS);
    }

    public boolean verifyHex(String data, String publicKey, String signString) {
        byte[] publicKeyArr = TypeConversion.hexString2Bytes(publicKey);

        byte[] msg = TypeConversion.hexString2Bytes(data);
        byte[] publicKeyX = new byte[32];
        byte[] publicKeyY = new byte[32];
        System.arraycopy(publicKeyArr, 0, publicKeyX, 0, 32);
        System.arraycopy(publicKeyArr, 32, publicKeyY, 0, 32);

        byte[] hashArr = sm2.getHash(msg, userIDBytes, publicKeyX, publicKeyY);

        // The signature hex must decode to at least 64 bytes, or the copies into signR and signS
        // throw.
        byte[] signArr = TypeConversion.hexString2Bytes(signString);

        byte[] signR = new byte[32];
        byte[] signS = new byte[32];
        System.arraycopy(signArr, 0, signR, 0, 32);
        System.arraycopy(signArr, 32, signS, 0, 32);

        return sm2.sm2Verify(hashArr, publicKeyX, publicKeyY, signR, signS);
    }
}
