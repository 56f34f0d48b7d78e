/*
 * Holds a two-level tree of plain values: an int code and a list of DataBean entries, each with
 * its own display fields and a list of FloorDataVoListBean items. Nothing is computed or checked,
 * and every getter returns exactly what the matching setter last stored. Int fields read 0 and the
 * others read null until they are set. Lists are held by reference, so a caller that changes a
 * list it passed in or got back also changes the bean. All three classes implement Serializable,
 * so the whole tree can be written with Java serialization as long as the List implementations
 * used are serializable too.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that id, and previously serialized copies then fail to read back
 * with an InvalidClassException.
 */
public class RideCodeBean implements Serializable {

    /**
     * Held as a primitive, so it is 0 rather than null when never set, and a reader cannot tell an
     * unset code from an explicit 0.
     */
    private int code;
    /**
     * Outer list of entries, which stays null until setData is called. Callers must check for null
     * as well as for an empty list before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it alters
     * this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be created without an outer RideCodeBean instance. It
     * implements Serializable on its own because serializing the outer list writes each entry, and
     * that would fail with NotSerializableException otherwise.
     */
    public static class DataBean implements Serializable {

        private String floorId;
        private String floorName;
        private String floorType;
        private String imageUrl;
        /**
         * isLogin and jumpType are primitives that default to 0. No range is enforced, so any int
         * the setter receives is stored as is.
         */
        private int isLogin;
        private int jumpType;
        private String jumpUrl;
        /**
         * Inner list of items for this entry, null until set and held by reference like the outer
         * list.
         */
        private List<FloorDataVoListBean> floorDataVoList;

        public String getFloorId() {
            return floorId;
        }

        public String getFloorName() {
            return floorName;
        }

        public String getFloorType() {
            return floorType;
        }

        public String getImageUrl() {
            return imageUrl;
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

        /**
         * A null result means the list was never set, which is a different state from an empty
         * list.
         */
        public List<FloorDataVoListBean> getFloorDataVoList() {
            return floorDataVoList;
        }

        public void setFloorId(String floorId) {
            this.floorId = floorId;
        }

        public void setFloorName(String floorName) {
            this.floorName = floorName;
        }

        public void setFloorType(String floorType) {
            this.floorType = floorType;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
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

        public void setFloorDataVoList(List<FloorDataVoListBean> floorDataVoList) {
            this.floorDataVoList = floorDataVoList;
        }

        /**
         * Leaf level of the tree, static, so it needs neither a DataBean nor a RideCodeBean to
         * exist. It must stay Serializable for the same reason DataBean is.
         */
        public static class FloorDataVoListBean implements Serializable {

            private String colour;
            private String dataCode;
            private String dataId;
            private String firstTitle;
            /**
             * Its own floorId copy. Nothing here keeps it equal to the floorId of the DataBean
             * whose list contains it, so the two can differ.
             */
            private String floorId;
            private String imageUrl;
            /**
             * The int fields of this class all default to 0 and take any int, including negatives,
             * without checks.
             */
            private int isCtToken;
            private int isLogin;
            private int isShowHeader;
            private int isTimes;
            private int isUb;
            private int jumpType;
            private String jumpUrl;
            private String moduleCode;
            private int needReal;
            private String permissionCode;
            private int popTimes;
            private String secondTitle;
            /**
             * Only stored here, and the list holding these items is not reordered by it. Any
             * sorting by this value has to be done by the code that reads it.
             */
            private int sort;
            private int type;

            public String getColour() {
                return colour;
            }

            public String getDataCode() {
                return dataCode;
            }

            public String getDataId() {
                return dataId;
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

            public int getIsTimes() {
                return isTimes;
            }

            public int getIsUb() {
                return isUb;
            }

            public int getJumpType() {
                return jumpType;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getModuleCode() {
                return moduleCode;
            }

            public int getNeedReal() {
                return needReal;
            }

            public String getPermissionCode() {
                return permissionCode;
            }

            public int getPopTimes() {
                return popTimes;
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

            public void setColour(String colour) {
                this.colour = colour;
            }

            public void setDataCode(String dataCode) {
                this.dataCode = dataCode;
            }

            public void setDataId(String dataId) {
                this.dataId = dataId;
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

            public void setIsTimes(int isTimes) {
                this.isTimes = isTimes;
            }

            public void setIsUb(int isUb) {
                this.isUb = isUb;
            }

            public void setJumpType(int jumpType) {
                this.jumpType = jumpType;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public void setModuleCode(String moduleCode) {
                this.moduleCode = moduleCode;
            }

            public void setNeedReal(int needReal) {
                this.needReal = needReal;
            }

            public void setPermissionCode(String permissionCode) {
                this.permissionCode = permissionCode;
            }

            public void setPopTimes(int popTimes) {
                this.popTimes = popTimes;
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
