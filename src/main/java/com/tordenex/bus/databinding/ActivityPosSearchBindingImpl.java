/*
 * Creates the concrete activity_pos_search binding. A static table gives each of fourteen view ids
 * its own array slot, mapBindings fills that array from the inflated view tree, and the
 * constructor casts each slot into its field in the base class. A dirty-flag long tracks whether a
 * rebind is pending. invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings has no view updates to make, so it only clears the flag.
 */
package com.tordenex.bus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

public class ActivityPosSearchBindingImpl extends ActivityPosSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root takes slot 0 and the ids take slots 1 to 14. That makes 15 slots, the count
        // passed to mapBindings, so adding an id here means raising that count too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_out, 1);
        sViewsWithIds.put(R.id.rl_back_btn, 2);
        sViewsWithIds.put(R.id.set_back_btn, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_out, 5);
        sViewsWithIds.put(R.id.tv_sech, 6);
        sViewsWithIds.put(R.id.rl_records, 7);
        sViewsWithIds.put(R.id.ll_travel_record, 8);
        sViewsWithIds.put(R.id.bt_travel_record, 9);
        sViewsWithIds.put(R.id.ll_recharge_record, 10);
        sViewsWithIds.put(R.id.bt_recharge_record, 11);
        sViewsWithIds.put(R.id.tvHistory, 12);
        sViewsWithIds.put(R.id.rl_view, 13);
        sViewsWithIds.put(R.id.recyclerviewdestination, 14);
    }

    public ActivityPosSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array returned by mapBindings is indexed by the slots in sViewsWithIds, with the
        // root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPosSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the table, not the order of the arguments. For example,
        // btRechargeRecord comes first but reads slot 11 because R.id.bt_recharge_record maps to
        // 11, and the EditText tvSech reads slot 6. A local field count of 0 means no observables
        // are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // The root's tag is cleared, and setRootTag then records this binding on the root.
        // invalidateAll schedules the first binding pass.
        this.home.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit is enough to mark a full rebind as pending. Before this first call,
                // the field already holds every bit set, so the binding counts as dirty from the
                // moment it is created.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock makes this read see the latest write made by invalidateAll or
            // executeBindings on another thread.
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
            // Once the flag is zero, hasPendingBindings returns false until invalidateAll sets the
            // flag again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
