/*
 * Network callback for the ride-code load. Success posts a runnable carrying this callback and the
 * raw reply to the UI thread; failure posts one that closes the loading dialog. The mode is fixed
 * when the callback is built.
 */
package com.tordenex.bus.fragment;

import android.app.Activity;

import com.tordenex.bus.okhttp.NetCallBack;

class RideCodeFragment$7
        implements NetCallBack {
    public final RideCodeFragment this$0;
    public final int mode;

    public RideCodeFragment$7(RideCodeFragment fragment, int mode) {
        this.this$0 = fragment;
        this.mode = mode;
    }

    @Override
    public void Fail(String response) {
        // Both callbacks post to the UI thread. getActivity() is null after detach, and then the
        // reply is dropped.
        Activity activity = this.this$0.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new RideCodeFragment$7$2(this));
    }

    @Override
    public void Success(final String response) {
        Activity activity = this.this$0.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new RideCodeFragment$7$1(this, response));
    }
}
