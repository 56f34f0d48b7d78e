/*
 * Holds a detected rechargeable-money record: the outer object wraps a single DataModel, and
 * DataModel carries eight string fields with plain getters and setters. Every value, amounts and
 * dates included, stays an unparsed String, so callers must convert and check them themselves.
 */
package com.belmedor.library_nfc.bean;

/**
 * description：探测到可充值金额信息
 *
 */

public class RechargableMoneyModel {

    /**
     * Null until setData is called; toString then prints Data=null.
     */
    private DataModel Data;


    public DataModel getData() {
        return Data;
    }

    public void setData(DataModel Data) {
        this.Data = Data;
    }

    @Override
    public String toString() {
        // The concatenation calls DataModel.toString, so the output nests the inner record's text.
        return "RechargableMoneyModel{" +
                "Data=" + Data +
                '}';
    }

    /**
     * A non-static inner class, so building it directly with new needs an enclosing
     * RechargableMoneyModel instance, as in outer.new DataModel().
     */
    public class DataModel {

        private String WMONEY;
        private String ORDERNO;
        private String SDATE;
        private String SERNO;
        private String OPCARDNO;
        private String RECHARGEDATE;
        private String EDATE;
        private String MONEY;

        public String getEDATE() {
            return EDATE;
        }

        public String getMONEY() {
            return MONEY;
        }

        public void setEDATE(String EDATE) {
            this.EDATE = EDATE;
        }

        public void setMONEY(String MONEY) {
            this.MONEY = MONEY;
        }

        public String getRECHARGEDATE() {
            return RECHARGEDATE;
        }

        public void setRECHARGEDATE(String RECHARGEDATE) {
            this.RECHARGEDATE = RECHARGEDATE;
        }

        public String getWMONEY() {
            return WMONEY;
        }

        @Override
        public String toString() {
            // Prints only WMONEY, ORDERNO, SDATE, SERNO and OPCARDNO; RECHARGEDATE, EDATE and
            // MONEY do not appear in the text.
            return "DataModel{" +
                    "WMONEY='" + WMONEY + '\'' +
                    ", ORDERNO='" + ORDERNO + '\'' +
                    ", SDATE='" + SDATE + '\'' +
                    ", SERNO='" + SERNO + '\'' +
                    ", OPCARDNO='" + OPCARDNO + '\'' +
                    '}';
        }

        public void setWMONEY(String WMONEY) {
            this.WMONEY = WMONEY;
        }

        public String getORDERNO() {
            return ORDERNO;
        }

        public void setORDERNO(String ORDERNO) {
            this.ORDERNO = ORDERNO;
        }

        public String getSDATE() {
            return SDATE;
        }

        public void setSDATE(String SDATE) {
            this.SDATE = SDATE;
        }

        public String getSERNO() {
            return SERNO;
        }

        public void setSERNO(String SERNO) {
            this.SERNO = SERNO;
        }

        public String getOPCARDNO() {
            return OPCARDNO;
        }

        public void setOPCARDNO(String OPCARDNO) {
            this.OPCARDNO = OPCARDNO;
        }
    }
}
