/*
 * Wires the views of one inflated layout to the fields of its parent binding class, with no data
 * expressions to evaluate. A static table maps view resource ids to slots. mapBindings walks the
 * root view's tree once and fills an array by those slots, and the private constructor hands the
 * array entries to the parent in a fixed order. A single long of dirty flags, guarded by
 * synchronized(this), records whether a rebind is pending: invalidateAll raises it and
 * executeBindings clears it.
 */
package com.tordenex.bus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

public class ActivityCodeBindingImpl extends ActivityCodeBinding  {

    /**
     * Null because there are no included sub-layouts, so mapBindings resolves ids only from
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is not listed because mapBindings puts the root view there; slots 1 to 25 come
        // from this table, so R.id.tv_no ends up at bindings[6].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_out, 1);
        sViewsWithIds.put(R.id.rl_back_btn, 2);
        sViewsWithIds.put(R.id.set_back_btn, 3);
        sViewsWithIds.put(R.id.rl_code, 4);
        sViewsWithIds.put(R.id.rl_go_out, 5);
        sViewsWithIds.put(R.id.tv_no, 6);
        sViewsWithIds.put(R.id.tv_balance, 7);
        sViewsWithIds.put(R.id.tv_remaining, 8);
        sViewsWithIds.put(R.id.tv_rmb, 9);
        sViewsWithIds.put(R.id.tv_ceshi, 10);
        sViewsWithIds.put(R.id.rl_app, 11);
        sViewsWithIds.put(R.id.im_code, 12);
        sViewsWithIds.put(R.id.tv_err, 13);
        sViewsWithIds.put(R.id.rl_refresh, 14);
        sViewsWithIds.put(R.id.im_refresh, 15);
        sViewsWithIds.put(R.id.rl_bus_code, 16);
        sViewsWithIds.put(R.id.tv_favorable, 17);
        sViewsWithIds.put(R.id.tv_size, 18);
        sViewsWithIds.put(R.id.rl_pay, 19);
        sViewsWithIds.put(R.id.tv_pay, 20);
        sViewsWithIds.put(R.id.red_you, 21);
        sViewsWithIds.put(R.id.rl_payment, 22);
        sViewsWithIds.put(R.id.tv_payment, 23);
        sViewsWithIds.put(R.id.tv_commuting, 24);
        sViewsWithIds.put(R.id.tv_stations, 25);
    }

    public ActivityCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 is the slot count, one more than the highest index in sViewsWithIds. Adding a
        // view means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts and their order must match the parent constructor's parameters one for one.
        // For example, the first view argument is bindings[12], the slot given to R.id.im_code.
        // The 0 after root is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        // rlOut is the root at bindings[0]; its tag is cleared before setRootTag stores this
        // binding on the root view.
        this.rlOut.setTag(null);
        setRootTag(root);
        // Starts with one dirty bit set, so the first requestRebind schedules a pass of
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings true; only bit 0x1 is used.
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
        // No variable is stored; true is returned for every variableId.
        boolean variableSet = true;
                return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so a pass only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
