/*
 * Fills the activity_equity binding from a view tree and tracks whether a rebind is pending, with
 * nothing to evaluate. mapBindings places the root at slot 0 and the twelve id-bearing views at
 * the slots in sViewsWithIds. The private constructor then passes them on in the parent's
 * parameter order. One long of dirty flags, guarded by synchronized(this), is set by invalidateAll
 * and cleared by executeBindings.
 */
package com.tordenex.bus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

public class ActivityEquityBindingImpl extends ActivityEquityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // For example, R.id.bt_possword goes to slot 12, which the constructor passes first, as
        // btPossword.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent_rlay, 1);
        sViewsWithIds.put(R.id.login_off, 2);
        sViewsWithIds.put(R.id.tv_login_app, 3);
        sViewsWithIds.put(R.id.tv_login_title, 4);
        sViewsWithIds.put(R.id.rl_login_possword, 5);
        sViewsWithIds.put(R.id.rl_moble, 6);
        sViewsWithIds.put(R.id.ed_possword, 7);
        sViewsWithIds.put(R.id.rl_possword, 8);
        sViewsWithIds.put(R.id.ed_cipher, 9);
        sViewsWithIds.put(R.id.tv_netsms, 10);
        sViewsWithIds.put(R.id.out_login_possword, 11);
        sViewsWithIds.put(R.id.bt_possword, 12);
    }

    public ActivityEquityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityEquityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        // rlOut1 is the root from bindings[0]; its tag is cleared before setRootTag stores this
        // binding there.
        this.rlOut1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks a pending pass, and requestRebind then schedules
                // executeBindings.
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
        // Stores nothing and reports every id as set.
        boolean variableSet = true;
                return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
