/*
 * Holds the one home-page popup: its image, name and target, whether opening it needs a login or
 * real-name check, and the buttons drawn under it. The outer object only wraps data with the
 * call's code. The nested types hold the popup and each of its buttons.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Home-page popup: {code, data: {imgUrl, name, jumpUrl, jumpType, needReal, isLogin,
 * buttons: [{buttonName, dataCode}]}}. jumpType, needReal and isLogin are ints, passed on as ints
 * to the popup.
 */
public class IndexHome implements Serializable {

    private int code;
    /**
     * Null when there is no popup to show, so callers must test it before reading any popup field.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null or empty when the popup has no buttons; both cases need handling before looping
         * over it.
         */
        private List<ButtonsBean> buttons;
        private String imgUrl;
        /**
         * A primitive int, so an absent isLogin becomes 0.
         */
        private int isLogin;
        /**
         * A primitive int passed on unchanged; its value selects how jumpUrl is opened, and an
         * absent value becomes 0.
         */
        private int jumpType;
        private String jumpUrl;
        private String name;
        /**
         * A primitive int, so an absent needReal becomes 0, the same as an explicit 0.
         */
        private int needReal;

        public List<ButtonsBean> getButtons() {
            return buttons;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsLogin() {
            return isLogin;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getName() {
            return name;
        }

        public int getNeedReal() {
            return needReal;
        }

        public void setButtons(List<ButtonsBean> buttons) {
            this.buttons = buttons;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIsLogin(int isLogin) {
            this.isLogin = isLogin;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNeedReal(int needReal) {
            this.needReal = needReal;
        }

        /**
         * One popup button. dataCode is compared as text ("popClose", "popNodisplay").
         */
        public static class ButtonsBean implements Serializable {

            private String buttonName;
            /**
             * Text code that chooses the button's action. It is compared with equals, so case must
             * match, and any other value matches neither known code.
             */
            private String dataCode;

            public String getButtonName() {
                return buttonName;
            }

            public String getDataCode() {
                return dataCode;
            }

            public void setButtonName(String buttonName) {
                this.buttonName = buttonName;
            }

            public void setDataCode(String dataCode) {
                this.dataCode = dataCode;
            }

        }

    }
}
