/*
 * Concrete binding for the economy-site layout that carries no data variables. Its public
 * constructor has mapBindings walk the root view and, guided by the static id table, fill a
 * 34-entry array; the private constructor then hands those views to the superclass by slot.
 * mDirtyFlags only records whether a rebind is pending. invalidateAll marks it and calls
 * requestRebind, hasPendingBindings reads it under the same lock, and executeBindings clears it
 * without changing any view.
 */
package com.tordenex.bus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordenex.bus.R;

public class ActivitySiteEconomyBindingImpl extends ActivitySiteEconomyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot in the array built by mapBindings. Slot 0 stays reserved for
        // the root, so these 33 views occupy slots 1 to 33, and the array size passed below is 34.
        sViewsWithIds.put(R.id.ll_out, 1);
        sViewsWithIds.put(R.id.set_back_btn, 2);
        sViewsWithIds.put(R.id.rl_code, 3);
        sViewsWithIds.put(R.id.rl_go_out, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.tv_no, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.rl_app, 8);
        sViewsWithIds.put(R.id.im_code, 9);
        sViewsWithIds.put(R.id.rl_out_pay, 10);
        sViewsWithIds.put(R.id.tv_err, 11);
        sViewsWithIds.put(R.id.tv_monkey, 12);
        sViewsWithIds.put(R.id.tv_yaun, 13);
        sViewsWithIds.put(R.id.rl_pay, 14);
        sViewsWithIds.put(R.id.tv_verr, 15);
        sViewsWithIds.put(R.id.rl_bus_code, 16);
        sViewsWithIds.put(R.id.tv_favorable, 17);
        sViewsWithIds.put(R.id.tv_size, 18);
        sViewsWithIds.put(R.id.rl_pays, 19);
        sViewsWithIds.put(R.id.tv_pay, 20);
        sViewsWithIds.put(R.id.red_you, 21);
        sViewsWithIds.put(R.id.rl_payment, 22);
        sViewsWithIds.put(R.id.tv_payment, 23);
        sViewsWithIds.put(R.id.rl_succer, 24);
        sViewsWithIds.put(R.id.tv_succer, 25);
        sViewsWithIds.put(R.id.rl_point, 26);
        sViewsWithIds.put(R.id.ll_out_search, 27);
        sViewsWithIds.put(R.id.ll_network, 28);
        sViewsWithIds.put(R.id.tv_cancel_payment, 29);
        sViewsWithIds.put(R.id.ll_toilet_search, 30);
        sViewsWithIds.put(R.id.bt_payment, 31);
        sViewsWithIds.put(R.id.rl_refresh, 32);
        sViewsWithIds.put(R.id.im_refresh, 33);
    }
    /**
     * Starts with every bit set, so the binding reports pending work from creation; invalidateAll
     * then narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySiteEconomyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 34 covers slots 0 through 33, one more than the highest slot listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivitySiteEconomyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // bindings[31] (bt_payment) goes first as btPayment, and bindings[0], the root, is passed
        // as rlOut.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the root view's tag before setRootTag attaches this binding to it.
        this.rlOut.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind as soon as construction ends.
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
        // There are no variables, so nothing is stored; the method still returns true for any id
        // and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed is 0), so no change
        // ever triggers a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flags; with no variables there is nothing to write to the
            // views.
            mDirtyFlags = 0;
        }
    }
}
