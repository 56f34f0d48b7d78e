/*
 * Models a list response and parses it from JSON with Gson: HomeBean is the envelope (code, msg,
 * data), DataBean is one entry of data, and FloorDataVoListBean is one element of an entry's
 * floorDataVoList. Each level offers a static objectFromData for a single JSON object and an
 * array...FromData for a JSON array, so callers pick the factory that matches the shape of the
 * text and the level of the tree they hold. One parse fills all nested levels at once, so a
 * HomeBean from objectFromData already holds populated DataBean and FloorDataVoListBean objects.
 * Each call builds a new Gson, so the factories share no state between calls.
 */
package com.tordenex.bus.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页接口
 */
public class HomeBean implements Serializable {

    private int code;
    /**
     * Typed as Object so Gson can store whatever JSON appears here: a String, a Double for a
     * number, a map for an object, or null.
     */
    private Object msg;
    /**
     * Null, not empty, when the JSON has no data member or holds null there.
     */
    private List<DataBean> data;

    /**
     * Returns null for null or empty input and throws JsonSyntaxException for malformed JSON; text
     * that is a single object rather than an array also fails.
     */
    public static List<HomeBean> arrayHomeBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the ArrayList<HomeBean> type argument despite
        // erasure; with ArrayList.class alone, Gson would fill the list with maps instead of
        // HomeBean objects.
        Type listType = new TypeToken<ArrayList<HomeBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Gson fills fields by name and leaves any field missing from the JSON at its default, so an
     * object without code yields getCode() == 0.
     */
    public static HomeBean objectFromData(String str) {

        return new Gson().fromJson(str, HomeBean.class);
    }

    public int getCode() {
        return code;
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

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String floorId;
        /**
         * When Gson parses this, a JSON object becomes a LinkedTreeMap, an array becomes a List
         * and a number becomes a Double, so consumers must test the runtime type.
         */
        private Object floorMoreVo;
        private String floorName;
        private String floorType;
        private String imageUrl;
        /**
         * An int, so a non-numeric string here makes Gson fail the whole parse with
         * JsonSyntaxException, and a missing value reads as 0.
         */
        private int isLogin;
        private int jumpType;
        private String jumpUrl;
        private int needReal;
        /**
         * Gson does not reorder data by this value; the list keeps the JSON array's order, so a
         * caller that wants sort order must sort the list itself.
         */
        private int sort;
        /**
         * Null when the JSON omits it; each element is parsed into a FloorDataVoListBean during
         * the same fromJson call.
         */
        private List<FloorDataVoListBean> floorDataVoList;

        /**
         * Same contract as HomeBean.arrayHomeBeanFromData, but for a bare JSON array of entries,
         * such as the data member taken on its own.
         */
        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public List<FloorDataVoListBean> getFloorDataVoList() {
            return floorDataVoList;
        }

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

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getNeedReal() {
            return needReal;
        }

        public int getSort() {
            return sort;
        }

        public void setFloorDataVoList(List<FloorDataVoListBean> floorDataVoList) {
            this.floorDataVoList = floorDataVoList;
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

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setNeedReal(int needReal) {
            this.needReal = needReal;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * Innermost level; its floorId is a separate field from the enclosing DataBean's, and Gson
         * sets each only from its own JSON object, so nothing keeps the two equal.
         */
        public static class FloorDataVoListBean implements Serializable {

            private String colour;
            private String dataCode;
            private String dataId;
            private Object describe;
            private String firstTitle;
            private String floorId;
            private String imageUrl;
            /**
             * isCtToken and isShowHeader are strings while isLogin and needReal are ints, so these
             * flag-like fields need different comparisons: equals for the strings and == for the
             * ints.
             */
            private String isCtToken;
            private int isLogin;
            private String isShowHeader;
            private int jumpType;
            private String jumpUrl;
            private String moduleCode;
            /**
             * Like the other Object fields, it holds whatever Gson built for the JSON value, which
             * for a nested object is a map keyed by member name; no typed model is parsed for it.
             */
            private Object moduleData;
            private int needReal;
            private Object permissionCode;
            private String secondTitle;
            private int sort;
            private int type;

            public static List<FloorDataVoListBean> arrayFloorDataVoListBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<FloorDataVoListBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            /**
             * Returns null for null or empty input; passing a JSON array fails with
             * JsonSyntaxException because an object is expected.
             */
            public static FloorDataVoListBean objectFromData(String str) {

                return new Gson().fromJson(str, FloorDataVoListBean.class);
            }

            public String getColour() {
                return colour;
            }

            public String getDataCode() {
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

            public String getIsCtToken() {
                return isCtToken;
            }

            public int getIsLogin() {
                return isLogin;
            }

            public String getIsShowHeader() {
                return isShowHeader;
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

            public Object getModuleData() {
                return moduleData;
            }

            public int getNeedReal() {
                return needReal;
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

            public void setColour(String colour) {
                this.colour = colour;
            }

            public void setDataCode(String dataCode) {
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

            public void setIsCtToken(String isCtToken) {
                this.isCtToken = isCtToken;
            }

            public void setIsLogin(int isLogin) {
                this.isLogin = isLogin;
            }

            public void setIsShowHeader(String isShowHeader) {
                this.isShowHeader = isShowHeader;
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

            public void setModuleData(Object moduleData) {
                this.moduleData = moduleData;
            }

            public void setNeedReal(int needReal) {
                this.needReal = needReal;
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
