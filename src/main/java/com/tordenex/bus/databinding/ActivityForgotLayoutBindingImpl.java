/*
 * Wires the views of activity_forgot_layout into the fields declared by
 * ActivityForgotLayoutBinding and keeps the small dirty-flag state the binding framework reads. A
 * static table gives each view id a slot number. mapBindings walks the inflated tree and fills an
 * array by those slots, and the private constructor casts each slot into its matching superclass
 * field. The layout has no variables or observables, so executeBindings only clears the flag and
 * changes no view.
 */
package com.tordenex.bus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

public class ActivityForgotLayoutBindingImpl extends ActivityForgotLayoutBinding  {

    /**
     * Stays null because the layout pulls in no included layouts, so mapBindings has nothing to
     * nest.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is absent because mapBindings stores the root view there. Ids map to slots 1
        // through 20, which is why the array size passed below is 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent_rlay, 1);
        sViewsWithIds.put(R.id.tv_rootDeptId, 2);
        sViewsWithIds.put(R.id.login_off, 3);
        sViewsWithIds.put(R.id.tv_login_title, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.rl_login_possword, 6);
        sViewsWithIds.put(R.id.rl_moble, 7);
        sViewsWithIds.put(R.id.ed_possword, 8);
        sViewsWithIds.put(R.id.rl_possword, 9);
        sViewsWithIds.put(R.id.ed_cipher, 10);
        sViewsWithIds.put(R.id.tv_mes, 11);
        sViewsWithIds.put(R.id.rl_settings, 12);
        sViewsWithIds.put(R.id.ed_settings, 13);
        sViewsWithIds.put(R.id.im_set_pwd, 14);
        sViewsWithIds.put(R.id.rl_more, 15);
        sViewsWithIds.put(R.id.ed_more, 16);
        sViewsWithIds.put(R.id.im_more_pwd, 17);
        sViewsWithIds.put(R.id.out_login_possword, 18);
        sViewsWithIds.put(R.id.bt_set_possword, 19);
        sViewsWithIds.put(R.id.tv_agreement, 20);
    }

    public ActivityForgotLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 21 covers the root slot plus the 20 table entries. A new slot added to the
        // table without raising this count would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityForgotLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs one slot with the next field in declaration order. For example,
        // bindings[19] comes from R.id.bt_set_possword and fills btSetPossword, while bindings[0],
        // the root, fills rlOut1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[19]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the layout-marker tag on the root. setRootTag then stores this binding on the
        // root so later lookups for the same view return it, and invalidateAll schedules the first
        // pass.
        this.rlOut1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's lock, here and in
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                // Bit 1 is the only flag in use; setting it marks that a binding pass is owed.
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
        // The layout has no variables, so every id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no case can match and every change returns
        // false, which requests no rebind.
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
