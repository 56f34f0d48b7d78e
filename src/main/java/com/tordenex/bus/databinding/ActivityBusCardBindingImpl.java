/*
 * Builds the concrete binding for activity_bus_card by finding every view with an id in one pass
 * and handing them to the abstract parent's constructor. sViewsWithIds maps each view id to a slot
 * in a 26-slot array that mapBindings fills while walking the view tree, and slot 0 holds the root
 * LinearLayout. The layout has no variables or expressions, so the remaining methods only track
 * whether a rebind is pending. The constructor marks it dirty, requestRebind schedules
 * executeBindings, and executeBindings just clears the flag.
 */
package com.tordenex.bus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

public class ActivityBusCardBindingImpl extends ActivityBusCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the index read in the private constructor below. If one
        // changes without the other, a field gets the wrong view or construction fails with a
        // ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_out, 1);
        sViewsWithIds.put(R.id.set_back_btn, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.login_input_password, 4);
        sViewsWithIds.put(R.id.rl_top_up, 5);
        sViewsWithIds.put(R.id.bt_top_up, 6);
        sViewsWithIds.put(R.id.ll_sech_title, 7);
        sViewsWithIds.put(R.id.tv_title1, 8);
        sViewsWithIds.put(R.id.tv_title1_view, 9);
        sViewsWithIds.put(R.id.bt_card, 10);
        sViewsWithIds.put(R.id.bt_card_view, 11);
        sViewsWithIds.put(R.id.ll_sech, 12);
        sViewsWithIds.put(R.id.tv_sech, 13);
        sViewsWithIds.put(R.id.bt_secher, 14);
        sViewsWithIds.put(R.id.rl_auto, 15);
        sViewsWithIds.put(R.id.tv_card, 16);
        sViewsWithIds.put(R.id.bt_authentication, 17);
        sViewsWithIds.put(R.id.rl_bus_card, 18);
        sViewsWithIds.put(R.id.rl_party, 19);
        sViewsWithIds.put(R.id.rl_none, 20);
        sViewsWithIds.put(R.id.im_view, 21);
        sViewsWithIds.put(R.id.rl_records, 22);
        sViewsWithIds.put(R.id.rl_records_party, 23);
        sViewsWithIds.put(R.id.rl_records_none, 24);
        sViewsWithIds.put(R.id.im_records_view, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBusCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the slot count: the root at index 0 plus the 25 ids registered above, so adding an
        // id also means raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityBusCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing observable is registered. Each cast
        // takes the slot whose id matches the parent's parameter, for example bindings[17] is
        // bt_authentication and bindings[3] is the TextView with id view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.gs.keyboard.SecurityEditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag. setRootTag then records this binding on root so the
        // library can find the binding from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding with a pending rebind, so executeBindings runs once at the next
        // scheduled or forced pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means dirty, and 0x1L is the only bit this class sets.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the library instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction, because the flag starts with all bits set and
            // invalidateAll sets it to 1. It turns false only once executeBindings has run.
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
        // With a local field count of 0, no observable is ever registered, so no change arrives
        // and no rebind is requested.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Updates no view; clearing the flag under the lock is its whole effect, so
            // hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
