/*
 * Carries a single DataBean of connector, equipment and station fields under an int code, an
 * untyped errorCode and an untyped msg, with plain getters and setters and no logic. Here msg is
 * typed Object, unlike OrderShowBean's String msg, so callers must check its type before use.
 * Nothing checks ranges or relations between fields. Both classes implement Serializable, as long
 * as the Object-typed fields hold serializable values.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;

public class OwnerAppBean implements Serializable {

    /**
     * 0 until set, so an unset code reads the same as an explicit 0.
     */
    private int code;
    private DataBean data;
    private Object errorCode;
    private Object msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public Object getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    /**
     * Static nested payload class, Serializable so that the outer bean's data field can serialize
     * with it.
     */
    public static class DataBean implements Serializable {

        /**
         * Spelled conectorId with one n, while connectorName has two. JavaBeans introspection
         * takes the property name from getConectorId and setConectorId, so any code matching by
         * name must use this spelling.
         */
        private String conectorId;
        private String connectorName;
        private int connectorType;
        private String createTime;
        /**
         * Current, power and the voltage limits are ints, so fractional values cannot be stored
         * here.
         */
        private int current;
        private String equipmentId;
        private int nationalStandard;
        private String operatorId;
        /**
         * Object-typed and null by default, so its runtime type is whatever was last set.
         */
        private Object packNo;
        private int power;
        private String stationId;
        private String updateTime;
        /**
         * The lower and upper limits are set independently and both default to 0, so nothing keeps
         * lower at or below upper. An unset pair reads as 0 and 0, a range that only 0 falls
         * inside.
         */
        private int voltageLowerLimits;
        private int voltageUpperLimits;

        public String getConectorId() {
            return conectorId;
        }

        public String getConnectorName() {
            return connectorName;
        }

        public int getConnectorType() {
            return connectorType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCurrent() {
            return current;
        }

        public String getEquipmentId() {
            return equipmentId;
        }

        public int getNationalStandard() {
            return nationalStandard;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public Object getPackNo() {
            return packNo;
        }

        public int getPower() {
            return power;
        }

        public String getStationId() {
            return stationId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getVoltageLowerLimits() {
            return voltageLowerLimits;
        }

        public int getVoltageUpperLimits() {
            return voltageUpperLimits;
        }

        public void setConectorId(String conectorId) {
            this.conectorId = conectorId;
        }

        public void setConnectorName(String connectorName) {
            this.connectorName = connectorName;
        }

        public void setConnectorType(int connectorType) {
            this.connectorType = connectorType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setEquipmentId(String equipmentId) {
            this.equipmentId = equipmentId;
        }

        public void setNationalStandard(int nationalStandard) {
            this.nationalStandard = nationalStandard;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setPackNo(Object packNo) {
            this.packNo = packNo;
        }

        public void setPower(int power) {
            this.power = power;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setVoltageLowerLimits(int voltageLowerLimits) {
            this.voltageLowerLimits = voltageLowerLimits;
        }

        public void setVoltageUpperLimits(int voltageUpperLimits) {
            this.voltageUpperLimits = voltageUpperLimits;
        }
    }
}
