/*
 * Flat, serializable holder of six string properties with plain getters and setters and no logic;
 * each field is null until its setter runs.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;

public class GsonBean implements Serializable{
    private String floorId;
    /**
     * Kept as a String here, unlike the int isLogin in HomeBean's nested types, so copying a value
     * between them needs a conversion such as Integer.parseInt.
     */
    private String isLogin;
    private String moreId;
    private String moreJumpType;
    private String moreJumpUrl;
    private String moreText;

    public String getFloorId() {
        return floorId;
    }

    public String getIsLogin() {
        return isLogin;
    }

    public String getMoreId() {
        return moreId;
    }

    public String getMoreJumpType() {
        return moreJumpType;
    }

    public String getMoreJumpUrl() {
        return moreJumpUrl;
    }

    public String getMoreText() {
        return moreText;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public void setMoreId(String moreId) {
        this.moreId = moreId;
    }

    public void setMoreJumpType(String moreJumpType) {
        this.moreJumpType = moreJumpType;
    }

    public void setMoreJumpUrl(String moreJumpUrl) {
        this.moreJumpUrl = moreJumpUrl;
    }

    public void setMoreText(String moreText) {
        this.moreText = moreText;
    }
}
