/*
 * Models a result made of the BTYPE, RESMSG, RESULT and TRADENO strings plus a nested OUTPUTBean,
 * which may in turn carry a NFCActiveBean in activityData. Each level is a plain getter and setter
 * holder that stores values unchanged. OUTPUTBean and NFCActiveBean are inner, non-static classes,
 * so each instance is tied to an enclosing one: an OUTPUTBean is created as model.new OUTPUTBean()
 * and a NFCActiveBean as output.new NFCActiveBean(). Unlike the other beans in this package, none
 * of these classes implements Serializable.
 */
package com.belmedor.library_nfc.bean;

public class CertValidateModel {
    private String BTYPE;
    /**
     * Null until setOUTPUT runs, so callers reading getOUTPUT().getX() need a null check first.
     */
    private OUTPUTBean OUTPUT;
    private String RESMSG;
    private String RESULT;
    private String TRADENO;

    public String getBTYPE() {
        return this.BTYPE;
    }

    public OUTPUTBean getOUTPUT() {
        return this.OUTPUT;
    }

    public String getRESMSG() {
        return this.RESMSG;
    }

    public String getRESULT() {
        return this.RESULT;
    }

    public String getTRADENO() {
        return this.TRADENO;
    }

    public void setBTYPE(String value) {
        this.BTYPE = value;
    }

    /**
     * Stores the reference as given. The OUTPUTBean may belong to a different CertValidateModel
     * than this one, since nothing checks its enclosing instance.
     */
    public void setOUTPUT(OUTPUTBean value) {
        this.OUTPUT = value;
    }

    public void setRESMSG(String value) {
        this.RESMSG = value;
    }

    /**
     * Stores any string, including null; nothing ties RESULT to RESMSG or to whether OUTPUT is
     * set.
     */
    public void setRESULT(String value) {
        this.RESULT = value;
    }

    public void setTRADENO(String value) {
        this.TRADENO = value;
    }

    /**
     * Holds the detailed output as 35 fields: 34 Strings and one NFCActiveBean. As an inner class,
     * each instance keeps a hidden reference to the CertValidateModel that created it, which keeps
     * that outer object reachable for as long as the OUTPUTBean is.
     */
    public class OUTPUTBean {
        private String CHEAKCHARGE;
        private String CHECKYEAR;
        private String CITYCODE;
        private String CITYNO;
        private String CMTYPE;
        private String CSDATE;
        private String CSTATE;
        private String CSTYPE;
        private String DEPOSIT;
        private String DSTATUS;
        private String EDATE;
        /**
         * ISCHECK, ISFINISH, ISMONTHRECHARGE and ISWALLETRECHARGE are Strings rather than
         * booleans, so callers compare their text. If the value is null, value.equals(...) throws
         * NullPointerException, while a constant.equals(value) comparison returns false.
         */
        private String ISCHECK;
        private String ISFINISH;
        private String ISMONTHRECHARGE;
        private String ISWALLETRECHARGE;
        /**
         * MINAMT, MONEY and MONTHMONEY are held as text, and turning them into numbers is left to
         * the caller; a null or non-numeric value makes Long.parseLong throw
         * NumberFormatException.
         */
        private String MINAMT;
        private String MONEY;
        private String MONTHMONEY;
        private String MONTHNUM;
        /**
         * The only non-String field of OUTPUTBean. It stays null until setActivityData runs, so
         * getActivityData().getLevel() needs a null check.
         */
        private NFCActiveBean activityData;
        private String NEXTCHECKYEAR;
        private String OIDNO;
        private String ONAME;
        private String OPNO;
        private String ORDERNO;
        private String RECHARGEABLE;
        private String RETMESS;
        private String SCODE;
        private String SDATE;
        private String SERNO;
        private String TYPENAME;
        private String TYPENO;
        private String UPLIMITED;
        private String VDATE;
        private String WMONEY;

        /**
         * Does nothing beyond implicit setup, so every field starts null.
         */
        public OUTPUTBean() {
        }

        public NFCActiveBean getActivityData() {
            return this.activityData;
        }

        public String getCHEAKCHARGE() {
            return this.CHEAKCHARGE;
        }

        public String getCHECKYEAR() {
            return this.CHECKYEAR;
        }

        public String getCITYCODE() {
            return this.CITYCODE;
        }

        public String getCITYNO() {
            return this.CITYNO;
        }

        public String getCMTYPE() {
            return this.CMTYPE;
        }

        public String getCSDATE() {
            return this.CSDATE;
        }

        public String getCSTATE() {
            return this.CSTATE;
        }

        public String getCSTYPE() {
            return this.CSTYPE;
        }

        public String getDEPOSIT() {
            return this.DEPOSIT;
        }

        public String getDSTATUS() {
            return this.DSTATUS;
        }

        public String getEDATE() {
            return this.EDATE;
        }

        public String getISCHECK() {
            return this.ISCHECK;
        }

        public String getISFINISH() {
            return this.ISFINISH;
        }

        public String getISMONTHRECHARGE() {
            return this.ISMONTHRECHARGE;
        }

        public String getISWALLETRECHARGE() {
            return this.ISWALLETRECHARGE;
        }

        public String getMINAMT() {
            return this.MINAMT;
        }

        public String getMONEY() {
            return this.MONEY;
        }

        public String getMONTHMONEY() {
            return this.MONTHMONEY;
        }

