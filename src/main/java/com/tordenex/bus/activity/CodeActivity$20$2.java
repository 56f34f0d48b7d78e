/*
 * Dismisses the activity's loading dialog; the network failure callback posts it to the UI thread.
 */
package com.tordenex.bus.activity;

class CodeActivity$20$2 implements Runnable {
    public final CodeActivity$20 this$1;

    public CodeActivity$20$2(CodeActivity$20 callback) {
        this.this$1 = callback;
    }

    @Override
    public void run() {
        CodeActivity.getLoadingDialog(this.this$1.this$0).dismiss();
    }
}
