/*
 * Turns HttpUtils.HttpCallback into a single abstract onResult(boolean, String): onSuccess passes
 * the body on with true and onError passes false. The cancel, finish and common-error hooks do
 * nothing unless a subclass overrides them.
 */
package com.belmedor.library_nfc.callback;

import com.belmedor.library_nfc.bean.ErrorResultModel;
import com.belmedor.library_nfc.http.HttpUtils;

import org.xutils.common.Callback;

public abstract class BaseHttpCallBack implements HttpUtils.HttpCallback {
    public abstract void onResult(boolean isSuccess, String result);

    @Override
    public void onSuccess(String result) {
        onResult(true, result);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // The exception is dropped and the result is an empty string, so subclasses learn of a
        // failure only through isSuccess being false.
        onResult(false, "");
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onCommonError(ErrorResultModel error) {

    }
}
