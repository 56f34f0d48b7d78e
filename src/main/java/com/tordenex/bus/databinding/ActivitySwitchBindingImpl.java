/*
 * Builds the activity_switch binding by walking the inflated view tree once. Each view that has an
 * id goes into an array slot given by a static id-to-slot table, and the slots are handed to the
 * parent constructor. The layout binds no variables or expressions, so the binding cycle shrinks
 * to one dirty-flag word. invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero; all three touch it under the instance
 * lock.
 */
package com.tordenex.bus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordenex.bus.R;

public class ActivitySwitchBindingImpl extends ActivitySwitchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved for
     * the root, so the ids use slots 1 to 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_out, 1);
        sViewsWithIds.put(R.id.set_back_btn, 2);
        sViewsWithIds.put(R.id.rl_production, 3);
        sViewsWithIds.put(R.id.bt_production, 4);
        sViewsWithIds.put(R.id.rl_test, 5);
        sViewsWithIds.put(R.id.bt_test, 6);
        sViewsWithIds.put(R.id.rl_datang, 7);
        sViewsWithIds.put(R.id.bt_datang, 8);
        sViewsWithIds.put(R.id.rl_program, 9);
        sViewsWithIds.put(R.id.bt_mini_program, 10);
        sViewsWithIds.put(R.id.rl_xiaolanperwx, 11);
        sViewsWithIds.put(R.id.bt_xiaolanperwx, 12);
        sViewsWithIds.put(R.id.rl_xiaoluperwx, 13);
        sViewsWithIds.put(R.id.bt_xiaoluperwx, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover the root at index 0 plus the 14 ids in sViewsWithIds; the filled array
        // goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by the id table, not by argument position. For example, btDatang is the
        // first argument but reads bindings[8] because R.id.bt_datang maps to 8, so changing the
        // table means changing these indexes too.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[2]
            );
        // Slot 0 holds the layout root, expected here to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x1 and schedules the first rebind.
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
