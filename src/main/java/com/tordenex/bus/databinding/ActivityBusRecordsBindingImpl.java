/*
 * Concrete binding for R.layout.activity_bus_records, with no data variables. The static table
 * gives 23 view ids slots 1 to 23, and the public constructor has mapBindings fill a 24-slot array
 * from the view tree. The private constructor casts those slots into the base class fields and
 * keeps the root in a field of its own. Construction ends by marking the binding dirty, and the
 * later rebind only clears that flag.
 */
package com.tordenex.bus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordenex.bus.R;

public class ActivityBusRecordsBindingImpl extends ActivityBusRecordsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must match the indexes cast in the private constructor. Slot 0 gets
        // no id here; it is read as the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_out, 1);
        sViewsWithIds.put(R.id.set_back_btn, 2);
        sViewsWithIds.put(R.id.rl_reouts, 3);
        sViewsWithIds.put(R.id.ll_top_ups, 4);
        sViewsWithIds.put(R.id.ll_bus_card, 5);
        sViewsWithIds.put(R.id.ll_check_in, 6);
        sViewsWithIds.put(R.id.rl_head_logo, 7);
        sViewsWithIds.put(R.id.im_card_bg, 8);
        // The id tv_card_Name goes to slot 9, which is cast to Button.
        sViewsWithIds.put(R.id.tv_card_Name, 9);
        sViewsWithIds.put(R.id.tv_typeName, 10);
        sViewsWithIds.put(R.id.balance, 11);
        sViewsWithIds.put(R.id.tv_balance, 12);
        sViewsWithIds.put(R.id.rl_reout, 13);
        sViewsWithIds.put(R.id.rl_records, 14);
        sViewsWithIds.put(R.id.ll_travel_record, 15);
        sViewsWithIds.put(R.id.bt_travel_record, 16);
        sViewsWithIds.put(R.id.im_record, 17);
        sViewsWithIds.put(R.id.ll_recharge_record, 18);
        sViewsWithIds.put(R.id.bt_recharge_record, 19);
        sViewsWithIds.put(R.id.im_recharge, 20);
        sViewsWithIds.put(R.id.rl_party, 21);
        sViewsWithIds.put(R.id.rl_none, 22);
        sViewsWithIds.put(R.id.im_view, 23);
    }
    /**
     * Holds the slot 0 view, for which the base class has no field; it is used only to clear its
     * tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBusRecordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots cover the root at 0 plus ids at 1 to 23; giving an id slot 24 would need this
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityBusRecordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order: the first argument is slot 11,
        // which becomes balance, and the last is slot 10, which becomes tvTypeName.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[10]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set. It replaces the all-ones starting value with 0x1 and
        // requests the first rebind.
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

    /**
     * Accepts any id and returns true without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flag is the whole rebind, because no view is driven by an expression.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
