/*
 * Wires the views of activity_forgot_password_layout into the fields declared by
 * ActivityForgotPasswordLayoutBinding and keeps the dirty-flag state the binding framework reads.
 * A static table assigns each view id a slot. mapBindings fills an array from the inflated tree
 * using that table, and the private constructor casts each slot into its superclass field. The
 * layout has no variables or observables, so a binding pass only clears the flag.
 */
package com.tordenex.bus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

public class ActivityForgotPasswordLayoutBindingImpl extends ActivityForgotPasswordLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Stays null because the layout has no included layouts to nest.
        sIncludes = null;
        // Ids map to slots 1 through 27. Slot 0 is left for the root view, which mapBindings
        // stores there, so the array passed below needs 28 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent_rlay, 1);
        sViewsWithIds.put(R.id.login_off, 2);
        sViewsWithIds.put(R.id.tv_login_title, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rl_login_mes, 5);
        sViewsWithIds.put(R.id.rl_message, 6);
        sViewsWithIds.put(R.id.verificationCodeView2, 7);
        sViewsWithIds.put(R.id.out_moble, 8);
        sViewsWithIds.put(R.id.tv_message, 9);
        sViewsWithIds.put(R.id.out_login_ses, 10);
        sViewsWithIds.put(R.id.rl_login_possword, 11);
        sViewsWithIds.put(R.id.rl_moble, 12);
        sViewsWithIds.put(R.id.ed_possword, 13);
        sViewsWithIds.put(R.id.rl_possword, 14);
        sViewsWithIds.put(R.id.ed_cipher, 15);
        sViewsWithIds.put(R.id.tv_sendsms, 16);
        sViewsWithIds.put(R.id.rl_settings, 17);
        sViewsWithIds.put(R.id.ed_settings, 18);
        sViewsWithIds.put(R.id.im_show_pwd, 19);
        sViewsWithIds.put(R.id.rl_pwod, 20);
        sViewsWithIds.put(R.id.ed_pwod, 21);
        sViewsWithIds.put(R.id.im_pwod, 22);
        sViewsWithIds.put(R.id.out_login_possword, 23);
        sViewsWithIds.put(R.id.bt_login_possword, 24);
        sViewsWithIds.put(R.id.rl_codemess, 25);
        sViewsWithIds.put(R.id.im_agreement, 26);
        sViewsWithIds.put(R.id.tv_agreement, 27);
    }

    public ActivityForgotPasswordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 28 is the root slot plus the 27 table entries. A slot added to the table
        // without raising this count would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs one slot with the next field in declaration order. For example,
        // bindings[24] from R.id.bt_login_possword fills btLoginPossword, bindings[7] from
        // R.id.verificationCodeView2 fills verificationCodeView2, and bindings[0], the root, fills
        // rlOut1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[24]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[18]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (com.tordenex.bus.viewholder.VerificationCodeView) bindings[7]
            );
        // Clears the layout-marker tag on the root. setRootTag then stores this binding on the
        // root so later lookups return it, and invalidateAll schedules the first pass.
        this.rlOut1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock matches the one in hasPendingBindings and executeBindings, so the flag is never
        // read while it is half-updated.
        synchronized(this) {
                // Bit 1 is the only flag in use and marks that a pass is owed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to match and every change
        // returns false, which triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until invalidateAll sets bit 1
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
