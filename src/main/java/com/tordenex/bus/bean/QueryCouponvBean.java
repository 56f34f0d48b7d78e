/*
 * Holds the result of a coupon query. The DataBean carries counts, an image and a jump link, a
 * PassImpededConfigBean of colour strings and ids, and a list of PickupListBean entries, all under
 * an int code, an untyped errorCode and an untyped msg. All four classes are plain holders: values
 * go in through setters and come out unchanged through getters, with no validation or derivation.
 * Boolean fields use is-prefixed getters, the JavaBeans form for primitive booleans, and default
 * to false. None of the classes implements Serializable.
 */
package com.tordenex.bus.bean;

import java.util.List;

public class QueryCouponvBean {

    private int code;
    private DataBean data;
    private Object errorCode;
    /**
     * Object-typed like errorCode, and null unless set.
     */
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

    public static class DataBean {

        /**
         * couponsCount and smoothnessCardCount are not computed from pickupList, so the list's
         * size can differ from either count.
         */
        private int couponsCount;
        /**
         * Object-typed, so its shape is whatever was last set.
         */
        private Object discountGroup;
        private String img;
        private String jumpUrl;
        /**
         * Null until set, so reading colours through getPassImpededConfig needs a null check.
         */
        private PassImpededConfigBean passImpededConfig;
        /**
         * The boolean and the count are set independently, so a value of true with a count of 0
         * can be stored.
         */
        private boolean smoothnessCard;
        private int smoothnessCardCount;
        private List<PickupListBean> pickupList;

        public int getCouponsCount() {
            return couponsCount;
        }

        public Object getDiscountGroup() {
            return discountGroup;
        }

        public String getImg() {
            return img;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public PassImpededConfigBean getPassImpededConfig() {
            return passImpededConfig;
        }

        /**
         * Named isSmoothnessCard rather than getSmoothnessCard, which is the JavaBeans pattern for
         * the primitive boolean property smoothnessCard.
         */
        public boolean isSmoothnessCard() {
            return smoothnessCard;
        }

        public int getSmoothnessCardCount() {
            return smoothnessCardCount;
        }

        /**
         * Returns the stored list itself, or null if it was never set.
         */
        public List<PickupListBean> getPickupList() {
            return pickupList;
        }

        public void setCouponsCount(int couponsCount) {
            this.couponsCount = couponsCount;
        }

        public void setDiscountGroup(Object discountGroup) {
            this.discountGroup = discountGroup;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setPassImpededConfig(PassImpededConfigBean passImpededConfig) {
            this.passImpededConfig = passImpededConfig;
        }

        public void setSmoothnessCard(boolean smoothnessCard) {
            this.smoothnessCard = smoothnessCard;
        }

        public void setSmoothnessCardCount(int smoothnessCardCount) {
            this.smoothnessCardCount = smoothnessCardCount;
        }

        public void setPickupList(List<PickupListBean> pickupList) {
            this.pickupList = pickupList;
        }

        /**
         * Static nested display configuration, held once per DataBean.
         */
        public static class PassImpededConfigBean {

            /**
             * Colours are kept as Strings with no format check, so any text, a valid colour or
             * not, reads back as set.
             */
            private String bgColor;
            private String bgImgUrl;
            private String couponTypeId;
            private String indateTextColor;
            private String passImpededConfigId;
            private String residueDayColor;
            private String residueTextColor;
            private String residueUseColor;
            /**
             * A boolean, unlike the int status in OrderShowBean.DataBean, so code moving a status
             * between the two cannot assign one to the other directly.
             */
            private boolean status;
            private String usedColor;

            public String getBgColor() {
                return bgColor;
            }

            public String getBgImgUrl() {
                return bgImgUrl;
            }

            public String getCouponTypeId() {
                return couponTypeId;
            }

            public String getIndateTextColor() {
                return indateTextColor;
            }

            public String getPassImpededConfigId() {
                return passImpededConfigId;
            }

            public String getResidueDayColor() {
                return residueDayColor;
            }

            public String getResidueTextColor() {
                return residueTextColor;
            }

            public String getResidueUseColor() {
                return residueUseColor;
            }

            public boolean isStatus() {
                return status;
            }

            public String getUsedColor() {
                return usedColor;
            }

            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }

            public void setBgImgUrl(String bgImgUrl) {
                this.bgImgUrl = bgImgUrl;
            }

            public void setCouponTypeId(String couponTypeId) {
                this.couponTypeId = couponTypeId;
            }

            public void setIndateTextColor(String indateTextColor) {
                this.indateTextColor = indateTextColor;
            }

            public void setPassImpededConfigId(String passImpededConfigId) {
                this.passImpededConfigId = passImpededConfigId;
            }

            public void setResidueDayColor(String residueDayColor) {
                this.residueDayColor = residueDayColor;
            }

            public void setResidueTextColor(String residueTextColor) {
                this.residueTextColor = residueTextColor;
            }

            public void setResidueUseColor(String residueUseColor) {
                this.residueUseColor = residueUseColor;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            public void setUsedColor(String usedColor) {
                this.usedColor = usedColor;
            }
        }

        /**
         * One entry of pickupList; each entry is independent and nothing links it to the counts in
         * DataBean.
         */
        public static class PickupListBean {

            /**
             * Defaults to false, so an entry built without setEffective reads as not effective.
             */
            private boolean effective;
            /**
             * Times are Strings with no parsing, so comparing expireAt values in time order means
             * converting them first.
             */
            private String expireAt;
            private String stockUseTime;
            private String title;
            /**
             * unusedDays and unusedNum are Strings, not ints, so arithmetic on them needs
             * Integer.parseInt, which throws NumberFormatException on non-numeric text.
             */
            private String unusedDays;
            private String unusedNum;

            public boolean isEffective() {
                return effective;
            }

            public String getExpireAt() {
                return expireAt;
            }

            public String getStockUseTime() {
                return stockUseTime;
            }

            public String getTitle() {
                return title;
            }

            public String getUnusedDays() {
                return unusedDays;
            }

            public String getUnusedNum() {
                return unusedNum;
            }

            public void setEffective(boolean effective) {
                this.effective = effective;
            }

            public void setExpireAt(String expireAt) {
                this.expireAt = expireAt;
            }

            public void setStockUseTime(String stockUseTime) {
                this.stockUseTime = stockUseTime;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUnusedDays(String unusedDays) {
                this.unusedDays = unusedDays;
            }

            public void setUnusedNum(String unusedNum) {
                this.unusedNum = unusedNum;
            }
        }
    }
}
