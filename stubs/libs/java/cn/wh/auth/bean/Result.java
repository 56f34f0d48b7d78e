/*
 * Stand-in for the national network identity authentication SDK (cn.wh.auth), not the real one.
 * The SDK is not served by the Maven repository this build uses; this file gives only what the app
 * calls.
 */
package cn.wh.auth.bean;

/**
 * An authentication answer: a code ("C0000000" success), its description and, on success, the
 * data to hand to the app's server.
 */
public class Result {
    private final String resultCode;
    private final String resultDesc;
    private final ResultData resultData;

    public Result(String resultCode, String resultDesc, ResultData resultData) {
        this.resultCode = resultCode;
        this.resultDesc = resultDesc;
        this.resultData = resultData;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public ResultData getResultData() {
        return resultData;
    }

    public static class ResultData {
        private final String idCardAuthData;
        private final String certPwdData;
        private final String verifyData;
        private final String extrasData;

        public ResultData(String idCardAuthData, String certPwdData, String verifyData, String extrasData) {
            this.idCardAuthData = idCardAuthData;
            this.certPwdData = certPwdData;
            this.verifyData = verifyData;
            this.extrasData = extrasData;
        }

        public String getIdCardAuthData() {
            return idCardAuthData;
        }

        public String getCertPwdData() {
            return certPwdData;
        }

        public String getVerifyData() {
            return verifyData;
        }

        public String getExtrasData() {
            return extrasData;
        }

        @Override
        public String toString() {
            return "ResultData{idCardAuthData=" + idCardAuthData + ", certPwdData=" + certPwdData
                    + ", verifyData=" + verifyData + ", extrasData=" + extrasData + "}";
        }
    }
}
