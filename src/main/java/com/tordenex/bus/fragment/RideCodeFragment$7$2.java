/*
 * Failure path run on the UI thread: it closes the fragment's loading dialog and changes nothing
 * else.
 */
package com.tordenex.bus.fragment;

class RideCodeFragment$7$2
        implements Runnable {
    public final RideCodeFragment$7 this$1;

    public RideCodeFragment$7$2(RideCodeFragment$7 callback) {
        this.this$1 = callback;
    }

    @Override
    public void run() {
        RideCodeFragment.getLoadingDialog(this$1.this$0).dismiss();
    }
}
