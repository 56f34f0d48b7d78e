/*
 * Serializable bean holding seven String fields, all with plain getters and setters and no checks.
 * The no-argument constructor leaves every field null, and the other constructor sets only data.
 */
package com.zd.lzqrsdk.util;

import java.io.Serializable;

public class ApiEncryptInfoDTO implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after the class changes, as
     * long as this value stays the same.
     */
    private static final long serialVersionUID = 255205006827117733L;
    private String data;
    private String dataHex;
    private String key;
    private String privateKey;
    private String publicKey;
    private String sign;
    private String type;

    public ApiEncryptInfoDTO() {
    }

    public String getData() {
        return this.data;
    }

    public String getDataHex() {
        return this.dataHex;
    }

    public String getKey() {
        return this.key;
    }

    public String getPrivateKey() {
        return this.privateKey;
    }

    public String getPublicKey() {
        return this.publicKey;
    }

    public String getSign() {
        return this.sign;
    }

    public String getType() {
        return this.type;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDataHex(String dataHex) {
        this.dataHex = dataHex;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Only data is set; the other six fields stay null until their setters are called.
     */
    public ApiEncryptInfoDTO(String data) {
        this.data = data;
    }

    /**
     * Static accessor that simply returns the serialVersionUID constant.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
