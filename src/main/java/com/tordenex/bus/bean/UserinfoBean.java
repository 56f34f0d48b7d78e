/*
 * Holds a list of permission strings and a nested UserInfoBean of account fields, each stored and
 * returned unchanged through plain setters and getters. The outer UserinfoBean and the nested
 * UserInfoBean differ only in the case of one letter, so references must spell them exactly.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;
import java.util.List;

public class UserinfoBean implements Serializable {

    /**
     * Stored by reference with duplicates and order as supplied. It is null if never set, so a
     * membership check needs a null test first.
     */
    private List<String> permissions;
    private UserInfoBean userInfo;

    public List<String> getPermissions() {
        return permissions;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public static class UserInfoBean implements Serializable {

        private String busCode;
        /**
         * The three flags are primitive booleans that default to false, so an unset flag cannot be
         * told apart from an explicit false.
         */
        private boolean isAuth;
        private boolean isBusCode;
        private boolean isSetPayPwd;
        /**
         * Held as a String rather than a number, so arithmetic requires the caller to convert it
         * first.
         */
        private String memAccountAmt;
        private String memberId;
        private String memberMobile;
        private String memberNickname;
        private String memberPhoto;

        public String getBusCode() {
            return busCode;
        }

        public String getMemAccountAmt() {
            return memAccountAmt;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getMemberMobile() {
            return memberMobile;
        }

        public String getMemberNickname() {
            return memberNickname;
        }

        public String getMemberPhoto() {
            return memberPhoto;
        }

        /**
         * Named isIsAuth and paired with setIsAuth; under JavaBeans naming both map to one
         * property, isAuth. The same pattern holds for isIsBusCode and isIsSetPayPwd.
         */
        public boolean isIsAuth() {
            return isAuth;
        }

        public boolean isIsBusCode() {
            return isBusCode;
        }

        public boolean isIsSetPayPwd() {
            return isSetPayPwd;
        }

        public void setBusCode(String busCode) {
            this.busCode = busCode;
        }

        public void setIsAuth(boolean isAuth) {
            this.isAuth = isAuth;
        }

        public void setIsBusCode(boolean isBusCode) {
            this.isBusCode = isBusCode;
        }

        public void setIsSetPayPwd(boolean isSetPayPwd) {
            this.isSetPayPwd = isSetPayPwd;
        }

        public void setMemAccountAmt(String memAccountAmt) {
            this.memAccountAmt = memAccountAmt;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setMemberMobile(String memberMobile) {
            this.memberMobile = memberMobile;
        }

        public void setMemberNickname(String memberNickname) {
            this.memberNickname = memberNickname;
        }

        public void setMemberPhoto(String memberPhoto) {
            this.memberPhoto = memberPhoto;
        }
    }
}
