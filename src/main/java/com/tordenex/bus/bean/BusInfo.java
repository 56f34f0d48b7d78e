/*
 * Holds card information as a structured encryptData object together with a secretIV string. No
 * cryptography happens here: encryptData's members are ordinary String fields, and secretIV is
 * stored and returned as given. Every value, including the is-prefixed flags, is kept as text, so
 * parsing and validation fall to the code that reads the bean.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the fields of this class or of EncryptDataBean
 * changes the derived UID. Previously serialized objects then fail to read back with
 * InvalidClassException.
 */
public class BusInfo implements Serializable {

    private EncryptDataBean encryptData;
    /**
     * Stored as received; the class neither decodes it nor checks its length.
     */
    private String secretIV;

    public EncryptDataBean getEncryptData() {
        return encryptData;
    }

    public String getSecretIV() {
        return secretIV;
    }

    public void setEncryptData(EncryptDataBean encryptData) {
        this.encryptData = encryptData;
    }

    public void setSecretIV(String secretIV) {
        this.secretIV = secretIV;
    }

    /**
     * Twenty-three String fields with no checks across them. For example, nothing relates
     * lowLimited to upLimited, and an unset field reads null.
     */
    public static class EncryptDataBean implements Serializable {

        /**
         * cheakCharge and checkYear are distinct fields with distinct accessors. Each name's
         * spelling decides which key fills it, so keep each spelling as it is.
         */
        private String cheakCharge;
        private String csDate;
        private String cityNo;
        private String lowLimited;
        private String monthNum;
        private String cmType;
        /**
         * isMonthRecharge, isWalletRecharge and isInterFlow are strings, not booleans, so a test
         * must compare text. An absent value reads null, not false.
         */
        private String isMonthRecharge;
        private String oidNo;
        private String deposit;
        private String checkYear;
        private String cityName;
        private String monthMoney;
        private String oname;
        private String edate;
        private String isWalletRecharge;
        private String csType;
        private String vdate;
        private String cstate;
        private String sdate;
        private String isInterFlow;
        private String upLimited;
        private String typeName;
        /**
         * Text here, while BusRecordBean holds its wmoney as Object and BusConsumeBean holds it as
         * String.
         */
        private String wmoney;

        public String getCheakCharge() {
            return cheakCharge;
        }

        public String getCsDate() {
            return csDate;
        }

        public String getCityNo() {
            return cityNo;
        }

        public String getLowLimited() {
            return lowLimited;
        }

        public String getMonthNum() {
            return monthNum;
        }

        public String getCmType() {
            return cmType;
        }

        public String getIsMonthRecharge() {
            return isMonthRecharge;
        }

        public String getOidNo() {
            return oidNo;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getCheckYear() {
            return checkYear;
        }

        public String getCityName() {
            return cityName;
        }

        public String getMonthMoney() {
            return monthMoney;
        }

        public String getOname() {
            return oname;
        }

        public String getEdate() {
            return edate;
        }

        public String getIsWalletRecharge() {
            return isWalletRecharge;
        }

        public String getCsType() {
            return csType;
        }

        public String getVdate() {
            return vdate;
        }

        public String getCstate() {
            return cstate;
        }

        public String getSdate() {
            return sdate;
        }

        public String getIsInterFlow() {
            return isInterFlow;
        }

        public String getUpLimited() {
            return upLimited;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getWmoney() {
            return wmoney;
        }

        public void setCheakCharge(String cheakCharge) {
            this.cheakCharge = cheakCharge;
        }

        public void setCsDate(String csDate) {
            this.csDate = csDate;
        }

        public void setCityNo(String cityNo) {
            this.cityNo = cityNo;
        }

        public void setLowLimited(String lowLimited) {
            this.lowLimited = lowLimited;
        }

        public void setMonthNum(String monthNum) {
            this.monthNum = monthNum;
        }

        public void setCmType(String cmType) {
            this.cmType = cmType;
        }

        public void setIsMonthRecharge(String isMonthRecharge) {
            this.isMonthRecharge = isMonthRecharge;
        }

        public void setOidNo(String oidNo) {
            this.oidNo = oidNo;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public void setCheckYear(String checkYear) {
            this.checkYear = checkYear;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setMonthMoney(String monthMoney) {
            this.monthMoney = monthMoney;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public void setEdate(String edate) {
            this.edate = edate;
        }

        public void setIsWalletRecharge(String isWalletRecharge) {
            this.isWalletRecharge = isWalletRecharge;
        }

        public void setCsType(String csType) {
            this.csType = csType;
        }

        public void setVdate(String vdate) {
            this.vdate = vdate;
        }

        public void setCstate(String cstate) {
            this.cstate = cstate;
        }

        public void setSdate(String sdate) {
            this.sdate = sdate;
        }

        public void setIsInterFlow(String isInterFlow) {
            this.isInterFlow = isInterFlow;
        }

        public void setUpLimited(String upLimited) {
            this.upLimited = upLimited;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setWmoney(String wmoney) {
            this.wmoney = wmoney;
        }
    }
}
