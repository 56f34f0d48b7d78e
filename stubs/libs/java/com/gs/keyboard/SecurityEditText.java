/*
 * Stand-in for the com.gs.keyboard secure-keyboard library, not the real one. The library is not
 * served by the Maven repository this build uses; this file gives only what the app uses.
 */
package com.gs.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The password field of activity_bus_card (ActivityBusCardBinding.loginInputPassword). The real
 * one brings its own secure keyboard; this one is a plain EditText with the system keyboard.
 */
public class SecurityEditText extends EditText {

    public SecurityEditText(Context context) {
        super(context);
    }

    public SecurityEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SecurityEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
