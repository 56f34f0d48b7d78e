/*
 * Keeps the payload, id and type for a pending token request and, on success, posts the response
 * to a UserInfoRunnable on the UI thread, where these values feed HomeFragment.invokeGetSafeToekn.
 */
package com.tordenex.bus.fragment;

import com.tordenex.bus.okhttp.NetCallBack;
import com.lzy.okgo.utils.HttpUtils;

class UserInfoCallback implements NetCallBack {
    public final HomeFragment fragment;
    public final String payload ;
    public final String id;
    public final String type;
    public UserInfoCallback(HomeFragment fragment,String payload ,
                     String id ,
                     String type){
        this.fragment=fragment;
        this.payload=payload;
        this.id=id;
        this.type=type;
    }
    @Override
    public void Success(String response) {
        HttpUtils.runOnUiThread(new UserInfoRunnable(this,response));
    }

    @Override
    public void Fail(String error) {

    }
}
