/*
 * Builds the activity_time_bus binding by locating all views in one pass over the inflated tree. A
 * static table assigns each view id a slot in the resulting array, and the parent constructor
 * receives the views read from those slots. Because the layout binds nothing, the binding
 * lifecycle is just a flag word guarded by the instance lock. invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.tordenex.bus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordenex.bus.R;

public class ActivityTimeBusBindingImpl extends ActivityTimeBusBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id a slot in the mapBindings array. Slot 0 is kept for the root, so the 17
     * ids use slots 1 to 17.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_out, 1);
        sViewsWithIds.put(R.id.set_back_btn, 2);
        sViewsWithIds.put(R.id.rl_head_logo, 3);
        sViewsWithIds.put(R.id.tv_bus, 4);
        sViewsWithIds.put(R.id.rl_point, 5);
        sViewsWithIds.put(R.id.ll_out_search, 6);
        sViewsWithIds.put(R.id.ll_toilet_search, 7);
        sViewsWithIds.put(R.id.im_tobepaid, 8);
        sViewsWithIds.put(R.id.tv_tobepaid, 9);
        sViewsWithIds.put(R.id.ll_network, 10);
        sViewsWithIds.put(R.id.im_waitreceived, 11);
        sViewsWithIds.put(R.id.tv_waitreceived, 12);
        sViewsWithIds.put(R.id.rl_button, 13);
        sViewsWithIds.put(R.id.bt_button, 14);
        sViewsWithIds.put(R.id.rl_privacy, 15);
        sViewsWithIds.put(R.id.im_agreement, 16);
        sViewsWithIds.put(R.id.tv_agreement1, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTimeBusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots hold the root plus the 17 ids in sViewsWithIds; if an id is added to the table,
        // this count must grow with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityTimeBusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot its id was assigned, not its position in the list. For
        // example, imAgreement is the second argument but reads bindings[16] because
        // R.id.im_agreement maps to 16, and tvAgreement1 reads 17.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 is the layout root, cast to LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and requests the first rebind, so hasPendingBindings stays true
        // until executeBindings runs.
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
