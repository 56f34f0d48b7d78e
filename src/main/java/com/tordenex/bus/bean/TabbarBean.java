/*
 * Holds a three-level tree: an int code with Object errorCode and msg, then a list of DataBean
 * entries, and under each entry a list of FloorDataVoListBean items. Getters return and setters
 * store their field unchanged, with ints at 0 and everything else null until set. Several fields
 * that are strings or ints in RideCodeBean, such as jumpUrl and jumpType, are raw Object here, so
 * callers must check the runtime type. All three classes implement Serializable, which works only
 * if the values placed in those Object fields are serializable too.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so any change to the fields alters the computed one and older
 * serialized instances will not read back.
 */
public class TabbarBean implements Serializable {

    private int code;
    /**
     * errorCode and msg are raw Objects, and their runtime type is whatever was set.
     */
    private Object errorCode;
    private Object msg;
    /**
     * Null until set, and held and returned by reference rather than copied.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public Object getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested entry. It must stay Serializable because serializing the outer list writes
     * each entry.
     */
    public static class DataBean  implements Serializable {

        private String floorId;
        /**
         * floorMoreVo, imageUrl, jumpType and jumpUrl are typed Object. Writing the tree with Java
         * serialization throws NotSerializableException if any of them holds a value that is not
         * serializable.
         */
        private Object floorMoreVo;
        private String floorName;
        private String floorType;
        private Object imageUrl;
        private int isLogin;
        private Object jumpType;
        private Object jumpUrl;
        /**
         * Only stored here, and nothing in this class orders either list by it.
         */
        private int sort;
        /**
         * Items under this entry, kept as the caller's own list reference.
         */
        private List<FloorDataVoListBean> floorDataVoList;

        public String getFloorId() {
            return floorId;
        }

        public Object getFloorMoreVo() {
            return floorMoreVo;
        }

        public String getFloorName() {
            return floorName;
        }

        public String getFloorType() {
            return floorType;
        }

        public Object getImageUrl() {
            return imageUrl;
        }

        public int getIsLogin() {
            return isLogin;
        }

        /**
         * Returns Object, unlike the int getJumpType of FloorDataVoListBean, so code that treats
         * both levels alike must convert this one.
         */
        public Object getJumpType() {
            return jumpType;
        }

        public Object getJumpUrl() {
            return jumpUrl;
        }

        public int getSort() {
            return sort;
        }

        public List<FloorDataVoListBean> getFloorDataVoList() {
            return floorDataVoList;
        }

        public void setFloorId(String floorId) {
            this.floorId = floorId;
        }

        public void setFloorMoreVo(Object floorMoreVo) {
            this.floorMoreVo = floorMoreVo;
        }

        public void setFloorName(String floorName) {
            this.floorName = floorName;
        }

        public void setFloorType(String floorType) {
            this.floorType = floorType;
        }

        public void setImageUrl(Object imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIsLogin(int isLogin) {
            this.isLogin = isLogin;
        }

        public void setJumpType(Object jumpType) {
            this.jumpType = jumpType;
        }

        public void setJumpUrl(Object jumpUrl) {
            this.jumpUrl = jumpUrl;
        }


        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setFloorDataVoList(List<FloorDataVoListBean> floorDataVoList) {
            this.floorDataVoList = floorDataVoList;
        }

        /**
         * Leaf item, static and Serializable for the same reason as DataBean.
         */
        public static class FloorDataVoListBean  implements Serializable {

            /**
             * colour, describe, jumpUrl, moduleCode, moduleData and permissionCode are raw
             * Objects. The same serialization rule as in DataBean applies to whatever is stored in
             * them.
             */
            private Object colour;
            private String dataId;
            private Object describe;
            private String firstTitle;
            /**
             * Kept separately from the enclosing DataBean's floorId, and nothing keeps the two
             * equal.
             */
            private String floorId;
            private String imageUrl;
            /**
             * The int fields of this class default to 0 and accept any int without checks.
             */
            private int isCtToken;
            private int isLogin;
            private int isShowHeader;
            private int jumpType;
            private Object jumpUrl;
            private Object moduleCode;
            private Object moduleData;
            private Object permissionCode;
            private String secondTitle;
            /**
             * Only stored, and the item list is not sorted by it here.
             */
            private int sort;
            private int type;

            public Object getColour() {
                return colour;
            }

            public String getDataId() {
                return dataId;
            }

            public Object getDescribe() {
                return describe;
            }

            public String getFirstTitle() {
                return firstTitle;
            }

            public String getFloorId() {
                return floorId;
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

            public int getIsShowHeader() {
                return isShowHeader;
            }

            public int getJumpType() {
                return jumpType;
            }

            public Object getJumpUrl() {
                return jumpUrl;
            }

            public Object getModuleCode() {
                return moduleCode;
            }

            public Object getModuleData() {
                return moduleData;
            }

            public Object getPermissionCode() {
                return permissionCode;
            }

            public String getSecondTitle() {
                return secondTitle;
            }

            public int getSort() {
                return sort;
            }

            public int getType() {
                return type;
            }

            public void setColour(Object colour) {
                this.colour = colour;
            }

            public void setDataId(String dataId) {
                this.dataId = dataId;
            }

            public void setDescribe(Object describe) {
                this.describe = describe;
            }

            public void setFirstTitle(String firstTitle) {
                this.firstTitle = firstTitle;
            }

            public void setFloorId(String floorId) {
                this.floorId = floorId;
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

            public void setIsShowHeader(int isShowHeader) {
                this.isShowHeader = isShowHeader;
            }

            public void setJumpType(int jumpType) {
                this.jumpType = jumpType;
            }

            public void setJumpUrl(Object jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public void setModuleCode(Object moduleCode) {
                this.moduleCode = moduleCode;
            }

            public void setModuleData(Object moduleData) {
                this.moduleData = moduleData;
            }

            public void setPermissionCode(Object permissionCode) {
                this.permissionCode = permissionCode;
            }

            public void setSecondTitle(String secondTitle) {
                this.secondTitle = secondTitle;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
