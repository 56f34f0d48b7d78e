/*
 * Network callback that routes both outcomes onto the activity's UI thread. Success wraps the JSON
 * reply in a CodeActivity$20$1 runnable, and failure posts one that only dismisses the loading
 * dialog.
 */
package com.tordenex.bus.activity;

import com.tordenex.bus.okhttp.NetCallBack;

class CodeActivity$20 implements NetCallBack {
    public final CodeActivity this$0;
    public final int val$status;

    public CodeActivity$20(CodeActivity activity, int status) {
        this.this$0 = activity;
        this.val$status = status;
    }

    @Override
    public void Success(String json) {
        this.this$0.runOnUiThread(new CodeActivity$20$1(this, json));
    }

    @Override
    public void Fail(String json) {
        // The failure text is not passed on; only the dialog is dismissed.
        this.this$0.runOnUiThread(new CodeActivity$20$2(this));
    }
}
