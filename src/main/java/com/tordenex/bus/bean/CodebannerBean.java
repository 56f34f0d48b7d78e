/*
 * Holds a reply made of floors: an envelope with code, errorCode, msg and a list of DataBean
 * floors, each with its own fields and a list of FloorDataVoListBean items. Nothing here sorts,
 * filters or links the data; lists keep the order they were set in, and the sort ints are only
 * stored. None of these classes implements Serializable, unlike BusCodeshowBean or BusInfo.
 * Passing one through Java serialization, or holding one in a Serializable bean that gets
 * serialized, throws NotSerializableException.
 */
package com.tordenex.bus.bean;

import java.util.List;

/**
 * Both errorCode and msg are Object, so either may carry any value shape and must be type-checked
 * before use.
 */
public class CodebannerBean {

    private int code;
    private Object errorCode;
    private Object msg;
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
     * One floor. Its jumpType and jumpUrl are Object, while the item class below types them as int
     * and String, so the same key binds differently at the two levels.
     */
    public static class DataBean {

        private String floorId;
        private Object floorMoreVo;
        private String floorName;
        private String floorType;
        private String imageUrl;
        /**
         * An int flag; an unset value reads 0, which cannot be told apart from an explicit 0.
         */
        private int isLogin;
        private Object jumpType;
        private Object jumpUrl;
        /**
         * Only stored; the class never orders floors by it, so callers that want that order must
         * sort data themselves.
         */
        private int sort;
        /**
         * Null until set. The getter returns this same list, so edits made by a caller change the
         * floor's contents.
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

        public String getImageUrl() {
            return imageUrl;
        }

        public int getIsLogin() {
            return isLogin;
        }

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

        public void setImageUrl(String imageUrl) {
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
         * One item within a floor. Its floorId is its own field, not tied to the enclosing
         * DataBean's floorId, and nothing checks that the two match.
         */
        public static class FloorDataVoListBean {
            private Object colour;
            private Object dataCode;
            private String dataId;
            private Object describe;
            private String firstTitle;
            private String floorId;
            private String imageUrl;
            /**
             * isCtToken, isLogin, isShowHeader, needReal and type are ints with no enforced range;
             * each reads 0 when unset.
             */
            private int isCtToken;
            private int isLogin;
            private int isShowHeader;
            /**
             * An int here, so this field can hold only a whole number, unlike the Object jumpType
             * of the enclosing floor.
             */
            private int jumpType;
            private String jumpUrl;
            /**
             * moduleCode, moduleData, colour, dataCode, describe, permissionCode and secondTitle
             * are Object and hold whatever value is set, nested structures included. Callers must
             * check the runtime type before casting.
             */
            private Object moduleCode;
            private Object moduleData;
            private int needReal;
            private Object permissionCode;
            private Object secondTitle;
            /**
             * Like the floor's sort, it is only stored; items keep the order floorDataVoList was
             * set in.
             */
            private int sort;
            private int type;

            public Object getColour() {
                return colour;
            }

            public Object getDataCode() {
                return dataCode;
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

            public String getJumpUrl() {
                return jumpUrl;
            }

            public Object getModuleCode() {
                return moduleCode;
            }

            public Object getModuleData() {
                return moduleData;
            }

            public int getNeedReal() {
                return needReal;
            }

            public Object getPermissionCode() {
                return permissionCode;
            }

            public Object getSecondTitle() {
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

            public void setDataCode(Object dataCode) {
                this.dataCode = dataCode;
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

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public void setModuleCode(Object moduleCode) {
                this.moduleCode = moduleCode;
            }

            public void setModuleData(Object moduleData) {
                this.moduleData = moduleData;
            }

            public void setNeedReal(int needReal) {
                this.needReal = needReal;
            }

            public void setPermissionCode(Object permissionCode) {
                this.permissionCode = permissionCode;
            }

            public void setSecondTitle(Object secondTitle) {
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
