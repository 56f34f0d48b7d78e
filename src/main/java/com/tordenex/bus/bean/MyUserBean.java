/*
 * Carries the floors of the "my" page as parsed from the reply: each floor has a name, a header
 * image and link, an untyped floorMoreVo and a list of entries, each entry with its own title,
 * image, link and int flags. Readers go from code to data by position, then to each floor's
 * floorDataVoList, and every getter returns the stored value as is. Fields never set keep Java
 * defaults, so a missing list is null and a missing flag is 0.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Floors of the "my" page: {code, data: [{floorName, imageUrl, jumpUrl, floorMoreVo,
 * floorDataVoList: [...]}]}. Callers read floors 0 to 3 by position. floorMoreVo is an Object that
 * the caller turns back into JSON and parses as GsonBean.
 */
public class MyUserBean implements Serializable {

    /**
     * Reply status; 0 if never set.
     */
    private int code;
    /**
     * Null when never set; reading floors 0 to 3 needs at least four entries, or List.get throws
     * IndexOutOfBoundsException.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Entries of this floor in the order of the reply; null if the floor has no list.
         */
        private List<FloorDataVoListBean> floorDataVoList;
        /**
         * Typed as Object, so it holds whatever structure the deserializer builds; it becomes
         * usable only after the caller's round trip through JSON into GsonBean.
         */
        private Object floorMoreVo;
        private String floorName;
        private String imageUrl;
        private String jumpUrl;

        public List<FloorDataVoListBean> getFloorDataVoList() {
            return floorDataVoList;
        }

        public Object getFloorMoreVo() {
            return floorMoreVo;
        }

        public String getFloorName() {
            return floorName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setFloorDataVoList(List<FloorDataVoListBean> floorDataVoList) {
            this.floorDataVoList = floorDataVoList;
        }

        public void setFloorMoreVo(Object floorMoreVo) {
            this.floorMoreVo = floorMoreVo;
        }

        public void setFloorName(String floorName) {
            this.floorName = floorName;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        /**
         * One entry of a floor. dataCode is compared as text; isLogin, isCtToken and jumpType are
         * ints (callers test isLogin == 0, isCtToken == 1, jumpType == 0).
         */
        public static class FloorDataVoListBean implements Serializable {

            /**
             * Kept as a String, so callers compare it with equals rather than ==, and calling
             * equals on a null dataCode throws NullPointerException.
             */
            private String dataCode;
            private String firstTitle;
            private String imageUrl;
            /**
             * Int flags default to 0 when absent, so a missing isLogin matches the callers'
             * isLogin == 0 test and a missing jumpType matches jumpType == 0, while a missing
             * isCtToken never equals 1.
             */
            private int isCtToken;
            private int isLogin;
            private int jumpType;
            private String jumpUrl;

            public String getDataCode() {
                return dataCode;
            }

            public String getFirstTitle() {
                return firstTitle;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public int getIsCtToken() {
                return isCtToken;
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

            public void setDataCode(String dataCode) {
                this.dataCode = dataCode;
            }

            public void setFirstTitle(String firstTitle) {
                this.firstTitle = firstTitle;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setIsCtToken(int isCtToken) {
                this.isCtToken = isCtToken;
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

        }

    }
}
