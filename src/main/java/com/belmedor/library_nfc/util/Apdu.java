/*
 * Holds hex-encoded APDU command strings as static fields for the card operations named in their
 * comments: balance, PIN check, card initialisation and selecting an electronic-wallet
 * application.
 */
package com.belmedor.library_nfc.util;

public class Apdu {

    public static final String APDU_BALANCE = "805C000204";                   //余额
    /**
     * These three fields are not final, unlike the balance and wallet-selection commands, so any
     * code may reassign them and later readers see the last value set.
     */
    public static String APDU_CARD_CERT_ZHUZHOU = "0020000003123456";           //卡验证证书pin
    public static String APDU_CARD_INIT = "805000020B010000000091000000002010";           //卡初始化apdu
    public static String APDU_CARD_NUMBER = "";      //卡号
    //电子钱包选择应用apdu指令
    public static final String APDU_ELECTRONIC_WALLET_ZHUJIANBU = "00A4040009A00000000600000901";           //电子钱包主建部二级应用
    public static final String APDU_ELECTRONIC_WALLET_JIAOTONGBU = "00A4040008A000000632010105";          //电子钱包交通部二级应用
    public static final String APDU_ELECTRONIC_WALLET_BIAOZHUN_ZHUJIANBU = "00A4040009A00000000386980701";        //电子钱包标准一级应用
}
