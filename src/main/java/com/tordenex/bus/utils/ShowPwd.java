/*
 * Flips a password EditText between masked and plain display and keeps its eye ImageView in step.
 * The field's current transformation method is the only state, so each call reverses the one
 * before.
 */
package com.tordenex.bus.utils;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.tordenex.bus.R;

/**
 * Eye toggle of the password fields (login, forgot password, set password).
 */
public class ShowPwd {

    /**
     * Switches the field between hidden and plain text and the icon between icon_hied_pwd and
     * icon_show_pwd. The cursor goes back to the end of the text.
     */
    public static void showPwd(EditText editText, ImageView imageView) {
        // A field with no transformation method, or with any other kind, counts as shown, so the
        // first call masks it.
        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageResource(R.drawable.icon_show_pwd);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.drawable.icon_hied_pwd);
        }
        // Puts the cursor after the last character so typing goes on at the end; for example, a
        // 6-character text gives selection 6.
        editText.setSelection(editText.getText().length());
    }
}
