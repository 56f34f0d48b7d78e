/*
 * Concrete binding for activity_bus_card_status that finds all seventeen views with ids in one
 * walk of the inflated tree. sViewsWithIds assigns each id a slot from 1 to 17 in an 18-slot
 * array, and slot 0 holds the root LinearLayout. The private constructor casts each slot into the
 * parent's fields in argument order. Since the layout has no variables or expressions, the
 * remaining methods only keep a dirty flag: invalidateAll sets it and schedules a pass, and
 * executeBindings clears it.
 */
package com.tordenex.bus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

public class ActivityBusCardStatusBindingImpl extends ActivityBusCardStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids keep their layout spelling, such as tv_Balance and tv_versionCode. Each number is
        // the index the private constructor reads, so both places must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_out, 1);
        sViewsWithIds.put(R.id.set_back_btn, 2);
        sViewsWithIds.put(R.id.rl_head_logo, 3);
        sViewsWithIds.put(R.id.im_logo, 4);
        sViewsWithIds.put(R.id.im_status_logo, 5);
        sViewsWithIds.put(R.id.tv_bus, 6);
        sViewsWithIds.put(R.id.tv_versionCode, 7);
        sViewsWithIds.put(R.id.im_activate, 8);
        sViewsWithIds.put(R.id.tv_activate_card, 9);
        sViewsWithIds.put(R.id.rl_activate, 10);
        sViewsWithIds.put(R.id.im_activates, 11);
        sViewsWithIds.put(R.id.tv_Balance, 12);
        sViewsWithIds.put(R.id.tv_money, 13);
        sViewsWithIds.put(R.id.im_discount, 14);
        sViewsWithIds.put(R.id.tv_discount, 15);
        sViewsWithIds.put(R.id.bt_refill, 16);
        sViewsWithIds.put(R.id.im_amount, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBusCardStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root slot plus the seventeen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityBusCardStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. bindings[2] is cast to
        // ImageView for setBackBtn and bindings[9] to ImageView for tvActivateCard, so the layout
        // must declare those types or construction throws a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag, then setRootTag records this binding on root so the
        // library can retrieve it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first binding pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1L is enough because there is only one thing to invalidate.
                mDirtyFlags = 0x1L;
        }
        // Requests a later pass instead of calling executeBindings directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until executeBindings runs, then zero until the next
            // invalidateAll.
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
        // No observable was registered, so this is never asked to react and always declines a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Changes no view; resetting the flag under the lock is the only work, which ends the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
