/*
 * Creates the concrete binding for activity_gwlogin_layout: twenty-one view ids get slots 1 to 21
 * in a static table, mapBindings fills a 22-slot array from the root, and the constructor casts
 * each slot and passes it to ActivityGwloginLayoutBinding by position, with the root in slot 0
 * becoming rlOut1. A single flag word records whether a bind is pending; invalidateAll sets it and
 * requests a rebind, hasPendingBindings tests it, and executeBindings zeroes it while writing
 * nothing to the views.
 */
package com.tordenex.bus.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.tordenex.bus.R;

public class ActivityGwloginLayoutBindingImpl extends ActivityGwloginLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so every slot comes from this hierarchy.
        sIncludes = null;
        // Maps id to slot; for example bt_mess is slot 16, and bindings[16] is cast to Button and
        // passed first, while send_mess at slot 10 becomes the fourteenth view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent_rlay, 1);
        sViewsWithIds.put(R.id.tv_rootDeptId, 2);
        sViewsWithIds.put(R.id.login_off, 3);
        sViewsWithIds.put(R.id.tv_login_app, 4);
        sViewsWithIds.put(R.id.tv_login_title, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.rl_login_mes, 7);
        sViewsWithIds.put(R.id.out_moble, 8);
        sViewsWithIds.put(R.id.ed_moble, 9);
        sViewsWithIds.put(R.id.send_mess, 10);
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.out_moble1, 12);
        sViewsWithIds.put(R.id.ed_mess, 13);
        sViewsWithIds.put(R.id.view1, 14);
        sViewsWithIds.put(R.id.out_login_ses, 15);
        sViewsWithIds.put(R.id.bt_mess, 16);
        sViewsWithIds.put(R.id.rl_aut, 17);
        sViewsWithIds.put(R.id.im_aut_entry, 18);
        sViewsWithIds.put(R.id.tv_aut_entry, 19);
        sViewsWithIds.put(R.id.im_agreement, 20);
        sViewsWithIds.put(R.id.tv_agreement, 21);
    }

    public ActivityGwloginLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 22 slots: the root at 0 and ids up to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityGwloginLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 is the count of observed local fields, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            );
        // Drops the tag mapBindings used to recognise the root, now that it is held as rlOut1.
        this.rlOut1.setTag(null);
        // Links this binding to the root view so it can be found from that view.
        setRootTag(root);
        // Ensures a first bind is pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to a long are not guaranteed atomic in Java, so the lock also keeps other threads
        // from reading a torn value.
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
