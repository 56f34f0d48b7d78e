/*
 * Concrete binding for activity_nfc_years: it finds the layout's views once, passes them to the
 * parent constructor, and keeps the root in a private field. mapBindings fills a 13-slot array
 * from the id table, and the constructor casts each slot to its widget type. The constructor then
 * clears the root's tag, registers this binding on the root and calls invalidateAll. There are no
 * variables or observed fields, so afterwards only the dirty flag changes: invalidateAll sets it
 * and executeBindings clears it.
 */
package com.tordenex.bus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

public class ActivityNfcYearsBindingImpl extends ActivityNfcYearsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 12, and slot 0 holds the root, so mapBindings is asked for 13 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_out, 1);
        sViewsWithIds.put(R.id.set_back_btn, 2);
        sViewsWithIds.put(R.id.rl_nfc_off, 3);
        sViewsWithIds.put(R.id.rl_reout, 4);
        sViewsWithIds.put(R.id.ll_top_up, 5);
        sViewsWithIds.put(R.id.ll_bus_card, 6);
        sViewsWithIds.put(R.id.ll_check_in, 7);
        sViewsWithIds.put(R.id.ll_check_years, 8);
        sViewsWithIds.put(R.id.rl_order, 9);
        sViewsWithIds.put(R.id.tv_status, 10);
        sViewsWithIds.put(R.id.tv_amount, 11);
        sViewsWithIds.put(R.id.im_gif, 12);
    }
    /**
     * The root view, held here because the parent class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1, becomes 1 when the constructor calls invalidateAll, and returns to 0 after
     * executeBindings; any nonzero value means pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityNfcYearsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityNfcYearsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, tv_status is slot 10 in the table, so bindings[10] becomes tvStatus; the
        // slots here and in the table must match.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction the flag is 1, so this returns true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables: any id is ignored, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to evaluate, so resetting the flag is all this pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