        public String getMONTHNUM() {
            return this.MONTHNUM;
        }

        public String getNEXTCHECKYEAR() {
            return this.NEXTCHECKYEAR;
        }

        public String getOIDNO() {
            return this.OIDNO;
        }

        public String getONAME() {
            return this.ONAME;
        }

        public String getOPNO() {
            return this.OPNO;
        }

        public String getORDERNO() {
            return this.ORDERNO;
        }

        public String getRECHARGEABLE() {
            return this.RECHARGEABLE;
        }

        public String getRETMESS() {
            return this.RETMESS;
        }

        public String getSCODE() {
            return this.SCODE;
        }

        public String getSDATE() {
            return this.SDATE;
        }

        public String getSERNO() {
            return this.SERNO;
        }

        public String getTYPENAME() {
            return this.TYPENAME;
        }

        public String getTYPENO() {
            return this.TYPENO;
        }

        public String getUPLIMITED() {
            return this.UPLIMITED;
        }

        public String getVDATE() {
            return this.VDATE;
        }

        public String getWMONEY() {
            return this.WMONEY;
        }

        /**
         * Stores the given reference as is; passing null clears the activity data.
         */
        public void setActivityData(NFCActiveBean activityData) {
            this.activityData = activityData;
        }

        public void setCHEAKCHARGE(String value) {
            this.CHEAKCHARGE = value;
        }

        public void setCHECKYEAR(String value) {
            this.CHECKYEAR = value;
        }

        public void setCITYCODE(String value) {
            this.CITYCODE = value;
        }

        public void setCITYNO(String value) {
            this.CITYNO = value;
        }

        public void setCMTYPE(String value) {
            this.CMTYPE = value;
        }

        public void setCSDATE(String value) {
            this.CSDATE = value;
        }

        public void setCSTATE(String value) {
            this.CSTATE = value;
        }

        public void setCSTYPE(String value) {
            this.CSTYPE = value;
        }

        public void setDEPOSIT(String value) {
            this.DEPOSIT = value;
        }

        public void setDSTATUS(String value) {
            this.DSTATUS = value;
        }

        public void setEDATE(String value) {
            this.EDATE = value;
        }

        public void setISCHECK(String value) {
            this.ISCHECK = value;
        }

        public void setISFINISH(String value) {
            this.ISFINISH = value;
        }

        public void setISMONTHRECHARGE(String value) {
            this.ISMONTHRECHARGE = value;
        }

        public void setISWALLETRECHARGE(String value) {
            this.ISWALLETRECHARGE = value;
        }

        public void setMINAMT(String value) {
            this.MINAMT = value;
        }

        public void setMONEY(String value) {
            this.MONEY = value;
        }

        public void setMONTHMONEY(String value) {
            this.MONTHMONEY = value;
        }

        public void setMONTHNUM(String value) {
            this.MONTHNUM = value;
        }

        public void setNEXTCHECKYEAR(String value) {
            this.NEXTCHECKYEAR = value;
        }

        public void setOIDNO(String value) {
            this.OIDNO = value;
        }

        public void setONAME(String value) {
            this.ONAME = value;
        }

        public void setOPNO(String value) {
            this.OPNO = value;
        }

        public void setORDERNO(String value) {
            this.ORDERNO = value;
        }

        public void setRECHARGEABLE(String value) {
            this.RECHARGEABLE = value;
        }

        public void setRETMESS(String value) {
            this.RETMESS = value;
        }

        public void setSCODE(String value) {
            this.SCODE = value;
        }

        public void setSDATE(String value) {
            this.SDATE = value;
        }

        public void setSERNO(String value) {
            this.SERNO = value;
        }

        public void setTYPENAME(String value) {
            this.TYPENAME = value;
        }

        public void setTYPENO(String value) {
            this.TYPENO = value;
        }

        public void setUPLIMITED(String value) {
            this.UPLIMITED = value;
        }

        public void setVDATE(String value) {
            this.VDATE = value;
        }

        public void setWMONEY(String value) {
            this.WMONEY = value;
        }

        /**
         * Describes activity data with five Strings and an int level. Because it is nested inside
         * OUTPUTBean, each instance keeps a hidden reference to its OUTPUTBean and, through it, to
         * the CertValidateModel.
         */
        public class NFCActiveBean {
            private String activityId;
            private String activityType;
            /**
             * level is a primitive int, so it reads 0 when never set, and a stored 0 cannot be
             * told apart from a missing value.
             */
            private int level;
            private String message;
            /**
             * times is a String, not a number, and is paired with timesType; nothing here parses
             * or checks either.
             */
            private String times;
            private String timesType;

            /**
             * Leaves the five String fields null and level at 0.
             */
            public NFCActiveBean() {
            }

            public String getActivityId() {
                return this.activityId;
            }

            public String getActivityType() {
                return this.activityType;
            }

            public int getLevel() {
                return this.level;
            }

            public String getMessage() {
                return this.message;
            }

            public String getTimes() {
                return this.times;
            }

            public String getTimesType() {
                return this.timesType;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public void setActivityType(String activityType) {
                this.activityType = activityType;
            }

            /**
             * Any int is accepted, including negatives, with no range check.
             */
            public void setLevel(int level) {
                this.level = level;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setTimes(String times) {
                this.times = times;
            }

            public void setTimesType(String timesType) {
                this.timesType = timesType;
            }
        }
    }
}
